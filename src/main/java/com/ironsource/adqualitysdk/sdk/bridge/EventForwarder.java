package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventForwarder implements EventListener {
    private InitTask block;

    EventForwarder(InitTask task) {
        this.block = task;
    }

    @Override
    public void onEventReceived(JSONObject jSONObject) {
        BroadcastSender.send(this.block.manager.getContext(), StringDecoder.eventName, jSONObject);
    }
}
