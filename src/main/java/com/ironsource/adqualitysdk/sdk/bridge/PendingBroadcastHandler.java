/*
 * Ties the manager's broadcast delivery to the given looper's thread, so the manager's pending
 * work runs there.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Runs the manager's pending work when message 1 arrives
final class PendingBroadcastHandler extends Handler {
    PendingBroadcastHandler(final BroadcastManager manager, final Looper looper) {
        super(looper);
        this.owner = manager;
    }

    @Override
    public final void handleMessage(final Message message) {
        if (message.what == 1) {
            this.owner.executePendingBroadcasts();
        } else {
            // Other codes go to Handler's own handling, which ignores them.
            super.handleMessage(message);
        }
    }

    private BroadcastManager owner;
}
