/*
 * Interns strings through a static HashMap, returning the first stored instance for equal strings;
 * a null input maps to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class JsonValueParser {
    private static Map<String, String> cache = new HashMap<>();

    public static String intern(String s) {
        String cached = cache.get(s);
        if (cached == null) {
            cache.put(s, s);
        } else {
            s = cached;
        }
        return s;
    }
}
