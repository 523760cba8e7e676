/*
 * Accepts a comparison result of zero or more, and builds its operator text with xorDecode.
 * xorDecode XORs each char with its position times a multiplier and with the low 16 bits of key.
 * shift and counter are static counters stepped modulo 128, and the parity of counter chooses the
 * multiplier expression. xorDecode keeps the multiplier and index in SharedState fields shared
 * with MaskedXorDecoder, so both lock SharedState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class XorDecoder extends AbstractShuffleDecoder {
    private static int shift;
    private static int counter = 1;
    private static long key = 1534252640131068995L;

    public XorDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    final boolean acceptsComparison(int i) {
        int next = counter + 35;
        shift = next % 128;
        if (next % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
            if (i < 0) {
                return false;
            }
        } else if (i < 0) {
            return false;
        }
        counter = (shift + 63) % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        counter = (shift + 113) % 128;
        return xorDecode("", 1 != (counter % 2 == 0 ? 1 : 0)
                ? 24001 - (KeyEvent.getMaxKeyCode() >> 16)
                : 14259 % (KeyEvent.getMaxKeyCode() - 79)).intern();
    }

    // Decodes an obfuscated string by XOR with an index-dependent key
    private static String xorDecode(String str, int i) {
        synchronized (SharedState.lock) {
            SharedState.multiplier = i;
            char[] chars = (str != null) ? str.toCharArray() : null;
            SharedState.index = 0;
            // A null str leaves chars null, so reading its length throws NullPointerException.
            char[] decoded = new char[chars.length];
            while (SharedState.index < chars.length) {
                // Position 0 is XORed only with key, because 0 times the multiplier is 0. From
                // position 1 on, the multiplier term also applies, truncated to 16 bits.
                decoded[SharedState.index] = (char) (chars[SharedState.index] ^ (SharedState.index * SharedState.multiplier) ^ key);
                SharedState.index++;
            }
            return new String(decoded);
        }
    }
}
