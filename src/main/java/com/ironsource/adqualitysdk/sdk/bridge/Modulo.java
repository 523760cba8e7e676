package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.widget.ExpandableListView;

public final class Modulo extends NumericDecoder {

    public Modulo(Node left, Node right, KeyedString characterInformation) {
        super(left, right, characterInformation);
    }

    @Override
    public final Number combine(Number a, Number b) {
        int step = stateIndex6 + 1;
        counter7 = step % 128;
        if (step % 2 != 0) {
            if (a instanceof Double) {
                return a.doubleValue() % b.doubleValue();
            }
        } else {
            boolean isDouble = a instanceof Double;
            int length = ((Object[]) null).length;
            if (isDouble) {
                return a.doubleValue() % b.doubleValue();
            }
        }
        if (!(b instanceof Double)) {
            if (!(a instanceof Long)) {
                step = counter7 + 77;
                stateIndex6 = step % 128;
                if (step % 2 == 0) {
                    if (b instanceof Long) {
                        return a.longValue() % b.longValue();
                    }
                } else {
                    boolean isLong = b instanceof Long;
                    int trap = 57 / 0;
                    if (isLong) {
                        return a.longValue() % b.longValue();
                    }
                }
                Integer remainder = a.intValue() % b.intValue();
                step = counter7 + 73;
                stateIndex6 = step % 128;
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return remainder;
            }
            return a.longValue() % b.longValue();
        }
        return a.doubleValue() % b.doubleValue();
    }

    @Override
    public final String getOperator() {
        int step = stateIndex6 + 113;
        counter7 = step % 128;
        String value = decodeSymbol(Color.rgb(0, 0, 0) + 16777217, "\u00a3",
                (byte) (125 - ExpandableListView.getPackedPositionChild(0L))).intern();
        step = stateIndex6 + 61;
        counter7 = step % 128;
        if (step % 2 == 0) {
            ((Modulo) null).superHashCode();
        }
        return value;
    }

    // Opaque control-flow state
    private static int stateIndex6;
    private static int counter7 = 1;
    private static char modulus = '\u0001';
    // Substitution table (placeholder values)
    private static char[] keyChars = {'\u0000'};

    private static String decodeSymbol(int len, String encoded, byte shift) {
        char[] keyData = encoded != null ? encoded.toCharArray() : null;
        synchronized (CryptoState.LOCK) {
            char[] input = keyChars;
            char mod = modulus;
            char[] output = new char[len];
                if (len % 2 != 0) {
                    --len;
                    output[len] = (char)((int) keyData[len] - shift);
                }

            if (len > 1) {
                CryptoState.loopIndex = 0;
                while (CryptoState.loopIndex < len) {
                    CryptoState.charA = keyData[CryptoState.loopIndex];
                    CryptoState.charB = keyData[CryptoState.loopIndex + 1];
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

    private int superHashCode() {
        return super.hashCode();
    }
}
