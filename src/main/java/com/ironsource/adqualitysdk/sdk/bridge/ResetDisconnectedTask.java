/*
 * Clears the receiver's connected flag before notifying, so anything checking isConnected during
 * notification already sees false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetDisconnectedTask extends BaseTask {
    private ConnectivityChangeTask parentTask;
    ResetDisconnectedTask(ConnectivityChangeTask parentTask) {
        this.parentTask = parentTask;
    }
    @Override
    public final void run() {
        this.parentTask.receiver.setConnected(false);
        this.parentTask.receiver.notifyDisconnected();
    }
}
