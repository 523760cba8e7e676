package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Sends one of the bridge's events. While the network is down the event waits on the bridge's
 * receiver (JsBridge$1$4) and is dispatched again once the network is back.
 */
final class JsBridge$1 {
    final JsBridge bridge;

    JsBridge$1(JsBridge bridge) {
        this.bridge = bridge;
    }

    final void send(ResponseListener listener, JsBridge.EventSource source) {
        if (!this.bridge.getWebHost().isConnected()) {
            this.bridge.getWebHost().addListener(new JsBridge$1$4(this, listener, source));
            return;
        }
        Response response = source.getMessage();
        if (response != null && response.getStatus().getCode() >= 200 && response.getStatus().getCode() < 300) {
            TaskRunner.postToMainThread(new JsBridge$1$2(listener, response));
        } else {
            TaskRunner.postToMainThread(new JsBridge$1$5(response, listener));
        }
    }
}
