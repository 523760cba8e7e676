package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

/**
 * How the SDK finds the clients on a web view: through the platform's getters, or by searching
 * the named fields of the web view and of the object that holds the client, to the given depth.
 * Read from the loaded settings; what they leave out takes the getters and an unrestricted search.
 */
public final class SdkConfig {
    private final JSONObject json;

    SdkConfig(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public final boolean useWebViewClientGetter() {
        return this.json.optBoolean("useWebViewClientGetter", true);
    }

    public final boolean useWebChromeClientGetter() {
        return this.json.optBoolean("useWebChromeClientGetter", true);
    }

    public final List<String> getWebViewFieldNames() {
        return JsonArrayUtils.optStringList(this.json, "webViewFieldNames", null);
    }

    public final int getWebViewSearchDepth() {
        return this.json.optInt("webViewSearchDepth", -1);
    }

    public final List<String> getClientFieldNames() {
        return JsonArrayUtils.optStringList(this.json, "clientFieldNames", null);
    }

    public final int getClientSearchDepth() {
        return this.json.optInt("clientSearchDepth", -1);
    }
}
