/*
 * A string literal node that interns its text through JsonValueParser before passing it, with its
 * key, to Literal. toString wraps the Literal text between two decoded strings and steps the
 * static round and seedOffset counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * String literal node.
 */
public final class StringRequest extends Literal<String>
{
    public StringRequest(final String string, final KeyedString key)
    {
        super(JsonValueParser.intern(string), key);
    }

    @Override
    public final String toString()
    {
        String str = StringRequest.decodeString("", TextUtils.getCapsMode("", 0, 0) + 1).intern();
        str+= super.toString();
        str+=StringRequest.decodeString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern();
        int i = StringRequest.round + 111;
        StringRequest.seedOffset = i % 128;
        boolean b = i % 2 == 0;
        return str;
    }

    /**
     * TEA-style decipher working on pairs of chars.
     */
    private static String decodeString(final String str, int len)
    {
        // Each pair of chars goes through 16 rounds on its own. sum starts at 58224 and drops by
        // 40503 per round, and because the compound assignments cast back to char, only the low 16
        // bits of each update count. The input length must be even and len at most that length,
        // since only the first len decoded chars are returned.
        final int delta = 40503;
        final int rounds = 16;
        char[] chars = str != null?str.toCharArray():null;
        synchronized (DecodeLocks.lock)
        {
            int sum;
            char[] ret;
            char[] secretKey;
            ret = new char[chars.length];
            for (DecodeLocks.index = 0; DecodeLocks.index < chars.length; DecodeLocks.index += 2)
            {
                secretKey = new char[]{chars[DecodeLocks.index], chars[DecodeLocks.index + 1]};

                sum = 58224;
                for (int r = 0; r < rounds; r++)
                {
                    // v1 is updated before v0 and each line uses the other's newest value, so the
                    // two lines cannot swap places without changing the output.
                    secretKey[1] -= ((secretKey[0] + sum) ^ ((secretKey[0] << 4) + keyA) ^ ((secretKey[0] >>> 5) + keyD));
                    secretKey[0] -= ((secretKey[1] + sum) ^ ((secretKey[1] << 4) + keyC) ^ ((secretKey[1] >>> 5) + keyB));

                    sum -= delta;
                }

                ret[DecodeLocks.index] = secretKey[0];
                ret[DecodeLocks.index + 1] = secretKey[1];
            }

            return new String(ret, 0, len);
        }
    }
    private static int round = 1;
    /**
     * The four key chars feed the shifted terms of the two updates.
     */
    private static char keyA = 19318;
    private static char keyC = 19957;
    private static char keyD = 47159;
    private static char keyB = 27610;
    private static int seedOffset;
}
