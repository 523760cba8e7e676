/*
 * Passes one prepared event JSON to the listener held by the given SendEventRunnable when run, and
 * does nothing else.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SendEventCallbackTask extends BaseTask {

    private JSONObject eventJson;
    private SendEventRunnable outer;

    SendEventCallbackTask(SendEventRunnable outer, JSONObject eventJson) {
        this.outer = outer;
        this.eventJson = eventJson;
    }

    @Override
    public final void run() {
        this.outer.listener.onEventGenerated(this.eventJson);
    }
}
