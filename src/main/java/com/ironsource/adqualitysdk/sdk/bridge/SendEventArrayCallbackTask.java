/*
 * Delivers one finished event JSON to the listener stored on the SendEventArrayTask that created
 * it; that task queues it through TaskRunner.runOnMainThread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SendEventArrayCallbackTask extends BaseTask {

    private SendEventArrayTask outer;
    private JSONObject eventJson;

    SendEventArrayCallbackTask(SendEventArrayTask outer, JSONObject eventJson) {
        this.outer = outer;
        this.eventJson = eventJson;
    }

    @Override
    public final void run() {
        this.outer.listener.onEventGenerated(this.eventJson);
    }
}
