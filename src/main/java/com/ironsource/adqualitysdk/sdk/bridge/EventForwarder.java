/*
 * Sends every received event JSON on as a broadcast, using the manager's context and the event
 * name held in StringDecoder.eventName.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventForwarder implements EventListener {
    private InitTask owner;

    EventForwarder(InitTask task) {
        this.owner = task;
    }

    @Override
    public void onEventReceived(JSONObject event) {
        BroadcastSender.send(this.owner.manager.getContext(), StringDecoder.eventName, event);
    }
}
