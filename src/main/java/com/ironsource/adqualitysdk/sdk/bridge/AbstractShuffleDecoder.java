/*
 * Provides a comparison-expression base whose acceptsValues always ends by throwing a
 * RuntimeException. The exception message puts two strings from decodeShuffle around the left and
 * right operands. decodeShuffle copies a slice of the static table and can then apply four steps,
 * in this order: a bit-unfolding pass driven by a byte array, a left rotation, a reversal and a
 * subtraction. It holds ByteCipherState.lock because it uses the shared ByteCipherState.index as
 * its loop counter. Subclasses supply acceptsComparison and getOperator.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class AbstractShuffleDecoder extends ComparisonExpression {
    /**
     * The table is empty, so only a slice with offset 0 and length 0 is in range. Any other slice
     * makes System.arraycopy throw IndexOutOfBoundsException.
     */
    private static char[] table = new char[0];

    public AbstractShuffleDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    final boolean acceptsValues(Object left, Object right) {
        // Both calls pass a null source and zeros for offset, length, shift and rotation, so only
        // the copy runs, plus the reversal for the first call. The message is the first result,
        // then the left operand, then the second result, then the right operand.
        throw new RuntimeException(decodeShuffle(null, new int[]{0, 0, 0, 0}, true).intern() + left + decodeShuffle(null, new int[]{0, 0, 0, 0}, false).intern() + right);
    }

    // Decodes an obfuscated string from the table: bit unfolding, rotation, optional reversal and shift
    private static String decodeShuffle(String paramString, int[] paramArrayOfInt, boolean paramBoolean) {
        try {
            // The bit-unfolding pass runs only for a non-null source; both callers here pass null,
            // so arrayOfByte stays null.
            byte[] arrayOfByte = paramString != null ? paramString.getBytes("") : null;
            synchronized (ByteCipherState.lock) {
                // The int array is laid out as offset into table, slice length, amount to
                // subtract, and rotation, in that order.
                int baseOffset = paramArrayOfInt[0];
                int length = paramArrayOfInt[1];
                int shift = paramArrayOfInt[2];
                int rotation = paramArrayOfInt[3];
                char[] arrayOfChar1 = table;
                char[] arrayOfChar2 = new char[length];
                System.arraycopy(arrayOfChar1, baseOffset, arrayOfChar2, 0, length);
                if (arrayOfByte != null) {
                    char[] arrayOfChar = new char[length];
                    ByteCipherState.index = 0;
                    char c = '\000';
                    while (ByteCipherState.index < length) {
                        if (arrayOfByte[ByteCipherState.index] == 1) {
                            // Each output char is twice the table char, plus 1 when the source
                            // byte equals 1, minus the previous output char. For example, table
                            // char 5, byte 1 and previous 3 give 10 + 1 - 3 = 8. Any byte other
                            // than 1 counts as 0.
                            arrayOfChar[ByteCipherState.index] = (char) ((arrayOfChar2[ByteCipherState.index] << 1) + 1 - c);
                        } else {
                            arrayOfChar[ByteCipherState.index] = (char) ((arrayOfChar2[ByteCipherState.index] << 1) - c);
                        }
                        c = arrayOfChar[ByteCipherState.index];
                        ByteCipherState.index++;
                    }
                    arrayOfChar2 = arrayOfChar;
                }
                if (rotation > 0) {
                    char[] arrayOfChar = new char[length];
                    System.arraycopy(arrayOfChar2, 0, arrayOfChar, 0, length);
                    // This moves the first rotation chars to the end: length 5 with rotation 2
                    // turns "abcde" into "cdeab". A rotation larger than length makes k negative,
                    // and arraycopy throws.
                    int k = length - rotation;
                    System.arraycopy(arrayOfChar, 0, arrayOfChar2, k, rotation);
                    System.arraycopy(arrayOfChar, rotation, arrayOfChar2, 0, k);
                }
                if (paramBoolean) {
                    char[] arrayOfChar = new char[length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        arrayOfChar[ByteCipherState.index] = arrayOfChar2[length - ByteCipherState.index - 1];
                        ByteCipherState.index++;
                    }
                    arrayOfChar2 = arrayOfChar;
                }
                if (shift > 0) {
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        // This reads paramArrayOfInt[2], the same value as shift, and lowers every
                        // char by it.
                        arrayOfChar2[ByteCipherState.index] = (char) (arrayOfChar2[ByteCipherState.index] - paramArrayOfInt[2]);
                        ByteCipherState.index++;
                    }
                }
                String str = new String(arrayOfChar2);
                return str;
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as those getBytes can throw, pass through unchanged without
            // a throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
