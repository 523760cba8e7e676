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
        if (jsonObject != null) {
            primaryValue = jsonObject.optString(decodeString("", "",
                    Drawable.resolveOpacity(0, 0), (char) KeyEvent.getDeadChar(0, 0),
                    "").intern());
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
            String A,
            String mA,
            int type,
            char X,
            String str) {
        char[] strAsBytes = str != null ? str.toCharArray() : null;
        char[] mAAsBytes = mA != null ? mA.toCharArray() : null;
        char[] str2AsBytes = A != null ? A.toCharArray() : null;
        synchronized (CipherState.LOCK) {
            char[] cipherControl = (char[]) strAsBytes.clone();
            char[] cipherText = (char[]) mAAsBytes.clone();
            cipherControl[0] ^= X;
            cipherText[2] += type;
            int totalChars = str2AsBytes.length;
            char[] buf = new char[totalChars];
            CipherState.loopIndex = 0;
            while (CipherState.loopIndex < totalChars) {
                int idx2 = (CipherState.loopIndex + 2) % 4;
                int idx3 = (CipherState.loopIndex + 3) % 4;
                CipherState.current = (char) ((cipherControl[CipherState.loopIndex % 4] * 32718
                                               + cipherText[idx2]) % 65535);
                cipherText[idx3] = (char) ((cipherControl[idx3] * 32718
                                            + cipherText[idx2]) / 65535);
                cipherControl[idx3] = CipherState.current;
                buf[CipherState.loopIndex] = (char) (str2AsBytes[CipherState.loopIndex]
                                                     ^ cipherControl[idx3]
                                                     ^ seedKey
                                                     ^ mixKey
                                                     ^ keyChar);
                CipherState.loopIndex++;
            }
            return new String(buf);
        }
    }

    private static long seedKey = 7364410286657964675L;
    private static int mixKey = 0;
    private static char keyChar = (char) 0x0000;
}
