/*
 * Calls start on the given connector when the task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectorStopTask extends BaseTask {
    private SdkConnector connector;

    ConnectorStopTask(SdkConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void execute() {
        this.connector.start();
    }
}
