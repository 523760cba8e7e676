/*
 * Accepts a comparison only when its result is zero or negative, and builds its operator text with
 * decodeTable. decodeTable XORs i2 consecutive table chars, starting at offset i, with their
 * position times key5 and with c. position and counter are static counters stepped modulo 128, and
 * the parity of counter selects which argument set getOperator passes. decodeTable uses the shared
 * CharDecoderState.index as its loop counter, so it holds CharDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class TableDecoder extends AbstractShuffleDecoder {
    private static int position;
    /**
     * With two entries, any call needs i >= 0 and i + i2 <= 2, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] table = {60, '\ubb20'};
    private static int counter = 1;
    private static long key5 = 7526383472247290653L;

    public TableDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    final boolean acceptsComparison(int i) {
        int next = position + 31;
        counter = next % 128;
        if (next % 2 != 0) {
            if (i > 0) {
                return false;
            }
        } else {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
            if (i > 0) {
                return false;
            }
        }
        position = (counter + 75) % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        counter = (position + 21) % 128;
        return (counter % 2 != 0
                ? decodeTable((char) (ViewConfiguration.getScrollBarSize() >> 8),
                -1 - (byte) KeyEvent.getModifierMetaStateMask(), (ViewConfiguration.getScrollBarSize() >> 8) + 2)
                : decodeTable((char) (ViewConfiguration.getScrollBarSize() << 3),
                -1 << (byte) KeyEvent.getModifierMetaStateMask(), 5 / (ViewConfiguration.getScrollBarSize() % 5)))
                .intern();
    }

    // Decodes an obfuscated string from the table by XOR with the key and character
    private static String decodeTable(char c, int i, int i2) {
        String str;
        synchronized (CharDecoderState.lock) {
            char[] outChars = new char[i2];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < i2) {
                // Position 0 is XORed only with c, because 0 * key5 is 0. Position 1 becomes
                // table[i + 1] ^ key5 ^ c, and only the low 16 bits are kept by the char cast.
                outChars[CharDecoderState.index] = (char) ((table[CharDecoderState.index + i] ^ (CharDecoderState.index * key5)) ^ c);
                CharDecoderState.index++;
            }
            str = new String(outChars);
        }
        return str;
    }
}
