/*
 * Records the last screen point, accepted by HitTester, at which the user touched a monitored
 * view. attach() registers a ViewListener with ViewObserverRegistry; when that listener reports a
 * detached ViewGroup, it narrows to a root group and calls attachLayoutListener. Depending on
 * ActivityFilter, attachLayoutListener either walks the group on the main thread and puts
 * TouchHooks on every view, or lays a transparent TouchInterceptLayout over the group. Both routes
 * end in handleTouch, which stores the hit as a DeviceInfo that getLastTouch returns. detach()
 * removes the overlays and the registry listener, and the instance's mutable state is guarded by
 * its own monitor lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ViewTouchMonitor {
    /**
     * Shared counters rewritten as (other counter + constant) % 128, which keeps them within
     * 0..127; their parity chooses between paired branches.
     */
    static int sequenceA = 1;
    static int sequenceB = 0;
    /**
     * The four key chars mixed into every round of decrypt(String, int).
     */
    private static char key0 = '\u4d7d';
    private static char key1 = '\u0d55';
    private static char key2 = '\u27f2';
    private static char key3 = '\u2860';
    private static ViewTouchMonitor instance;
    /**
     * Non-null exactly while the monitor is attached; attach() and detach() test it, so repeated
     * calls have no extra effect.
     */
    private ViewListener layoutListener;
    private Set<VoidCallback> listeners = new HashSet<>();
    /**
     * Overlays added by addOverlay. Weak keys let an overlay dropped from the hierarchy be
     * collected, and detach() removes the remaining ones from their parents; the values carry no
     * data.
     */
    private Map<RelativeLayout, Object> monitoredGroups = new WeakHashMap<>();
    /**
     * The -1 coordinates and times mean that no touch has been recorded yet.
     */
    private DeviceInfo lastTouch = new DeviceInfo(-1, -1, -1L, -1L);

    private ViewTouchMonitor() {
    }

    /**
     * Creates the single instance lazily; synchronizing on the class stops two first callers from
     * creating two instances.
     */
    public static synchronized ViewTouchMonitor getInstance() {
        int seq = sequenceA + 97;
        sequenceB = seq % 128;
        int parity = seq % 2;
        if (instance == null) {
            instance = new ViewTouchMonitor();
            int seqCreated = sequenceB + 57;
            sequenceA = seqCreated % 128;
            int parityCreated = seqCreated % 2;
        }
        return instance;
    }

    public final synchronized void attach() {
        int seq = sequenceA + 67;
        sequenceB = seq % 128;
        int branch = seq % 2 != 0 ? 32 : 28;
        int zero = 0;
        registered: {
            if (branch != 32) {
                // A second attach() while a listener is already registered does nothing.
                if (this.layoutListener != null) {
                    break registered;
                }
            } else {
                ViewListener current = this.layoutListener;
                try {
                    int trap = 19 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (current != null) {
                    break registered;
                }
            }
            final ViewTouchMonitor monitor = this;
            this.layoutListener = new ViewListener() {
                @Override
                public final void onViewAttached(View view) {
                }

                @Override
                public final void onViewDetached(View view) {
                    // When isActive() returns true, the detach event tears the whole monitor down
                    // instead of scanning. A detached view that is not a ViewGroup is ignored.
                    if (!AdQualityManager.getInstance().isActive()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) view;
                            // Only views with an Activity context are narrowed through the content
                            // view; any other detached group is scanned as it is.
                            if (group.getContext() instanceof Activity) {
                                group = findRootGroup(group,
                                        (ViewGroup) ((Activity) group.getContext()).findViewById(android.R.id.content));
                            }
                            // Each scanned group gets its own LayoutChangeListener, so later
                            // layout passes scan it again.
                            monitor.attachLayoutListener(group, monitor.createLayoutListener(group));
                            return;
                        }
                    } else {
                        monitor.detach();
                    }
                }
            };
            ViewObserverRegistry.getInstance().register(this.layoutListener);
        }
        int seqEnd = sequenceB + 73;
        sequenceA = seqEnd % 128;
        if ((seqEnd % 2 != 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final synchronized void detach() {
        int seq = sequenceA + 91;
        sequenceB = seq % 128;
        int parity = seq % 2;
        // Does nothing when the monitor is not attached.
        if ((this.layoutListener != null ? 0 : 1) != 1) {
            int seqLoop = sequenceB + 47;
            sequenceA = seqLoop % 128;
            Iterator<RelativeLayout> iterator;
            if (seqLoop % 2 == 0) {
                iterator = this.monitoredGroups.keySet().iterator();
                try {
                    ((ViewTouchMonitor) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                iterator = this.monitoredGroups.keySet().iterator();
            }
            // Each overlay is removed from its parent; an overlay without a ViewGroup parent is
            // skipped.
            while ((iterator.hasNext() ? 27 : 40) == 27) {
                View overlay = iterator.next();
                ViewParent parent = overlay.getParent();
                if ((parent instanceof ViewGroup ? 1 : 0) != 0) {
                    ((ViewGroup) parent).removeView(overlay);
                }
            }
            // layoutListener is cleared last, so a later attach() registers a fresh listener.
            this.monitoredGroups.clear();
            ViewObserverRegistry.getInstance().unregister(this.layoutListener);
            this.layoutListener = null;
            int seqEnd = sequenceA + 79;
            sequenceB = seqEnd % 128;
            int parityEnd = seqEnd % 2;
            return;
        }
    }

    public final synchronized DeviceInfo getLastTouch() {
        int seq = sequenceA + 49;
        sequenceB = seq % 128;
        int parity = seq % 2;
        // Read under the same lock as setLastTouch, so a reader never sees a half-published value.
        DeviceInfo touch = this.lastTouch;
        int seqEnd = sequenceA + 71;
        sequenceB = seqEnd % 128;
        int parityEnd = seqEnd % 2;
        return touch;
    }

    private synchronized void setLastTouch(DeviceInfo touch) {
        int seq = sequenceB + 37;
        sequenceA = seq % 128;
        int parity = seq % 2;
        this.lastTouch = touch;
        int seqEnd = sequenceB + 27;
        sequenceA = seqEnd % 128;
        if ((seqEnd % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Walks up from the content view towards the given group.
    private static ViewGroup findRootGroup(ViewGroup group, ViewGroup current) {
        // Without a content view, the group is returned unchanged; otherwise the method climbs
        // parents starting from the content view.
        if ((current == null ? 0 : 1) != 0) {
            ViewGroup previous = current;
            while (true) {
                if ((current != null ? 0 : 1) == 0) {
                    int seq = sequenceB + 93;
                    sequenceA = seq % 128;
                    ViewParent parent;
                    notAtGroup: {
                        if (seq % 2 == 0) {
                            parent = current.getParent();
                            int match;
                            try {
                                int trap = 75 / 0;
                                match = parent == group ? 61 : 63;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (match == 63) {
                                break notAtGroup;
                            }
                        } else {
                            parent = current.getParent();
                            if (parent != group) {
                                break notAtGroup;
                            }
                        }
                        // Outcome of a match: if content's parent is group, content is returned;
                        // for content -> P1 -> group, content is also returned; for content -> P1
                        // -> P2 -> group, P1 is returned, i.e. the view two levels below group.
                        if (previous == current) {
                            int seqFound = sequenceB + 45;
                            sequenceA = seqFound % 128;
                            int parityFound = seqFound % 2;
                            int seqReturn = sequenceA + 35;
                            sequenceB = seqReturn % 128;
                            int parityReturn = seqReturn % 2;
                            return current;
                        }
                        return previous;
                    }
                    if (parent instanceof ViewGroup) {
                        ViewGroup next = (ViewGroup) parent;
                        // previous trails current by one level, which is why a match returns the
                        // node two levels below group.
                        previous = current;
                        current = next;
                        continue;
                    }
                }
                // Reached when a parent is not a ViewGroup before group is met; the topmost
                // ViewGroup reached is returned.
                return current;
            }
        }
        return group;
    }

    private View.OnLayoutChangeListener createLayoutListener(ViewGroup group) {
        LayoutChangeListener listener = new LayoutChangeListener(this, group);
        int seq = sequenceA + 35;
        sequenceB = seq % 128;
        int parity = seq % 2;
        return listener;
    }

    /**
     * Walks the listener set under the monitor lock; handleTouch calls it right after each
     * recorded hit.
     */
    private synchronized void drainListeners() {
        int seq = sequenceA + 103;
        sequenceB = seq % 128;
        Iterator<VoidCallback> iterator;
        if ((seq % 2 != 0 ? 1 : 0) != 1) {
            iterator = this.listeners.iterator();
        } else {
            iterator = this.listeners.iterator();
            try {
                int trap = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        while (true) {
            if ((iterator.hasNext() ? 57 : 14) != 57) {
                return;
            }
            int seqLoop = sequenceA + 69;
            sequenceB = seqLoop % 128;
            if ((seqLoop % 2 != 0 ? 1 : 0) != 1) {
                iterator.next();
                continue;
            }
            iterator.next();
            try {
                ((ViewTouchMonitor) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final void attachLayoutListener(ViewGroup group, View.OnLayoutChangeListener listener) {
        int seq = sequenceB + 61;
        sequenceA = seq % 128;
        int parity = seq % 2;
        int zero = 0;
        // A null group and a group whose children are all TextViews are skipped. An empty group is
        // still processed, because allChildrenAreText returns false for it.
        if ((group != null ? 1 : 0) != 0 && !allChildrenAreText(group)) {
            // The owning activity decides the route: an excluded activity gets an overlay, an
            // allowed one gets per-view touch hooks, and any other activity is left untouched.
            Activity activity = ViewFinder.findActivity(group);
            if ((ActivityFilter.getInstance().isExcluded(activity) ? 1 : 0) != 1) {
                if ((ActivityFilter.getInstance().isAllowed(activity) ? 84 : 30) == 84) {
                    int seqAllowed = sequenceB + 37;
                    sequenceA = seqAllowed % 128;
                    int branch = seqAllowed % 2 == 0 ? 40 : 93;
                    this.registerLayoutListeners(group, listener);
                    if (branch == 40) {
                        try {
                            int trap = 26 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            } else if ((group.findViewById(160766228) == null ? 1 : zero) == 1) {
                // Reached only when no view in the group carries the overlay id, so repeated
                // layout passes never stack a second overlay.
                this.addOverlay(group, listener);
                return;
            }
            return;
        }
    }

    private void addOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
        TouchInterceptLayout overlay = new TouchInterceptLayout(this, group.getContext());
        // Alpha 0 hides the overlay, while onInterceptTouchEvent still receives the touches.
        overlay.setAlpha(0.0F);
        synchronized (this) {
            // The map is written under the monitor lock because detach() iterates it under the
            // same lock.
            this.monitoredGroups.put(overlay, new Object());
        }
        // attachLayoutListener looks for this id to detect an overlay that is already present.
        overlay.setId(160766228);
        // The view-hierarchy change is posted to the main looper, because Android requires such
        // changes on the UI thread.
        new Handler(Looper.getMainLooper()).post(new OverlayAttachTask(group, overlay, listener));
    }

    private void registerLayoutListeners(final ViewGroup group, final View.OnLayoutChangeListener listener) {
        final ViewTouchMonitor monitor = this;
        final TouchListenerWrapper.TouchHandler handler = new TouchListenerWrapper.TouchHandler() {
            @Override
            public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                // Every hooked view forwards the event to handleTouch and reports true back to
                // TouchListenerWrapper.
                monitor.handleTouch(event);
                return true;
            }
        };
        // The walk runs on the main thread. Each nested group recurses and posts its own task, so
        // deeper levels are hooked in later main-loop passes.
        new Handler(Looper.getMainLooper()).post(new BaseTask() {
            @Override
            public final void execute() {
                attachTouchListener(group, handler);
                for (int index = 0; index < group.getChildCount(); index++) {
                    View child = group.getChildAt(index);
                    if (child instanceof ViewGroup) {
                        monitor.registerLayoutListeners((ViewGroup) child, listener);
                    } else {
                        attachTouchListener(child, handler);
                    }
                }
                // Removing, then adding, keeps one registration of the layout listener on the
                // group across repeated scans.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
        int seq = sequenceB + 117;
        sequenceA = seq % 128;
        if ((seq % 2 == 0 ? 79 : 16) != 79) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void attachTouchListener(View view, TouchListenerWrapper.TouchHandler handler) {
        int seq = sequenceB + 23;
        sequenceA = seq % 128;
        int branch = seq % 2 == 0 ? 4 : 8;
        TouchHooks.attach(view, handler);
        if (branch != 8) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    final void handleTouch(MotionEvent event) {
        int seq = sequenceB + 67;
        sequenceA = seq % 128;
        int branch = seq % 2 == 0 ? 0 : 1;
        recorded: {
            try {
                int x;
                int y;
                outside: {
                    if (branch != 0) {
                        // Raw coordinates are relative to the screen and are rounded; e.g. a raw x
                        // of 120.5 becomes 121.
                        x = Math.round(event.getRawX());
                        y = Math.round(event.getRawY());
                        // Only points that HitTester accepts are stored; any other point is logged
                        // with its x and y.
                        if (!HitTester.hitTest(x, y)) {
                            break outside;
                        }
                    } else {
                        x = Math.round(event.getRawX());
                        y = Math.round(event.getRawY());
                        boolean hit = HitTester.hitTest(x, y);
                        int trap = 79 / 0;
                        if (!hit) {
                            break outside;
                        }
                    }
                    // The point is stored with both Clock readings, and the listener set is walked
                    // afterwards.
                    this.setLastTouch(new DeviceInfo(x, y, Clock.currentTimeMillis(), Clock.elapsedRealtime()));
                    this.drainListeners();
                    break recorded;
                }
                Logger.log(decrypt("",
                        26 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                        new StringBuilder()
                        .append(decrypt("",
                        49 - Gravity.getAbsoluteGravity(0, 0)).intern()).append(x)
                        .append(decrypt("", ExpandableListView.getPackedPositionChild(0L) + 3).intern())
                        .append(y).append(decrypt("", Color.argb(0, 0, 0, 0) + 1).intern()).toString());
                return;
            } catch (Throwable e) {
                // Any failure in the touch path is reported and swallowed, so it never reaches the
                // host's touch dispatch.
                String tag = decrypt("",
                        TextUtils.indexOf("", '0') + 27).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ErrorReporter.report(tag,
                        decrypt("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15).intern(), e, false);
                return;
            }
        }
        int seqEnd = sequenceB + 97;
        sequenceA = seqEnd % 128;
        int parityEnd = seqEnd % 2;
    }

    /**
     * Returns true only when the group has at least one child and every child is a TextView. An
     * empty group, the first child that is not a TextView, or a logged exception gives false; e.g.
     * two TextViews give true, while a TextView plus an ImageView gives false.
     */
    private static boolean allChildrenAreText(ViewGroup group) {
        scan: {
            int index;
            Throwable error;
            try {
                if ((group.getChildCount() == 0 ? 0 : 1) == 0) {
                    break scan;
                }
                index = 0;
            } catch (Throwable e) {
                error = e;
                String tag = decrypt("",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26).intern();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Logger.error(tag, decrypt("",
                        52 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), error);
                return false;
            }
            while (true) {
                inRange: {
                    try {
                        if ((index < group.getChildCount() ? 24 : 85) == 24) {
                            break inRange;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    int seqDone = sequenceA + 125;
                    sequenceB = seqDone % 128;
                    int parityDone = seqDone % 2;
                    return true;
                }
                int seqLoop = sequenceA + 9;
                sequenceB = seqLoop % 128;
                int parityLoop = seqLoop % 2;
                try {
                    if ((!(group.getChildAt(index) instanceof TextView) ? 64 : 31) != 31) {
                        return false;
                    }
                    index++;
                } catch (Throwable e) {
                    error = e;
                    break;
                }
            }
            String tag = decrypt("",
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.error(tag, decrypt("",
                    52 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), error);
            return false;
        }
        int seqEmpty = sequenceA + 79;
        sequenceB = seqEmpty % 128;
        int parityEmpty = seqEmpty % 2;
        int seqEnd = sequenceA + 23;
        sequenceB = seqEnd % 128;
        int parityEnd = seqEnd % 2;
        return false;
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(String encoded, int length) {
        // Decodes the source two chars at a time with sixteen rounds of shift, add and xor mixing,
        // using key0 to key3, then keeps only the first length chars. The source must have an even
        // length, because each step reads both index and index + 1.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The pair index is shared static state, so the lock stops concurrent decodes from
        // interleaving.
        synchronized (StringDecoderState.lock) {
            char[] output = new char[source.length];
            StringDecoderState.index = 0;
            char[] block = new char[2];
            while (StringDecoderState.index < source.length) {
                block[0] = source[StringDecoderState.index];
                block[1] = source[StringDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                output[StringDecoderState.index] = block[0];
                output[StringDecoderState.index + 1] = block[1];
                StringDecoderState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
