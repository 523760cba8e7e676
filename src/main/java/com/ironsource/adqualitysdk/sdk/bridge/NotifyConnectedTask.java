/*
 * Runs for a ConnectivityChangeTask: marks its receiver connected before notifying, so listeners
 * already read isConnected as true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyConnectedTask extends BaseTask {
    private ConnectivityChangeTask parentTask;
    NotifyConnectedTask(ConnectivityChangeTask parentTask) {
        this.parentTask = parentTask;
    }
    @Override
    public final void run() {
        this.parentTask.receiver.setConnected(true);
        this.parentTask.receiver.notifyConnected();
    }
}
