/*
 * Reads one JSON object into four fields (two strings, a nested object and a string list), each
 * looked up under a key that decodeString produces at run time, and exposes them through plain
 * getters. decodeString locks CipherState.LOCK because its loop counter and running value live in
 * shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ConfigItem {

    private String url;
    private JSONObject extra;
    private List<String> values;
    private String kind;

    public ConfigItem(JSONObject jsonObject) {
        // optString returns an empty string rather than null when the key is absent, and that
        // string is then passed to JsonValueParser.intern.
        this.url = JsonValueParser.intern(jsonObject.optString(decodeString("\0\0\0\0", "\0\0\0\0",
                KeyEvent.getDeadChar(0, 0),
                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10812), "\0\0\0\0")
                .intern()));
        // optJSONObject returns null when the key is missing or its value is not an object, so
        // getExtra can return null.
        this.extra = jsonObject.optJSONObject(decodeString("\0\0\0\0", "\0\0\0\0",
                KeyEvent.keyCodeFromString(""), (char) (Drawable.resolveOpacity(0, 0) + 20232),
                "\0\0\0\0").intern());
        // TextUtils.indexOf on an empty string returns -1, so valuesOffset is -1 - (-1) = 0.
        int valuesOffset = -1 - TextUtils.indexOf("", '0');
        long uptimeMillis = SystemClock.uptimeMillis();
        // A positive uptime makes the signum expression 1, so the mask is 1 - 1 = 0; an empty
        // ArrayList is passed as the third argument to optStringList.
        this.values = JsonArrayUtils.optStringList(jsonObject,
                decodeString("\0\0\0\0", "\0\0\0\0", valuesOffset,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), "\0\0\0\0").intern(),
                new ArrayList<String>());
        // Shifting right by 16 bits turns any edge slop below 65536 into 0.
        int kindOffset = ViewConfiguration.getEdgeSlop() >> 16;
        long laterUptimeMillis = SystemClock.uptimeMillis();
        // Here the uptime signum is subtracted from 1, so a positive uptime again gives a mask of
        // 0, while the encoded argument is five characters long.
        this.kind = JsonValueParser.intern(jsonObject.optString(decodeString("\0\0\0\0\0", "\0\0\0\0",
                kindOffset, (char) (1 - (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1)), "\0\0\0\0")
                .intern()));
    }

    public final String getUrl() {
        return url;
    }

    public final JSONObject getExtra() {
        return extra;
    }

    public final List<String> getValues() {
        return values;
    }

    public final String getKind() {
        return kind;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeString(
            String encoded,
            String seed,
            int type,
            char mask,
            String control) {
        // A null argument yields a null array, and the later clone or length call would then throw
        // NullPointerException.
        char[] controlChars = control != null ? control.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        // The lock guards the static CipherState.loopIndex and CipherState.current; without it,
        // two threads decoding at once would share one counter and skip or repeat characters.
        synchronized (CipherState.LOCK) {
            // control and seed need at least four characters, because the loop indexes slots 0 to
            // 3 of both copies.
            char[] cipherControl = controlChars.clone();
            char[] cipherText = seedChars.clone();
            // The mask touches only slot 0 and the offset only slot 2; compound assignment narrows
            // back to char, so a large or negative offset wraps modulo 65536.
            cipherControl[0] ^= mask;
            cipherText[2] += type;
            int totalChars = encodedChars.length;
            char[] buf = new char[totalChars];
            CipherState.loopIndex = 0;
            while (CipherState.loopIndex < totalChars) {
                // The four slots rotate with the index: at loopIndex 0 the slots read are 0, 2 and
                // 3, and at loopIndex 1 they are 1, 3 and 0.
                int idx2 = (CipherState.loopIndex + 2) % 4;
                int idx3 = (CipherState.loopIndex + 3) % 4;
                CipherState.current = (char) ((cipherControl[CipherState.loopIndex % 4] * 32718
                        + cipherText[idx2]) % 65535);
                // The carry is computed from the old cipherControl[idx3] before that slot is
                // overwritten with the new value on the next line.
                cipherText[idx3] = (char) ((cipherControl[idx3] * 32718
                        + cipherText[idx2]) / 65535);
                cipherControl[idx3] = CipherState.current;
                // XOR with the long field external widens the expression to long, and the char
                // cast keeps only its low 16 bits.
                buf[CipherState.loopIndex] = (char) (encodedChars[CipherState.loopIndex]
                        ^ cipherControl[idx3]
                        ^ external
                        ^ callSeed
                        ^ keyChar);
                CipherState.loopIndex++;
            }
            return new String(buf);
        }
    }

    /**
     * external, callSeed and keyChar are XORed into every output character; external is never
     * assigned in this class, so it keeps its default 0L.
     */
    private static long external;
    private static int callSeed = 0;
    private static char keyChar = (char) 0xa0cc;
}
