package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class BinaryExpression extends Node {
    // Counters that drive the opaque branch conditions.
    private static int flowCounter = 1;
    private static int flowState = 0;
    private static char gridSize = '\u0001';
    private static char[] alphabet = {' '};
    private Node left;
    private Node right;

    public BinaryExpression(Node left, Node right, KeyedString keyedString) {
        super(keyedString);
        this.left = left;
        this.right = right;
    }

    public final Node getLeft() {
        int step = flowState + 3;
        flowCounter = step % 128;
        int parity = step % 2;
        Node node = this.left;
        int nextStep = flowCounter + 69;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            return node;
        }
        int crash = 17 / 0;
        return node;
    }

    public final Node getRight() {
        int step = flowState + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        Node node = this.right;
        int nextStep = flowState + 87;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return node;
        }
        int crash = 48 / 0;
        return node;
    }

    @Override
    public String toString() {
        String result = new StringBuilder().append(this.left)
                .append(decode(-ExpandableListView.getPackedPositionChild(0L), "~", (byte) (View.resolveSize(0, 0) + 94)).intern())
                .append(getOperator())
                .append(decode(1 - (ViewConfiguration.getScrollBarSize() >> 8), "~",
                        (byte) (94 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern())
                .append(this.right).toString();
        int step = flowCounter + 125;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((BinaryExpression) null).superHashCode();
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            int step = flowState + 107;
            flowCounter = step % 128;
            int parity = step % 2;
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            BinaryExpression binaryExpression = (BinaryExpression) obj;
            if (this.left != null ? !this.left.equals(binaryExpression.left) : binaryExpression.left != null) {
                int step = flowCounter + 93;
                flowState = step % 128;
                int parity = step % 2;
                return false;
            }
            Node node = this.right;
            if (node != null) {
                return node.equals(binaryExpression.right);
            }
            if (binaryExpression.right == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int leftHash;
        if (this.left == null) {
            int step = flowCounter + 115;
            flowState = step % 128;
            int parity = step % 2;
            leftHash = 0;
        } else {
            int step = flowCounter + 83;
            flowState = step % 128;
            if (step % 2 != 0) {
                leftHash = this.left.hashCode();
                ((BinaryExpression) null).superHashCode();
            } else {
                leftHash = this.left.hashCode();
            }
        }
        return (leftHash * 31) + (this.right != null ? this.right.hashCode() : 0);
    }

    // Decodes an obfuscated string literal with a grid substitution over character pairs.
    private static String decode(int length, String str, byte shift) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CryptoState.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (charArray[length] - shift);
            }
            if (length > 1) {
                CryptoState.index = 0;
                while (CryptoState.index < length) {
                    CryptoState.first = charArray[CryptoState.index];
                    CryptoState.second = charArray[CryptoState.index + 1];
                    if (CryptoState.first == CryptoState.second) {
                        out[CryptoState.index] = (char) (CryptoState.first - shift);
                        out[CryptoState.index + 1] = (char) (CryptoState.second - shift);
                    } else {
                        CryptoState.row1 = CryptoState.first / size;
                        CryptoState.col1 = CryptoState.first % size;
                        CryptoState.row2 = CryptoState.second / size;
                        CryptoState.col2 = CryptoState.second % size;
                        if (CryptoState.col1 == CryptoState.col2) {
                            CryptoState.row1 = (CryptoState.row1 + size - 1) % size;
                            CryptoState.row2 = (CryptoState.row2 + size - 1) % size;
                            int firstIndex = CryptoState.row1 * size + CryptoState.col1;
                            int secondIndex = CryptoState.row2 * size + CryptoState.col2;
                            out[CryptoState.index] = table[firstIndex];
                            out[CryptoState.index + 1] = table[secondIndex];
                        } else if (CryptoState.row1 == CryptoState.row2) {
                            CryptoState.col1 = (CryptoState.col1 + size - 1) % size;
                            CryptoState.col2 = (CryptoState.col2 + size - 1) % size;
                            int firstIndex = CryptoState.row1 * size + CryptoState.col1;
                            int secondIndex = CryptoState.row2 * size + CryptoState.col2;
                            out[CryptoState.index] = table[firstIndex];
                            out[CryptoState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CryptoState.row1 * size + CryptoState.col2;
                            int secondIndex = CryptoState.row2 * size + CryptoState.col1;
                            out[CryptoState.index] = table[firstIndex];
                            out[CryptoState.index + 1] = table[secondIndex];
                        }
                    }
                    CryptoState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    public abstract String getOperator();

    private int superHashCode() {
        return super.hashCode();
    }
}
