/*
 * Multiplies two numbers for the expression tree; NumericDecoder.evaluate supplies the operands.
 * combine widens the result: a Double on either side gives a double product, otherwise a Long on
 * either side gives a long product, and otherwise it gives an int product. Each call steps the
 * static counters index and counter5 modulo 128, and their parity picks branches. getOperator
 * builds its text with decodeBytes. decodeBytes maps each source unit, read from last to first,
 * through table, subtracts shift, and holds DecodeState.lock because it uses the shared
 * DecodeState length and index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class MultiplyDecoder extends NumericDecoder {
    /**
     * While useBytes is true, decodeBytes takes only the byte branch, and useChars and the
     * int-array path are never reached.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int counter5 = 1;
    private static int index;
    private static int shift = 231;
    /**
     * The table holds one entry, so each byte plus i must equal 0 or the lookup throws
     * ArrayIndexOutOfBoundsException. The subtraction of shift wraps within char.
     */
    private static char[] table = {'\u0111'};

    public MultiplyDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    public final Number combine(Number a, Number b) {
        int i = index + 105;
        counter5 = i % 128;
        if (i % 2 != 0) {
            if (a instanceof Double) {
                // For example, Double 1.5 times Integer 2 returns the double 3.0.
                return a.doubleValue() * b.doubleValue();
            }
        } else {
            boolean isDouble = a instanceof Double;
            // always throws NullPointerException
            int length = ((Object[]) null).length;
            if (isDouble) {
                return a.doubleValue() * b.doubleValue();
            }
        }
        // This is reached when a is not a Double. If b is a Double, the product is still a double.
        if (!(b instanceof Double)) {
            if (!(a instanceof Long)) {
                int i2 = counter5 + 103;
                index = i2 % 128;
                if (i2 % 2 != 0) {
                    boolean isLong = b instanceof Long;
                    // always throws NullPointerException
                    ((MultiplyDecoder) null).superHashCode();
                    if (!isLong) {
                        // This is reached only when neither side is Double or Long, so Float or
                        // Short operands are truncated to int first: Float 1.5 times Integer 2
                        // gives 1 * 2 = 2. The int product wraps on overflow: 65536 * 65536 gives
                        // 0.
                        return a.intValue() * b.intValue();
                    }
                } else if (!(b instanceof Long)) {
                    return a.intValue() * b.intValue();
                }
            }
            // If either side is a Long the product is long: Integer 3 times Long 4 gives Long 12.
            // It also wraps silently beyond the long range.
            Long l = a.longValue() * b.longValue();
            int i3 = counter5 + 89;
            index = i3 % 128;
            if (i3 % 2 != 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
                return l;
            }
            return l;
        }
        return a.doubleValue() * b.doubleValue();
    }

    @Override
    public final String getOperator() {
        int i = counter5 + 73;
        index = i % 128;
        String operator = decodeBytes(i % 2 == 0 ? Color.blue(0) + 127 : 45 / Color.blue(0), null, null, "").intern();
        index = (counter5 + 51) % 128;
        return operator;
    }

    // Decodes an obfuscated string by reversed lookup in the table
    private static String decodeBytes(int i, String str, int[] iArr, String str2) {
        String str3;
        try {
            synchronized (DecodeState.lock) {
                char[] tableArray = table;
                int modifier = shift;
                if (useBytes) {
                    // ISO-8859-1 yields one byte per char. Java bytes are signed, so chars above
                    // 127 become negative and move the table index down. A null str2 makes
                    // bytes.length throw.
                    byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
                    DecodeState.length = bytes.length;

                    char[] decoded = new char[DecodeState.length];
                    DecodeState.index = 0;

                    while (DecodeState.index < DecodeState.length) {
                        // The source is read back to front, so output char 0 comes from the last
                        // byte. For bytes {b0, b1} the result is table[b1 + i] - shift followed by
                        // table[b0 + i] - shift.
                        decoded[DecodeState.index] = (char) (tableArray[bytes[DecodeState.length - 1 - DecodeState.index] + i] - modifier);
                        DecodeState.index++;
                    }

                    str3 = new String(decoded);
                } else if (useChars) {
                    char[] chars = (str != null) ? str.toCharArray() : null;
                    DecodeState.length = chars.length;

                    char[] decoded = new char[DecodeState.length];
                    DecodeState.index = 0;

                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (tableArray[chars[DecodeState.length - 1 - DecodeState.index] - i] - modifier);
                        DecodeState.index++;
                    }

                    str3 = new String(decoded);
                } else {
                    int[] ints = iArr;
                    DecodeState.length = ints.length;

                    char[] decoded = new char[DecodeState.length];
                    DecodeState.index = 0;

                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (tableArray[ints[DecodeState.length - 1 - DecodeState.index] - i] - modifier);
                        DecodeState.index++;
                    }

                    str3 = new String(decoded);
                }
            }
            return str3;
        } catch (Throwable th) {
            // This lets the checked UnsupportedEncodingException from getBytes escape as is.
            throw rethrowUnchecked(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
