/*
 * Collects views of a given class from an activity or a view tree into a caller-supplied list, and
 * finds the Activity that owns a view. A view qualifies when it is an instance of the class, its
 * id is among the wanted ids (or that list is null or empty), its class name is not excluded, and,
 * if a package prefix is given, its class name starts with that prefix. firstOnly stops at the
 * first hit. recursive decides whether a matching view's children are searched, while non-matching
 * views are always descended into.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {
    /**
     * Searches under the view with contentViewId first, when it is not -1, and then the whole
     * window reached from android.R.id.content; with firstOnly, a hit in the first stage ends the
     * call.
     */
    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> viewClass, int contentViewId, String packageName, boolean firstOnly, boolean recursive, List<Integer> wantedIds, List<String> excludedClassNames, List<E> resultViews) {
        if (contentViewId != -1) {
            View androidContent = activity.findViewById(contentViewId);
            // If findViewById returns null, isInstance is false and collectChildViews ignores the
            // null, so the search moves on to the second stage.
            if (viewClass.isInstance(androidContent)) {
                resultViews.add(viewClass.cast(androidContent));
                if (firstOnly) {
                    return;
                }
            }
            collectChildViews(androidContent, viewClass, packageName, firstOnly, recursive, wantedIds, excludedClassNames, resultViews);
            if (resultViews.size() > 0 && firstOnly) {
                return;
            }
        }
        View androidContent2 = activity.findViewById(android.R.id.content);
        if (androidContent2 != null) {
            collectViewsFromRoot(androidContent2, viewClass, packageName, firstOnly, recursive, wantedIds, excludedClassNames, resultViews);
        }
    }

    // Walks up to the topmost view of the hierarchy and searches from there.
    private static <E extends View> void collectViewsFromRoot(View androidContent, Class<E> viewClass, String packageName, boolean firstOnly, boolean recursive, List<Integer> wantedIds, List<String> excludedClassNames, List<E> resultViews) {
        View androidContent2 = androidContent;
        // Climbs while the parent is a ViewGroup and stops at the view whose parent is null or is
        // not a ViewGroup.
        while (androidContent2.getParent() != null && (androidContent2.getParent() instanceof ViewGroup)) {
            androidContent2 = (View) androidContent2.getParent();
        }
        collectChildViews(androidContent2, viewClass, packageName, firstOnly, recursive, wantedIds, excludedClassNames, resultViews);
    }

    public static <E extends View> void collectViews(View androidContent, Class<E> viewClass, boolean firstOnly, boolean recursive, List<Integer> wantedIds, List<String> excludedClassNames, List<E> resultViews) {
        collectChildViews(androidContent, viewClass, null, firstOnly, recursive, wantedIds, excludedClassNames, resultViews);
    }

    public static <E extends View> void collectChildViews(View androidContent, Class<E> viewOfType, String packageName, boolean firstOnly, boolean recursive, List<Integer> whitelist, List<String> excludedClassNames, List<E> resultViews) {
        if (androidContent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) androidContent;
            // Only the children are tested and never the start view itself, so a caller that wants
            // the start view considered must check it separately, as collectViewsInActivity does.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (matchesView(child, viewOfType, packageName, whitelist, excludedClassNames)) {
                    resultViews.add(viewOfType.cast(child));
                    if (firstOnly) {
                        return;
                    }
                    // A matching view's subtree is searched only when recursive is set, since
                    // firstOnly has already returned before this point.
                    if (recursive) {
                        collectChildViews(child, viewOfType, packageName, firstOnly, recursive, whitelist, excludedClassNames, resultViews);
                    }
                } else {
                    collectChildViews(child, viewOfType, packageName, firstOnly, recursive, whitelist, excludedClassNames, resultViews);
                    // Ends the sibling loop once a deeper call has found something under
                    // firstOnly.
                    if (resultViews != null && resultViews.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }
    }

    public static <E extends View> boolean matchesView(View androidContent, Class<E> viewOfType, String packageName, List<Integer> whitelist, List<String> excludedClassNames) {
        // For example, with a whitelist of [5], a view with id 7 fails even if its class matches,
        // while a null or empty whitelist skips the id test entirely.
        return viewOfType.isInstance(androidContent) && (isNullOrEmpty(whitelist) || whitelist.contains(Integer.valueOf(androidContent.getId()))) && !containsClassName(excludedClassNames, androidContent) && (packageName == null || androidContent.getClass().getName().startsWith(packageName));
    }

    private static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    private static boolean containsClassName(List<String> excludedClassNames, View androidContent) {
        return excludedClassNames != null && excludedClassNames.contains(androidContent.getClass().getName());
    }

    public static Activity findActivity(View androidContent) {
        if (androidContent != null) {
            View androidContent2 = androidContent;
            // Climbs until it reaches the android.R.id.content view or a view whose parent is not
            // a View, then unwraps that view's context through ContextWrapper layers until an
            // Activity turns up.
            while (androidContent2.getId() != android.R.id.content && (androidContent2.getParent() instanceof View)) {
                androidContent2 = (View) androidContent2.getParent();
            }
            Context context = androidContent2.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (androidContent != null) {
                // As a fallback, searches downward from the given view for android.R.id.content
                // and returns that view's context only if the context is itself an Activity;
                // otherwise it returns null.
                View androidContent3 = androidContent.findViewById(android.R.id.content);
                if (androidContent3 != null && (androidContent3.getContext() instanceof Activity)) {
                    return (Activity) androidContent3.getContext();
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
