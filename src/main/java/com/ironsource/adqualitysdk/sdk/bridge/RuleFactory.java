/*
 * Builds one EventBridge per JSON key from the owner name, the key, and the object stored under
 * that key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class RuleFactory implements JsonArrayUtils.ValueExtractor {
    private String ownerName;
    RuleFactory(String name) {
        ownerName = name;
    }
    @Override
    public final Object extract(JSONObject jsonObject, String key) {
        return new EventBridge(ownerName, key, jsonObject
                .optJSONObject(key));
    }
}
