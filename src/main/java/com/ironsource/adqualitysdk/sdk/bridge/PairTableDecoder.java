/*
 * Evaluates a logical AND of two operand nodes and builds its operator text with decodePairs.
 * decodePairs walks the source two chars at a time. It lowers an equal pair by b; other pairs it
 * splits into a row (char / base) and a column (char % base) and maps through alphabet by a
 * same-column, same-row or rectangle rule. It holds CryptoState.LOCK because the pair coordinates
 * live in shared static CryptoState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.View;

public final class PairTableDecoder extends BinaryExpression {
    private static int ticket = 1;
    private static int cachedIndex;
    /**
     * base is the grid width used for row and column. A zero base would make the division and
     * modulo throw ArithmeticException.
     */
    private static char base = 1;
    private static char[] alphabet = {38};

    public PairTableDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    public final Result evaluate(Environment environment, ScriptContext context) {
        // The && short-circuits, so the right node is not run when the left result is false.
        return new Result(getLeft().run(environment, context).isTrue() && getRight().run(environment, context).isTrue());
    }

    @Override
    public final String getOperator() {
        cachedIndex = (ticket + 85) % 128;
        String operator = decodePairs(Process.getGidForName("") + 3, "''", (byte) (1 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern();
        ticket = (cachedIndex + 43) % 128;
        return operator;
    }

    // Decodes an obfuscated string by substituting character pairs through the alphabet table
    private static String decodePairs(int i, String str, byte b) {
        String str2;
        synchronized (CryptoState.LOCK) {
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] cArr = alphabet;
            char c = base;
            // The output length comes from i, not from str, so str needs at least i chars or the
            // reads throw ArrayIndexOutOfBoundsException.
            char[] cArr2 = new char[i];
            // For an odd i, the last char is handled alone by subtracting b, and i is decremented
            // so the pair loop covers an even count. For example, i = 3 sets position 2 to
            // charArray[2] - b, and the loop handles positions 0 and 1.
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                for (CryptoState.loopIndex = 0; CryptoState.loopIndex < i; CryptoState.loopIndex += 2) {
                    CryptoState.charA = charArray[CryptoState.loopIndex];
                    CryptoState.charB = charArray[CryptoState.loopIndex + 1];
                    if (CryptoState.charA == CryptoState.charB) {
                        cArr2[CryptoState.loopIndex] = (char) (CryptoState.charA - b);
                        cArr2[CryptoState.loopIndex + 1] = (char) (CryptoState.charB - b);
                    } else {
                        // segmentLength holds the first char's row and indexC the second's, while
                        // indexA and indexB hold their columns.
                        CryptoState.segmentLength = CryptoState.charA / c;
                        CryptoState.indexA = CryptoState.charA % c;
                        CryptoState.indexC = CryptoState.charB / c;
                        CryptoState.indexB = CryptoState.charB % c;
                        if (CryptoState.indexA == CryptoState.indexB) {
                            // Same column: both rows move back one with wraparound, so with base
                            // 5, row 0 becomes (0 + 5 - 1) % 5 = 4.
                            CryptoState.segmentLength = ((CryptoState.segmentLength + c) - 1) % c;
                            CryptoState.indexC = ((CryptoState.indexC + c) - 1) % c;
                            int i2 = (CryptoState.segmentLength * c) + CryptoState.indexA;
                            int i3 = (CryptoState.indexC * c) + CryptoState.indexB;
                            cArr2[CryptoState.loopIndex] = cArr[i2];
                            cArr2[CryptoState.loopIndex + 1] = cArr[i3];
                        } else if (CryptoState.segmentLength == CryptoState.indexC) {
                            // Same row: both columns move back one with the same wraparound.
                            CryptoState.indexA = ((CryptoState.indexA + c) - 1) % c;
                            CryptoState.indexB = ((CryptoState.indexB + c) - 1) % c;
                            int i4 = (CryptoState.segmentLength * c) + CryptoState.indexA;
                            int i5 = (CryptoState.indexC * c) + CryptoState.indexB;
                            cArr2[CryptoState.loopIndex] = cArr[i4];
                            cArr2[CryptoState.loopIndex + 1] = cArr[i5];
                        } else {
                            // Otherwise the two columns are swapped: each char keeps its own row
                            // and takes the other's column.
                            int i6 = (CryptoState.segmentLength * c) + CryptoState.indexB;
                            int i7 = (CryptoState.indexC * c) + CryptoState.indexA;
                            cArr2[CryptoState.loopIndex] = cArr[i6];
                            cArr2[CryptoState.loopIndex + 1] = cArr[i7];
                        }
                    }
                }
            }
            str2 = new String(cArr2);
        }
        return str2;
    }
}
