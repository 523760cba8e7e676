package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Sends one of the bridge's events. While the network is down the event waits on the bridge's
 * receiver (ResendWhenConnectedAction) and is dispatched again once the network is back.
 */
final class EventSender {
    final JsBridge bridge;

    EventSender(JsBridge bridge) {
        this.bridge = bridge;
    }

    final void send(ResponseListener listener, JsBridge.EventSource source) {
        if (!this.bridge.getWebHost().isConnected()) {
            this.bridge.getWebHost().addListener(new ResendWhenConnectedAction(this, listener, source));
            return;
        }
        Response response = source.getMessage();
        if (response != null && response.getStatus().getCode() >= 200 && response.getStatus().getCode() < 300) {
            TaskRunner.postToMainThread(new SuccessNotifyTask(listener, response));
        } else {
            TaskRunner.postToMainThread(new FailureNotifyTask(response, listener));
        }
    }
}
