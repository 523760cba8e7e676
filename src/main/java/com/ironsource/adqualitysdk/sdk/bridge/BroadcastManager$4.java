package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Runs the manager's pending work when message 1 arrives
final class BroadcastManager$4 extends Handler {
    BroadcastManager$4(final BroadcastManager manager, final Looper looper) {
        super(looper);
        this.owner = manager;
    }

    @Override
    public final void handleMessage(final Message message) {
        if (message.what == 1) {
            BroadcastManager.access$5500(this.owner);
        } else {
            super.handleMessage(message);
        }
    }

    private BroadcastManager owner;
}
