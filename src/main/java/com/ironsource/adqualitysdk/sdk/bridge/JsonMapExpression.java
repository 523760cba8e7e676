/*
 * Holds a map from keys to child nodes and evaluates it into a JSONObject, running each child with
 * the same environment and context and storing its value under its key. Keys pass through
 * JsonValueParser.intern once at construction, and equals and hashCode depend only on the
 * key-to-node map. toString renders the map with decoded literal tokens around keys and values,
 * and decode relies on static state in CharPermuter taken under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapExpression extends Node {
    // Counters that drive the opaque branch conditions.
    private static int flowCounter = 1;
    /**
     * XOR key for decode, mixed into every character after the first four together with that
     * character's offset.
     */
    private static long decodeKey = -599511012733932997L;
    private static int flowState = 0;
    private Map<String, Node> entries = new HashMap<>();

    /**
     * Copies the given entries into a fresh HashMap, so later changes to the caller's map do not
     * reach this node, though the Node objects are shared; if two keys intern to equal strings,
     * the later put wins.
     */
    public JsonMapExpression(Map<String, Node> map, KeyedString keyedString) {
        super(keyedString);
        for (String key : map.keySet()) {
            this.entries.put(JsonValueParser.intern(key), map.get(key));
        }
    }

    @Override
    public final Result evaluate(Environment callbackHandle, ScriptContext scriptContext) {
        JSONObject json = new JSONObject();
        Iterator<String> iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            int step = flowCounter + 23;
            flowState = step % 128;
            String key = iterator.next();
            Result run = this.entries.get(key).run(callbackHandle, scriptContext);
            try {
                // JSONObject.put rejects values such as NaN or infinite doubles with
                // JSONException; that entry is logged with the script name and describe() output
                // and skipped, while the remaining entries are still added.
                json.put(key, run.getValue());
            } catch (JSONException e) {
                Logger.error(scriptContext.getName(),
                        new StringBuilder()
                        .append(decode("", 1 - KeyEvent.keyCodeFromString("")).intern())
                        .append(describe()).toString(), e);
                continue;
            }
            if (step % 2 != 0) {
                int crash = 79 / 0;
            }
            int nextStep = flowState + 115;
            flowCounter = nextStep % 128;
            int parity = nextStep % 2;
        }
        Result result = new Result(json);
        int step = flowCounter + 53;
        flowState = step % 128;
        if (step % 2 != 0) {
            int crash = 35 / 0;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        sb.append(decode("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern());
        Iterator<String> iterator = this.entries.keySet().iterator();
        int step = flowState + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        // The first flag keeps the separator token from being written before the first entry; an
        // empty map yields only the opening and closing tokens.
        boolean first = true;
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (!first) {
                int separatorStep = flowCounter + 107;
                flowState = separatorStep % 128;
                int separatorParity = separatorStep % 2;
                sb.append(decode("", Color.blue(0) + 1).intern());
            }
            // Each entry is written as a leading token, the key, a token between key and value,
            // then the value node's own toString.
            sb.append(decode("", -TextUtils.indexOf("", '0', 0)).intern());
            sb.append(next);
            sb.append(decode("", TextUtils.indexOf("", "") + 1).intern());
            sb.append(this.entries.get(next));
            first = false;
        }
        String result = sb.append(decode("", -MotionEvent.axisFromString("")).intern()).toString();
        int endStep = flowState + 107;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int step = flowState + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        if (parity == 0) {
            int length = ((Object[]) null).length;
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        // Equality needs the exact same runtime class and equal maps, where Map.equals compares
        // the keys and each child Node through its equals.
        if (obj != null && getClass() == obj.getClass()) {
            JsonMapExpression other = (JsonMapExpression) obj;
            Map<String, Node> map = this.entries;
            if (map != null) {
                boolean equals = map.equals(other.entries);
                int resultStep = flowCounter + 91;
                flowState = resultStep % 128;
                if (resultStep % 2 != 0) {
                    ((JsonMapExpression) null).superHashCode();
                }
                return equals;
            }
            if (other.entries == null) {
                int nullStep = flowState + 85;
                flowCounter = nullStep % 128;
                int nullParity = nullStep % 2;
                int resultStep = flowState + 81;
                flowCounter = resultStep % 128;
                if (resultStep % 2 == 0) {
                    ((JsonMapExpression) null).superHashCode();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = flowState + 57;
        flowCounter = step % 128;
        int parity = step % 2;
        // Uses the map's hash, which sums the per-entry hashes, so it stays consistent with
        // equals.
        if (this.entries != null) {
            int hashStep = flowState + 13;
            flowCounter = hashStep % 128;
            int hashCode = this.entries.hashCode();
            if (hashStep % 2 == 0) {
                int crash = 38 / 0;
            }
            return hashCode;
        }
        return 0;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // CharPermuter's position and offset are static, so the whole decode runs under
        // CharPermuter.lock to keep concurrent calls from sharing them.
        synchronized (CharPermuter.lock) {
            char[] permute = CharPermuter.permute(decodeKey, charArray, i);
            // The first four permuted characters act as a seed: each later character is XORed with
            // the seed char at position mod 4 and with offset times decodeKey, truncated to a
            // char, and only the characters from index 4 on are returned, so the permuted array
            // must hold at least four chars.
            CharPermuter.position = 4;
            while (CharPermuter.position < permute.length) {
                CharPermuter.offset = CharPermuter.position - 4;
                permute[CharPermuter.position] = (char) (int) (permute[CharPermuter.position] ^ permute[CharPermuter.position % 4] ^ CharPermuter.offset * decodeKey);
                CharPermuter.position++;
            }
            str = new String(permute, 4, permute.length - 4);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
