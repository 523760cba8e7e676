/*
 * Static helpers that copy and merge org.json objects, turn arrays and objects into Java lists and
 * maps, shorten long strings inside nested JSON, build a four-field event object, and test strings
 * against regex lists or keys against a priority list. mapArray and mapObject walk a container and
 * hand each element to an ArrayElementReader or ValueExtractor callback. Truncation recurses
 * through truncateAny, truncateValue and truncateArray and edits the given JSON in place. Log and
 * key strings come from decodeString, which keeps its working state in SharedState under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonArrayUtils {

    public static JSONObject copyJson(JSONObject object) {
        return deepCopy(object, /* removeExcludedKey = */ false);
    }

    /**
     * Always returns a new object; null input or a JSONException during the round trip yields an
     * empty JSONObject instead of an error.
     */
    public static JSONObject deepCopy(JSONObject object, boolean removeExcludedKey) {
        if (object == null) {
            return new JSONObject();
        }

        try {
            /* Copies the object through a serialization round trip. */
            JSONObject copyObject = new JSONObject(new String(object.toString()));
            // The key is removed from the copy, so the caller's object keeps it.
            if (removeExcludedKey) {
                copyObject.remove(StringDecoder.excludedKey);
            }
            return copyObject;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        return mergeInto(json1, json2, false);
    }

    /**
     * @param target                    json to apply changes to
     * @param source                    json to apply
     * @param removeExcludedKeyFromJson indicates whether the excluded key has to be removed from the target json or not.
     * @return full json with apply changes of source
     */
    public static JSONObject mergeInto(JSONObject target, JSONObject source, boolean removeExcludedKeyFromJson) {
        // target must be non-null whenever source has keys, because put is called on it directly.
        if(source == null)
            return target;
        Iterator<String> iterator = source.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                // Source keys overwrite same-named target keys, and nested values are stored by
                // reference, not copied; a failed put is logged and the loop moves on to the next
                // key.
                target.put(key, source.get(key));
            } catch (JSONException e) {
                Logger.error(decodeString("", 47161).intern(),
                        decodeString("", 25903).intern(), e);
            }
        }

        if (removeExcludedKeyFromJson) {
            target.remove(StringDecoder.excludedKey);
        }
        return target;
    }


    /**
     * Each element becomes its string form via optString, so the number 5 becomes "5".
     */
    public static List<String> toStringList(JSONArray array) {
        if (array != null) {
            return mapArray(array, new ArrayElementReader<String>() {
                @Override
                public String read(JSONArray array, int idx) {
                    return array.optString(idx);
                }
            });
        } else {
            return null;
        }
    }

    public static <T> List<T> toList(JSONArray array) {
        return mapArray(array, new ArrayElementReader<T>() {
            @Override
            public T read(JSONArray array, int idx) {
                // Elements are returned as stored, so numbers, booleans and nested JSONObject or
                // JSONArray values pass through unchanged.
                return (T) array.opt(idx);
            }
        });
    }

    /**
     * Null readings are dropped, so a reader returning null at index 1 of a three-element array
     * yields a two-item list.
     */
    public static <T> List<T> mapArray(JSONArray array, ArrayElementReader<T> reader) {
        if (array == null) {
            return null;
        }

        final List<T> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            T item = reader.read(array, i);
            if (item != null) {
                out.add(item);
            }
        }

        return out;
    }

    /**
     * json must be non-null; a missing key or a non-array value returns defaultValue.
     */
    public static List<String> optStringList(JSONObject json, String key, List<String> defaultValue) {
        final JSONArray array = json.optJSONArray(key);
        if (array != null) {
            return toStringList(array);
        } else {
            return defaultValue;
        }
    }

    /**
     * Truncate string values in JSON object to specified length, recursively
     */
    private static void truncateStrings(JSONObject json, int maxLength) {
        truncateStringsExcept(json, maxLength, null);
    }

    /**
     * exceptKeys applies only at this level: nested objects go through truncateStrings with no
     * exclusions.
     */
    public static void truncateStringsExcept(JSONObject json, int maxLength, List<String> exceptKeys) {
        try {
            // names() is null for an empty object, hence the early return.
            final JSONArray names = json.names();

            if (names == null) {
                return;
            }

            for (int i = 0; i < names.length(); i++) {
                String name = names.optString(i);
                if (exceptKeys != null && exceptKeys.contains(name)) {
                    continue;
                }
                truncateValue(json, name, maxLength);
            }
        } catch (JSONException e) {
            Logger.error(decodeString("", 47161).intern(),
                    decodeString("", 6563).intern(), e);
        }
    }

    /**
     * Only string results are written back, because objects and arrays were already edited in
     * place. An empty result is put as null, which org.json treats as removing the key.
     */
    private static void truncateValue(JSONObject json, String key, int maxLength) throws JSONException {
        final Object value = json.opt(key);
        String newValue = truncateAny(value, maxLength);
        if (newValue != null) {
            if (newValue.equals("")) {
                newValue = null;
            }
            json.put(key, newValue);
        }
    }

    private static void truncateArray(JSONArray array, int maxLength) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            truncateArrayItem(array, i, maxLength);
        }
    }

    private static void truncateArrayItem(JSONArray array, int idx, int maxLength) throws JSONException {
        // Unlike truncateValue, an empty string is written back as is rather than removed.
        String newValue = truncateAny(array.opt(idx), maxLength);
        if (newValue != null) {
            array.put(idx, newValue);
        }
    }


    /**
     * Returns the possibly shortened text for a String and null for anything else. Nested objects
     * and arrays are truncated in place by recursion. A 10-character string with maxLength 4 keeps
     * 4 characters plus the decoded suffix, so the result can be longer than maxLength.
     */
    private static String truncateAny(Object item, int maxLength) throws JSONException {
        if (item instanceof JSONObject) {
            truncateStrings((JSONObject) item, maxLength);
            return null;
        } else if (item instanceof JSONArray) {
            truncateArray((JSONArray) item, maxLength);
        } else if (item instanceof String) {
            String text = (String) item;
            if (text.length() > maxLength) {
                text = text.substring(0, maxLength) + decodeString("", 25793).intern();
            }
            return text;
        }

        return null;
    }

    /**
     * Returning null from read drops that element from mapArray's result.
     */
    public interface ArrayElementReader<T> {
        T read(JSONArray array, int idx);
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        return mapObject(json, new ValueExtractor<String>() {
            @Override
            public String extract(JSONObject objectJSON, String key) {
                // The null fallback maps a missing key to null.
                return objectJSON.optString(key, null);
            }
        });
    }

    /**
     * Unlike mapArray, null extracted values are kept as map entries.
     */
    public static <T> Map<String, T> mapObject(JSONObject json, ValueExtractor<T> extractor) {
        if (json == null) {
            return null;
        }

        Map<String, T> out = new HashMap<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            out.put(key, extractor.extract(json, key));
        }
        return out;
    }

    public interface ValueExtractor<T> {
        T extract(JSONObject objectJSON, String key);
    }

    /**
     * A timestamp of -1 or below marks the event invalid, and then all four fields get -1. For
     * example, timestamp -5 with state 2 still stores -1 as the state.
     */
    public static JSONObject buildEventJson(int state, int throwable, long timestamp, long duration) {

        JSONObject event = new JSONObject();
        boolean notValidEvent = timestamp <= -1;
        try {
            if (notValidEvent) {
                event.put(decodeString("", 48731).intern(), -1);
                event.put(decodeString("", 23173).intern(), -1);
                event.put(decodeString("", 44417).intern(), -1);
                event.put(decodeString("", 53717).intern(), -1);

            } else {
                event.put(decodeString("", 48731).intern(), state);
                event.put(decodeString("", 23173).intern(), throwable);
                event.put(decodeString("", 44417).intern(), timestamp);
                event.put(decodeString("", 53717).intern(), duration);
            }

        } catch (JSONException e) {
            Logger.error(decodeString("", 47161).intern(),
                    decodeString("", 15121).intern(), e);
        }


        return event;
    }


    /**
     * Each element is a regex that must match the whole source through String.matches, and the
     * first match returns true. An invalid pattern throws PatternSyntaxException.
     */
    public static boolean matchesAnyPattern(String source, JSONArray patterns) {
        if (source == null ||patterns == null) {
            return false;
        }

        for (int i = 0; i < patterns.length(); i++) {
            if (source.matches(patterns.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Earlier keys win: the first key that object has is returned, and null is returned if none is
     * present.
     */
    public static String firstPresentKey(JSONObject object, JSONArray keysByPriority) {
        if (object == null || keysByPriority == null) {
            return null;
        }

        for (int i = 0; i < keysByPriority.length(); i++) {
            final String key = keysByPriority.optString(i);
            if (object.has(key)) {
                return key;
            }
        }

        return null;
    }

    private static long decodeKey = 6133391307301847381L;

    /* Decodes an obfuscated string using the given seed. */
    private static String decodeString(String encodedStr, int seed) {
        char[] strCharArr = encodedStr != null ? encodedStr.toCharArray() : null;
        String decodedStr;
        // The seed and loop index live in static SharedState fields, so the lock keeps concurrent
        // calls from overwriting each other's values mid-loop.
        synchronized (SharedState.lock) {
            SharedState.decodeSeed = seed;
            char[] decodedCharArr = new char[strCharArr.length];
            for (SharedState.decodeIndex = 0; SharedState.decodeIndex < strCharArr.length; SharedState.decodeIndex++) {
                // Each char is XORed with index times seed and with decodeKey, then narrowed to 16
                // bits.
                decodedCharArr[SharedState.decodeIndex] = (char) (strCharArr[SharedState.decodeIndex] ^ SharedState.decodeIndex * SharedState.decodeSeed ^ decodeKey);
            }
            decodedStr = new String(decodedCharArr);

        }
        return decodedStr;
    }
}
