/*
 * Overlay layout that passes every intercepted touch to its ViewTouchMonitor, then returns
 * RelativeLayout's own interception result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {
    private ViewTouchMonitor owner;

    TouchInterceptLayout(ViewTouchMonitor monitor, Context context) {
        super(context);
        this.owner = monitor;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        this.owner.handleTouch(event);
        return super.onInterceptTouchEvent(event);
    }
}
