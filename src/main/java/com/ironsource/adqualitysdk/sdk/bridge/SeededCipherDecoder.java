package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class SeededCipherDecoder extends AbstractShuffleDecoder {
    private static long mask;
    private static int offset;
    private static int cursor;
    private static char salt = '\u52e5';
    private static int seed = 1;

    public SeededCipherDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    final boolean acceptsComparison(int i) {
        offset = (seed + 113) % 128;
        if (i <= 0) {
            offset = (seed + 117) % 128;
            return false;
        }
        return true;
    }

    @Override
    public final String getOperator() {
        seed = (offset + 63) % 128;
        String operator = decodeSeeded("", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 201268374, (char) (TextUtils.getOffsetAfter("", 0) + 40295), "").intern();
        int next = offset + 57;
        seed = next % 128;
        if (next % 2 == 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return operator;
    }

    // Decodes an obfuscated string with a seeded linear generator
    private static String decodeSeeded(String str, String str2, int i, char c, String str3) {
        String str4;
        synchronized (CipherState.lock) {
            char[] keyChars = (str3 != null) ? str3.toCharArray() : null;
            char[] saltChars = str2 != null ? str2.toCharArray() : null;
            char[] encodedChars = str != null ? str.toCharArray() : null;

            keyChars = keyChars.clone();
            saltChars = saltChars.clone();
            keyChars[0] = (char) (keyChars[0] ^ c);
            saltChars[2] = (char) (saltChars[2] + i);
            int length = encodedChars.length;
            char[] decodedChars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int rotIndex1 = (CipherState.index + 2) % 4;
                int rotIndex2 = (CipherState.index + 3) % 4;
                CipherState.value = (char) (((saltChars[rotIndex1] + (keyChars[CipherState.index % 4] * 32718)) % 65535));
                saltChars[rotIndex2] = (char) ((saltChars[rotIndex1] + (keyChars[rotIndex2] * 32718)) / 65535);
                keyChars[rotIndex2] = CipherState.value;
                decodedChars[CipherState.index] = (char) (keyChars[rotIndex2] ^ encodedChars[CipherState.index] ^ mask ^ cursor ^ salt);
                CipherState.index++;
            }
            str4 = new String(decodedChars);
        }
        return str4;
    }
}
