/*
 * Main-thread task that inserts the touch overlay into its parent group and registers the group's
 * layout listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class OverlayAttachTask extends BaseTask {
    private View.OnLayoutChangeListener listener;
    private ViewGroup parentGroup;
    private RelativeLayout overlay;

    OverlayAttachTask(ViewGroup parentGroup, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        this.parentGroup = parentGroup;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // -1 is MATCH_PARENT for both sides, so the overlay covers the whole group.
        this.parentGroup.addView(this.overlay, new ViewGroup.LayoutParams(-1, -1));
        // Removing first keeps the listener registered only once, even if it was already added.
        this.parentGroup.removeOnLayoutChangeListener(this.listener);
        this.parentGroup.addOnLayoutChangeListener(this.listener);
    }
}
