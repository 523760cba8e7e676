package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class TagParser implements JsonUtils.ArrayElementReader {
    @Override
    public final Object read(JSONArray jsonArray, int index) {
        return StringPool.intern(jsonArray.optString(index));
    }
}
