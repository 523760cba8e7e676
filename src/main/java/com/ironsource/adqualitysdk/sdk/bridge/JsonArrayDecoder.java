/*
 * Reads the string at an index with optString, so a missing element gives an empty string, and
 * interns it through JsonValueParser.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class JsonArrayDecoder implements JsonArrayUtils.ArrayElementReader {
    @Override
    public final Object read(JSONArray array, int index) {
        return JsonValueParser.intern(array.optString(index));
    }
}
