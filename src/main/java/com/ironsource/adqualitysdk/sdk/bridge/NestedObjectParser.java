/*
 * Extractor that wraps the object found under the key in a ScriptConfig.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectParser implements JsonArrayUtils.ValueExtractor {
    @Override
    public final Object extract(JSONObject jsonObject, String key) {
        return new ScriptConfig(jsonObject.optJSONObject(key));
    }
}
