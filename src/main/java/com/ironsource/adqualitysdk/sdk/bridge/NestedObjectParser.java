package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectParser implements JsonArrayUtils.ValueExtractor {
    @Override
    public final Object extract(JSONObject jSONObject, String str) {
        return new ScriptConfig(jSONObject.optJSONObject(str));
    }
}
