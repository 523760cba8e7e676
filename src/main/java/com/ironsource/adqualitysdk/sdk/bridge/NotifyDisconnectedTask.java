/*
 * Notifies the receiver's listeners first and clears the connected flag afterwards, so isConnected
 * still returns the previous value during notification.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyDisconnectedTask extends BaseTask {
    private ConnectivityChangeTask parentTask;
    NotifyDisconnectedTask(ConnectivityChangeTask parentTask) {
        this.parentTask = parentTask;
    }
    @Override
    public final void run() {
        this.parentTask.receiver.notifyDisconnected();
        this.parentTask.receiver.setConnected(false);
    }
}
