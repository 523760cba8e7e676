package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Runs off the main thread for each broadcast that the receiver gets: it works out whether the
 * network is up and hands the receiver's listeners the change on the main thread.
 */
final class ConnectivityChangeTask extends BaseTask {
    final NetworkReceiver receiver;
    private final Intent intent;
    private final Context context;

    ConnectivityChangeTask(NetworkReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute() {
        if (this.intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            TaskRunner.postToMainThread(new ResetDisconnectedTask(this));
        } else if (NetworkReceiver.isNetworkConnected(this.context)) {
            TaskRunner.postToMainThread(new NotifyConnectedTask(this));
        } else {
            TaskRunner.postToMainThread(new NotifyDisconnectedTask(this));
        }
    }
}
