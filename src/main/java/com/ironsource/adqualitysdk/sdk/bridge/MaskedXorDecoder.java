/*
 * Accepts a comparison only when its result is negative, and builds its operator text with
 * xorDecodeKeyed. counter and shift are static counters stepped modulo 128 without locking.
 * xorDecodeKeyed keeps its multiplier and loop index in SharedState fields, so it holds
 * SharedState.lock; XorDecoder uses the same lock for the same fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class MaskedXorDecoder extends AbstractShuffleDecoder {
    private static int counter = 1;
    private static int shift;
    private static long key4 = 6031003481094393324L;

    public MaskedXorDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    final boolean acceptsComparison(int i) {
        int next = counter + 67;
        shift = next % 128;
        if (next % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
            if (i >= 0) {
                return false;
            }
        } else if (i >= 0) {
            return false;
        }
        shift = (counter + 87) % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        shift = (counter + 103) % 128;
        String operator = xorDecodeKeyed("", TextUtils.getCapsMode("", 0, 0) + 38639).intern();
        int next = counter + 117;
        shift = next % 128;
        if (next % 2 == 0) {
            return operator;
        }
        // always throws NullPointerException
        ((MaskedXorDecoder) null).superHashCode();
        return operator;
    }

    // Decodes an obfuscated string by XOR with an index-dependent key
    private static String xorDecodeKeyed(String str, int i) {
        synchronized (SharedState.lock) {
            SharedState.multiplier = i;
            char[] chars = (str != null) ? str.toCharArray() : null;
            SharedState.index = 0;
            // A null str leaves chars null, so reading its length throws NullPointerException.
            char[] decoded = new char[chars.length];
            while (SharedState.index < chars.length) {
                // Only the low 16 bits of the long product and of key4 survive the char cast. For
                // example, position 2 with multiplier m gives chars[2] ^ (2 * m) ^ key4, truncated
                // to 16 bits.
                decoded[SharedState.index] = (char) (chars[SharedState.index] ^ (SharedState.index * SharedState.multiplier) ^ key4);
                SharedState.index++;
            }
            return new String(decoded);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
