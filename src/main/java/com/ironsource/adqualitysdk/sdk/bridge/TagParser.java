/*
 * Reads one array element as a string, empty when the index is missing, and returns it through
 * JsonValueParser.intern.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class TagParser implements JsonArrayUtils.ArrayElementReader {
    @Override
    public final Object read(JSONArray jsonArray, int index) {
        return JsonValueParser.intern(jsonArray.optString(index));
    }
}
