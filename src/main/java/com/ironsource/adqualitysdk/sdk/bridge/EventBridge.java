package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A rule of a config: a script function that a config node names, with its JSON definition. */
public final class EventBridge {
    private String ownerName;
    private String name;
    private JSONObject definition;

    public EventBridge(String ownerName, String name, JSONObject definition) {
        this.ownerName = ownerName;
        this.name = name;
        this.definition = definition;
    }
}
