/*
 * Subtraction node that derives a numeric result whose type follows its operands. getOperator gets
 * its symbol from decryptString, the same pair-wise round routine Add uses but with its own keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;

public final class Subtract extends NumericDecoder {

    public Subtract(Node left, Node right, KeyedString characterInformation) {
        super(left, right, characterInformation);
    }

    @Override
    public final Number combine(Number a, Number b) {
        int step = stateIndex5 + 75;
        counter6 = step % 128;
        // Double beats Long beats int. For example, 5 - 2.5 gives 2.5 and 5L - 2 gives 3L. Two
        // int-sized operands give an int that wraps, so Integer.MIN_VALUE - 1 gives
        // Integer.MAX_VALUE.
        if (!(a instanceof Double) && !(b instanceof Double)) {
            if (a instanceof Long || b instanceof Long) {
                return a.longValue() - b.longValue();
            }
            return a.intValue() - b.intValue();
        }
        Double result = a.doubleValue() - b.doubleValue();
        step = stateIndex5 + 109;
        counter6 = step % 128;
        return result;
    }

    @Override
    public final String getOperator() {
        int step = stateIndex5 + 23;
        counter6 = step % 128;
        return (step % 2 == 0
                ? decryptString("\u6e97\u9eef", 0 - Gravity.getAbsoluteGravity(0, 0))
                : decryptString("\u6e97\u9eef", Gravity.getAbsoluteGravity(0, 0) + 1)).intern();
    }

    // Opaque control-flow state
    private static int counter6 = 1;
    private static int stateIndex5;
    private static char keyA = '\u9204';
    private static char keyB = '\u0f2b';
    private static char keyC = '\u06c1';
    private static char keyD = '\ufe1f';

    /**
     * Runs 16 rounds per pair of chars, starting the sum at 58224 and lowering it by 40503 each
     * round. Unlike Add, keyB feeds the first update and keyD the second. Input must have even
     * length, and only the first length chars are kept.
     */
    private static String decryptString(String encoded, int length) {
        int sum;
        int round;
        int localKeyValue;
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // Locks DecodeLocks because its index field is a static cursor that Add's decoder also
        // resets and advances.
        synchronized (DecodeLocks.lock) {
            char[] decoded = new char[input.length];
            DecodeLocks.index = 0;
            char[] block = new char[2];
            while (DecodeLocks.index < input.length) {
                block[0] = input[DecodeLocks.index];
                block[1] = input[DecodeLocks.index + 1];
                sum = 58224;
                for (round = 0; round < 16; ++round) {
                    localKeyValue = keyB;
                    block[1] = (char) (block[1] - (block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + localKeyValue));
                    localKeyValue = keyD;
                    block[0] = (char) (block[0] - (block[1] + sum ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + localKeyValue));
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
