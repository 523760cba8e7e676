/*
 * Evaluates the addition node: both operands are run, and the result is either string
 * concatenation or numeric addition in the widest type the operands need. getOperator produces the
 * node's symbol on demand through decodeSymbol, which shares DecodeLocks with Subtract's decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class Add extends BinaryExpression {

    public Add(final Node left, final Node right, final KeyedString characterInformation) {
        super(left, right, characterInformation);
    }

    @Override
    public final Result evaluate(final Environment variables, final ScriptContext context) {
        // Both sides are always run, left first, before any type check, so both sides' side
        // effects happen even when the result ends up a string.
        final Result left = getLeft().run(variables, context);
        final Result right = getRight().run(variables, context);

        if (!(left.getValue() instanceof String)) {
            int step = stateIndex8 + 77;
            counter9 = step % 128;
            if (!(right.getValue() instanceof String)) {
                final Number a = left.getNumber();
                final Number b = right.getNumber();

                // The widest type wins, Double over Long over int. For example, 1 + 2.5 gives 3.5
                // and 2 + 3L gives 5L. Two numbers that are neither Long nor Double add as int, so
                // Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
                if (!(a instanceof Double)) {
                    step = counter9 + 105;
                    stateIndex8 = step % 128;
                    if (step % 2 != 0) {
                        int trap = 61 / 0;
                    }
                    if (!(b instanceof Double)) {
                        if (!(a instanceof Long) && !(b instanceof Long)) {
                            return new Result(a.intValue() + b.intValue());
                        }
                        return new Result(a.longValue() + b.longValue());
                    }
                }
                return new Result(a.doubleValue() + b.doubleValue());
            }
        }
        // Reached when either value is a String. For example, "a" and 1 give "a1", and a null
        // value on the other side appears as "null".
        return new Result(left.getValue() + "" + right.getValue());
    }

    @Override
    public final String getOperator() {
        int step = stateIndex8 + 57;
        counter9 = step % 128;
        String value = decodeSymbol("\u1de5\ud0dd", 1 - TextUtils.getOffsetBefore("", 0)).intern();
        step = counter9 + 5;
        stateIndex8 = step % 128;
        if (step % 2 != 0) {
            int trap = 49 / 0;
        }
        return value;
    }

    // Opaque control-flow state
    private static int stateIndex8;
    private static int counter9 = 1;
    private static char keyA = '\u2942';
    private static char keyB = '\u41cc';
    private static char keyC = '\uce84';
    private static char keyD = '\ua847';

    /**
     * Works on the input two chars at a time with 16 subtractive rounds keyed by keyA to keyD. The
     * round sum starts at 58224 and drops by 40503 each round, and only the first length chars are
     * returned. It reads input[index + 1], so encoded must have even length.
     */
    private static String decodeSymbol(String encoded, int length) {
        int sum;
        int round;
        int localKeyValue;
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // DecodeLocks.index is a static cursor shared with Subtract's decoder, so it is reset and
        // advanced only while this lock is held.
        synchronized (DecodeLocks.lock) {
            char[] decoded = new char[input.length];
            DecodeLocks.index = 0;
            char[] block = new char[2];
            while (DecodeLocks.index < input.length) {
                block[0] = input[DecodeLocks.index];
                block[1] = input[DecodeLocks.index + 1];
                sum = 58224;
                for (round = 0; round < 16; ++round) {
                    localKeyValue = keyD;
                    block[1] = (char)(block[1] - (block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + localKeyValue));
                    localKeyValue = keyB;
                    block[0] = (char)(block[0] - (block[1] + sum ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + localKeyValue));
                    sum -= 40503;
                }

                decoded[DecodeLocks.index] = block[0];
                decoded[DecodeLocks.index + 1] = block[1];
                DecodeLocks.index += 2;
            }

            return new String(decoded, 0, length);
        }
    }


}
