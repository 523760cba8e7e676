/*
 * Supplies a per-device string read from the inherited JSON object under a decoded key. When that
 * key is absent, it falls back to an identifier built once per instance from a decoded prefix and
 * a random UUID. decrypt produces both the key and the prefix parts. It runs a four-word
 * seed/state recurrence under a shared lock, because its loop index and temporary word are static
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;

import java.util.UUID;

import org.json.JSONObject;

public final class DeviceIdentifier extends JsonBackedValue {
    // Branch counters; odd/even values decide which path runs and whether a forced exception is raised.
    private static int counterA = 1;
    /**
     * Folded by XOR into every character decrypt outputs, together with xorKey and cipherKey.
     */
    private static char cipherChar = '\u5693';
    private static int callCounter;
    private static int xorKey;
    private static long cipherKey;

    /**
     * Built at construction, so two instances without a stored value return different identifiers.
     * The UUID text loses every occurrence of a decoded substring before the prefix is prepended.
     */
    private final String identifier = new StringBuilder().append(decrypt("", "\0\0\0\0", -619179561 - TextUtils.indexOf("", '0', 0, 0), (char) (11347 - (KeyEvent.getMaxKeyCode() >> 16)), "").intern()).append(UUID.randomUUID().toString().replace(decrypt("", "\0\0\0\0", -1535393661 - KeyEvent.getDeadChar(0, 0), (char) (64272 - (android.os.Process.myPid() >> 22)), "").intern(), "")).toString();

    public DeviceIdentifier(ConfigHolder configHolder) {
        // The holder goes to the inherited initialize before any read of the backing object.
        initialize(configHolder);
    }

    /**
     * getJsonObject supplies the object and decrypt supplies the key. optString returns this
     * instance's generated identifier when the key is missing.
     */
    public final String readStoredValue() {
        int i = callCounter + 81;
        counterA = i % 128;
        JSONObject jsonObject;
        String key;
        if (i % 2 != 0) {
            jsonObject = getJsonObject();
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0, so the sign term is 0 and the offset stays 1818248873.
            // getDeadChar(0, 0) is 0, so the seed char is 50712.
            key = decrypt("", "\0\0\0\0", 1818248873 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), (char) (KeyEvent.getDeadChar(0, 0) + 50712), "");
        } else {
            jsonObject = getJsonObject();
            float complexToFloat2 = TypedValue.complexToFloat(1);
            key = decrypt("", "\0\0\0\0", 1818248873 >> (complexToFloat2 > 2.0f ? 1 : (complexToFloat2 == 2.0f ? 0 : -1)), (char) (50712 - KeyEvent.getDeadChar(0, 0)), "");
        }
        String optString = jsonObject.optString(key.intern(), this.identifier);
        int i2 = callCounter + 111;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return optString;
        }
        ((DeviceIdentifier) null).baseHashCode();
        return optString;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String encrypted, String keyState, int offset, char seedChar, String keySeed) {
        char[] seedChars = keySeed != null ? keySeed.toCharArray() : null;
        char[] stateChars = keyState != null ? keyState.toCharArray() : null;
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        // index and temp are static, so concurrent calls must not interleave.
        synchronized (StreamCipherState.lock) {
            char[] seed = seedChars.clone();
            char[] state = stateChars.clone();
            // seedChar alters the first seed word and offset the third state word, so each call
            // site yields different output from the same arrays.
            seed[0] = (char) (seedChar ^ seed[0]);
            state[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                // Example: at index 0, next is 2 and target is 3; at index 1 they are 3 and 0.
                int next = (StreamCipherState.index + 2) % 4;
                int target = (StreamCipherState.index + 3) % 4;
                StreamCipherState.temp = (char) ((seed[StreamCipherState.index % 4] * 32718 + state[next]) % 65535);
                state[target] = (char) ((seed[target] * 32718 + state[next]) / 65535);
                seed[target] = StreamCipherState.temp;
                int position = StreamCipherState.index;
                char current = input[StreamCipherState.index];
                output[position] = (char) (int) (seed[target] ^ current ^ cipherKey ^ xorKey ^ cipherChar);
                StreamCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
