package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Hears the events that the SDK records. */
interface EventListener {
    void onEventReceived(JSONObject event);
}
