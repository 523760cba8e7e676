/*
 * Static bridge functions that read an Activity or View, plus further typed arguments, from the
 * script's list and pass them to the host from context.getHost(). createWebView takes an activity,
 * an integer id and a string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

public final class ViewFunctions extends BaseNode {
    public static WebView createWebView(ScriptContext context, List<Object> args) {
        Activity activity = getArg(args, 0, Activity.class);
        int id = getArg(args, 1, Integer.class);
        String value = getArg(args, 2, String.class);
        return context.getHost().newWebView(activity, id, value);
    }

    public static boolean isViewAttached(ScriptContext context, List<Object> args) {
        View view = getArg(args, 0, View.class);
        return context.getHost().isAttached(view);
    }

    /**
     * The generic return type lets callers assign the result to any View subtype without a cast;
     * the type is not checked at runtime here.
     */
    public static <E extends View> E findViewOfType(ScriptContext context, List<Object> args) {
        View view = getArg(args, 0, View.class);
        Class type = getArg(args, 1, Class.class);
        // Unboxing with booleanValue fails with a NullPointerException when args[2] is null.
        Boolean recursive = getArg(args, 2, Boolean.class);
        return context.getHost().findViewOfType(view, type, recursive.booleanValue());
    }

    public static View getActivityView(ScriptContext context, List<Object> args) {
        Activity activity = getArg(args, 0, Activity.class);
        return context.getHost().getActivityView(activity);
    }
}
