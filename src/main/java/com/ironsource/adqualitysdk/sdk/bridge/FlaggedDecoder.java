/*
 * Implements an identity comparison. acceptsComparison is true only for a zero comparison result,
 * and acceptsValues is true only when both operands are the same reference. flag and counter4 are
 * static counters that every call steps modulo 128; all instances share them without locking.
 * getOperator chooses the argument for decodeWithState from the parity of flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class FlaggedDecoder extends ComparisonExpression {
    private static int flag;
    private static int counter4 = 1;
    private static long key = 7620999569815737489L;

    public FlaggedDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    final boolean acceptsComparison(int i) {
        boolean z = i == 0;
        if (true == z) {
            counter4 = (flag + 27) % 128;
            int next = counter4 + 115;
            flag = next % 128;
            if (next % 2 == 0) {
                return true;
            }
            // always throws NullPointerException
            int length = ((Object[]) null).length;
            return true;
        }
        return false;
    }

    @Override
    final boolean acceptsValues(Object left, Object right) {
        flag = (counter4 + 105) % 128;
        // This is reference equality, not equals: two distinct boxed values that are numerically
        // equal give false.
        boolean z = left == right;
        if (z != true) {
            return false;
        }
        counter4 = (flag + 57) % 128;
        counter4 = (flag + 13) % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        flag = (counter4 + 5) % 128;
        return decodeWithState("", flag % 2 == 0 ? KeyEvent.normalizeMetaState(0) + 1 : KeyEvent.normalizeMetaState(0) * 0).intern();
    }

    // Decodes an obfuscated string: permutes it, then XORs with the first four characters and the key
    private static String decodeWithState(String str, int i) {
        synchronized (CharPermuter.LOCK) {
            char[] chars = (str != null) ? str.toCharArray() : null;
            char[] permuted = CharPermuter.permute(key, chars, i);
            int length = permuted.length;
            // The first four permuted chars act as key material and are left out of the result.
            // Each later char at position n is XORed with the char at n % 4 and with (n - 4) *
            // key, truncated to char. If permute returns fewer than four chars, length - 4 is
            // negative and the String constructor throws.
            CharPermuter.index = 4;
            while (CharPermuter.index < length) {
                CharPermuter.temp = CharPermuter.index - 4;
                permuted[CharPermuter.index] = (char) (permuted[CharPermuter.index] ^ permuted[CharPermuter.index % 4] ^ (CharPermuter.temp * key));
                CharPermuter.index++;
            }
            return new String(permuted, 4, length - 4);
        }
    }
}
