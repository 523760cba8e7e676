/*
 * Builds a ConfigItem from the array element at one index, passing null when that element is not
 * an object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class ItemFactory implements JsonArrayUtils.ArrayElementReader {
    @Override
    public final Object read(JSONArray jsonArray, int index) {
        return new ConfigItem(jsonArray.optJSONObject(index));
    }
}
