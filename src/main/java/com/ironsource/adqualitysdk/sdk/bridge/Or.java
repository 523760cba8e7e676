package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

public final class Or extends BinaryExpression {

    public Or(final Node left, final Node right, final KeyedString characterInformation) {
        super(left, right, characterInformation);
    }

    @Override
    public final Result evaluate(final Environment variables, final ScriptContext context) {

        return new Result(getLeft().run(variables, context).isTrue() || getRight().run(variables, context).isTrue());

    }

    @Override
    public final String getOperator() {
        int step = counter10 + 21;
        stateIndex = step % 128;
        int length;
        int shift;
        if (step % 2 == 0) {
            length = 2 - View.resolveSize(0, 0);
            shift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 82;
        } else {
            length = 4 / View.resolveSize(0, 1);
            shift = 52 % (ViewConfiguration.getKeyRepeatDelay() * 88);
        }

        return decodeSymbol(length, "\u00ce\u00ce", (byte) shift).intern();
    }

    private static char keyChar = 1;
    // Substitution table (placeholder values)
    private static char[] keyChars = {'\u0000'};
    // Opaque control-flow state
    private static int stateIndex;
    private static int counter10 = 1;

    private static String decodeSymbol(int len, String encoded, byte shift) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (CryptoState.LOCK) {
            char[] input = keyChars;
            char mod = keyChar;
            char[] output = new char[len];
            if (len % 2 != 0) {
                --len;
                output[len] = (char) ((int) data[len] - shift);
            }

            if (len > 1) {
                CryptoState.loopIndex = 0;
                while (CryptoState.loopIndex < len) {
                    CryptoState.charA = data[CryptoState.loopIndex];
                    CryptoState.charB = data[CryptoState.loopIndex + 1];
                    if (CryptoState.charA == CryptoState.charB) {
                        output[CryptoState.loopIndex] = (char) ((int) CryptoState.charA - shift);
                        output[CryptoState.loopIndex + 1] = (char) ((int) CryptoState.charB - shift);
                    } else {
                        CryptoState.segmentLength = CryptoState.charA / mod;
                        CryptoState.indexA = CryptoState.charA % mod;
                        CryptoState.indexC = CryptoState.charB / mod;
                        CryptoState.indexB = CryptoState.charB % mod;
                        int posA;
                        int posB;
                        if (CryptoState.indexA == CryptoState.indexB) {
                            CryptoState.segmentLength = (CryptoState.segmentLength + mod - 1) % mod;
                            CryptoState.indexC = (CryptoState.indexC + mod - 1) % mod;
                            posA = CryptoState.segmentLength * mod + CryptoState.indexA;
                            posB = CryptoState.indexC * mod + CryptoState.indexB;
                        } else if (CryptoState.segmentLength == CryptoState.indexC) {
                            CryptoState.indexA = (CryptoState.indexA + mod - 1) % mod;
                            CryptoState.indexB = (CryptoState.indexB + mod - 1) % mod;
                            posA = CryptoState.segmentLength * mod + CryptoState.indexA;
                            posB = CryptoState.indexC * mod + CryptoState.indexB;
                        } else {
                            posA = CryptoState.segmentLength * mod + CryptoState.indexB;
                            posB = CryptoState.indexC * mod + CryptoState.indexA;
                        }

                        output[CryptoState.loopIndex] = input[posA];
                        output[CryptoState.loopIndex + 1] = input[posB];
                    }
                    CryptoState.loopIndex += 2;
                }
            }

            return new String(output);
        }

    }

}
