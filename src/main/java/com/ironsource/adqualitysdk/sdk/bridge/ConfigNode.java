/*
 * Turns one named JSON object into a configuration node: a title, an enabled flag, a tag list, a
 * list of ConfigItem, and two keyed maps built by SectionFactory and RuleFactory, the second of
 * which passes the provider name into every EventBridge. Each JSON key comes from decodeString.
 * nonNullList and nonNullMap replace a null result with an empty collection, so the collection
 * getters never return null, and ScopedConfig relies on this when it calls get on the section and
 * rule maps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigNode {

    private List<String> tags;
    private List<ConfigItem> items;
    private Map<String, ScriptConfig> sections;
    private Map<String, EventBridge> rules;
    private String title;
    private String name;
    private boolean enabled;

    public ConfigNode(String providerName, String name, JSONObject jsonObject) {
        // The name comes from the constructor argument rather than from jsonObject, while
        // optString below yields an empty title when the key is absent.
        this.name = JsonValueParser.intern(name);
        this.title = JsonValueParser.intern(jsonObject.optString(decodeString(5 - Color.argb(0, 0, 0, 0), "\0\0\0\0\0",
                (byte) (120 - android.os.Process.getGidForName(""))).intern()));
        // optBoolean returns false when the key is missing or cannot be read as a boolean, so a
        // node is disabled by default.
        this.enabled = jsonObject.optBoolean(decodeString(View.combineMeasuredStates(0, 0) + 8,
                "\0\0\0\0\0\0\0\0", (byte) (104 - Color.red(0))).intern());
        // AudioTrack.getMinVolume returns 0.0, so its sign is 0 and the requested length is 7,
        // which matches the seven-character argument.
        float minVolume = AudioTrack.getMinVolume();
        this.tags = nonNullList(JsonArrayUtils.mapArray(jsonObject.optJSONArray(decodeString(
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7, "\0\0\0\0\0\0\0",
                (byte) (122 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                .intern()), new TagParser()));
        // optJSONArray returns null for a missing key; JsonArrayUtils decides whether mapArray
        // then returns null, and nonNullList turns any null into an empty list.
        this.items = nonNullList(JsonArrayUtils.mapArray(jsonObject.optJSONArray(decodeString(
                ImageFormat.getBitsPerPixel(0) + 6, "\0\0\0\0\0",
                (byte) (KeyEvent.keyCodeFromString("") + 91)).intern()), new ItemFactory()));
        // Each key of the nested object becomes a map key, and SectionFactory builds the value
        // from the object stored under that key.
        this.sections = nonNullMap(JsonArrayUtils.mapObject(jsonObject.optJSONObject(decodeString(
                6 - TextUtils.getCapsMode("", 0, 0), "\0\0\0\0\0\0",
                (byte) (34 - View.resolveSize(0, 0))).intern()), new SectionFactory()));
        // providerName is used only here, handed to RuleFactory so that every EventBridge in the
        // map receives it.
        this.rules = nonNullMap(JsonArrayUtils.mapObject(jsonObject.optJSONObject(decodeString(
                6 - TextUtils.indexOf("", '0', 0, 0), "\0\0\0\0\0\0\0",
                (byte) (111 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern()),
                new RuleFactory(providerName)));
    }

    /**
     * Returns the given list itself when it is present, so the node keeps the instance that
     * mapArray built.
     */
    private static <T> List<T> nonNullList(List<T> items) {
        return items != null ? items : new ArrayList<T>();
    }

    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        return map != null ? map : new HashMap<K, V>();
    }

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final Map<String, EventBridge> getRules() {
        return rules;
    }

    public final List<ConfigItem> getItems() {
        return items;
    }

    public final Map<String, ScriptConfig> getSections() {
        return sections;
    }

    /**
     * Decodes an obfuscated string constant of the given length.
     */
    private static String decodeString(
            int type,
            String str,
            byte A) {
        // type is the output length and must not exceed the length of str, or the reads below
        // throw ArrayIndexOutOfBoundsException; a null str throws NullPointerException.
        char[] chars = str != null ? str.toCharArray() : null;
        // The lock guards the static CryptoState fields, which serve as the loop counter and
        // scratch indices for every caller.
        synchronized (CryptoState.LOCK) {
            char[] keys = ConfigNode.cipherTable;
            char C = ConfigNode.cipherBase;
            char[] result = new char[type];
            int loops = type;
            // An odd length handles its last character alone by subtracting A. For example, type 5
            // sets result[4] = chars[4] - A and leaves the pairs 0-1 and 2-3 for the loop.
            if (loops % 2 != 0) {
                loops--;
                result[loops] = (char) (chars[loops] - A);
            }
            if (loops > 1) {
                CryptoState.loopIndex = 0;
                while (CryptoState.loopIndex < loops) {
                    CryptoState.charA = chars[CryptoState.loopIndex];
                    CryptoState.charB = chars[CryptoState.loopIndex + 1];
                    // A pair of equal characters skips the table, and each character is shifted
                    // down by A.
                    if (CryptoState.charA == CryptoState.charB) {
                        result[CryptoState.loopIndex] = (char) (CryptoState.charA - A);
                        result[CryptoState.loopIndex + 1] = (char) (CryptoState.charB - A);
                    } else {
                        // Each character is split into a row (the quotient) and a column (the
                        // remainder) of a grid C wide; with C = 4, a character of value 9 is row
                        // 2, column 1.
                        CryptoState.segmentLength = CryptoState.charA / C;
                        CryptoState.indexA = CryptoState.charA % C;
                        CryptoState.indexC = CryptoState.charB / C;
                        CryptoState.indexB = CryptoState.charB % C;
                        // When the columns match, both rows step back one, wrapping by adding C -
                        // 1. With C = 4, characters 5 and 9 (column 1, rows 1 and 2) become rows 0
                        // and 1 and read keys[1] and keys[5].
                        if (CryptoState.indexA == CryptoState.indexB) {
                            CryptoState.segmentLength = (CryptoState.segmentLength + C - 1) % C;
                            CryptoState.indexC = (CryptoState.indexC + C - 1) % C;
                            int posA = CryptoState.segmentLength * C + CryptoState.indexA;
                            int posB = CryptoState.indexC * C + CryptoState.indexB;
                            result[CryptoState.loopIndex] = keys[posA];
                            result[CryptoState.loopIndex + 1] = keys[posB];
                        } else {
                            // When the rows match, both columns step back one instead. With C = 4,
                            // characters 4 and 6 (row 1, columns 0 and 2) read keys[7] and
                            // keys[5].
                            if (CryptoState.segmentLength == CryptoState.indexC) {
                                CryptoState.indexA = (CryptoState.indexA + C - 1) % C;
                                CryptoState.indexB = (CryptoState.indexB + C - 1) % C;
                                int posA = CryptoState.segmentLength * C + CryptoState.indexA;
                                int posB = CryptoState.indexC * C + CryptoState.indexB;
                                result[CryptoState.loopIndex] = keys[posA];
                                result[CryptoState.loopIndex + 1] = keys[posB];
                            } else {
                                // When row and column both differ, each character keeps its row
                                // and takes the other's column. With C = 4, characters 1 and 6
                                // (row 0 column 1, row 1 column 2) read keys[2] and keys[5].
                                int posA = CryptoState.segmentLength * C + CryptoState.indexB;
                                int posB = CryptoState.indexC * C + CryptoState.indexA;
                                result[CryptoState.loopIndex] = keys[posA];
                                result[CryptoState.loopIndex + 1] = keys[posB];
                            }
                        }
                    }
                    CryptoState.loopIndex += 2;
                }
            }
            return new String(result);
        }
    }

    /**
     * cipherBase is the grid width C that divides each character into a row and a column.
     */
    private static char cipherBase = 4;
    private static char[] cipherTable = {};
}
