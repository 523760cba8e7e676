/*
 * Holds three strings read from a provider JSON object, each found under a key that decodeString
 * produces when the constructor runs. A null object leaves all three fields null, while a missing
 * key in a present object yields an empty string from optString. decodeString shares
 * CipherState.LOCK and its static loop state with the same routine in ConfigItem, and differs only
 * in the fields XORed into each character.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ProviderInfo {

    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;

    public ProviderInfo(JSONObject jsonObject) {
        // Skipping a null object means the getters then return null rather than empty strings.
        if (jsonObject != null) {
            primaryValue = jsonObject.optString(decodeString("", "",
                    Drawable.resolveOpacity(0, 0), (char) KeyEvent.getDeadChar(0, 0),
                    "").intern());
            // TextUtils.indexOf on an empty string returns -1, so the offset is -438235554 + 1;
            // adding it to a char wraps the result modulo 65536.
            secondaryValue = jsonObject.optString(decodeString("", "",
                    -438235554 - TextUtils.indexOf("", '0'), (char) Color.alpha(0), "").intern());
            tertiaryValue = jsonObject.optString(decodeString("", "",
                    View.combineMeasuredStates(0, 0),
                    (char) (KeyEvent.getMaxKeyCode() >> 16), "").intern());
        }
    }

    public final String getPrimaryValue() {
        return primaryValue;
    }

    public final String getSecondaryValue() {
        return secondaryValue;
    }

    public final String getTertiaryValue() {
        return tertiaryValue;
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
        char[] controlChars = control != null ? control.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        // This is the same lock that ConfigItem.decodeString uses, so a decode in either class
        // waits for the other to finish.
        synchronized (CipherState.LOCK) {
            char[] cipherControl = controlChars.clone();
            char[] cipherText = seedChars.clone();
            cipherControl[0] ^= mask;
            cipherText[2] += type;
            int totalChars = encodedChars.length;
            char[] buf = new char[totalChars];
            CipherState.loopIndex = 0;
            while (CipherState.loopIndex < totalChars) {
                int idx2 = (CipherState.loopIndex + 2) % 4;
                int idx3 = (CipherState.loopIndex + 3) % 4;
                // At each step, the control slot at loopIndex % 4 and the value in slot (loopIndex
                // + 2) % 4 give the new control value modulo 65535, and the old control value at
                // the third slot gives the next carry.
                CipherState.current = (char) ((cipherControl[CipherState.loopIndex % 4] * 32718
                                               + cipherText[idx2]) % 65535);
                cipherText[idx3] = (char) ((cipherControl[idx3] * 32718
                                            + cipherText[idx2]) / 65535);
                cipherControl[idx3] = CipherState.current;
                // seedKey is a long, so the XOR is done in 64 bits and the char cast keeps only
                // the low 16 bits.
                buf[CipherState.loopIndex] = (char) (encodedChars[CipherState.loopIndex]
                                                     ^ cipherControl[idx3]
                                                     ^ seedKey
                                                     ^ mixKey
                                                     ^ keyChar);
                CipherState.loopIndex++;
            }
            return new String(buf);
        }
    }

    /**
     * The char cast in decodeString means seedKey contributes only its low 16 bits to each
     * character.
     */
    private static long seedKey = 7364410286657964675L;
    private static int mixKey = 0;
    private static char keyChar = (char) 0x0000;
}
