/*
 * Base for nodes built from two child nodes, which subclasses read through getLeft and getRight.
 * equals and hashCode are null-safe over the two children, and toString joins the children's text
 * with two tokens produced by decode. decode rebuilds a string from the static symbols array
 * through per-position flags, a rotation, an optional reversal and a shift, using the static
 * ShiftDecodeState fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class PairExpression extends Node {
    // Counters that drive the opaque branch conditions.
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * Source characters for decode, which copies the run selected by the start and length in its
     * params.
     */
    private static char[] symbols = {'-', '.'};

    private Node left;

    private Node right;

    /**
     * Package-private, so only code in this package can create pairs; equals and hashCode accept
     * either child being null.
     */
    PairExpression(Node node, Node node2, KeyedString keyedString) {
        super(keyedString);
        this.left = node;
        this.right = node2;
    }

    final Node getLeft() {
        int step = flowState + 27;
        flowCounter = step % 128;
        int parity = step % 2;
        Node node = this.left;
        int nextStep = flowState + 121;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return node;
        }
        ((PairExpression) null).superHashCode();
        return node;
    }

    final Node getRight() {
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        Node node = this.right;
        if (parity == 0) {
            int crash = 7 / 0;
        }
        return node;
    }

    @Override
    public String toString() {
        String result = new StringBuilder().append(getLeft().toString())
                .append(decode("", new int[]{}, false).intern()).append(getRight().toString())
                .append(decode("", new int[]{}, true).intern()).toString();
        int step = flowCounter + 49;
        flowState = step % 128;
        if (step % 2 == 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int step = flowCounter + 119;
            flowState = step % 128;
            int parity = step % 2;
            // Requires the exact same runtime class, so two different subclasses with equal
            // children are never equal.
            if (getClass() == obj.getClass()) {
                PairExpression pairExpression = (PairExpression) obj;
                // A null child matches only a null child; otherwise the child nodes' own equals
                // decides.
                if (this.left != null) {
                    int leftStep = flowState + 61;
                    flowCounter = leftStep % 128;
                    if (leftStep % 2 == 0) {
                        boolean equals = this.left.equals(pairExpression.left);
                        ((PairExpression) null).superHashCode();
                        if (!equals) {
                            return false;
                        }
                    } else if (!this.left.equals(pairExpression.left)) {
                        return false;
                    }
                } else if (pairExpression.left != null) {
                    return false;
                }
                if (this.right != null) {
                    return this.right.equals(pairExpression.right);
                }
                return pairExpression.right == null;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int step = flowCounter + 93;
        flowState = step % 128;
        int parity = step % 2;
        Node node = this.left;
        int rightHash = 0;
        int leftHash;
        if (node != null) {
            int leftStep = flowState + 27;
            flowCounter = leftStep % 128;
            int leftParity = leftStep % 2;
            leftHash = this.left.hashCode();
        } else {
            leftHash = 0;
        }
        // Combines as 31 times the left hash plus the right hash, with null children counting as
        // 0: left hash 2 and right hash 5 give 67.
        int hashCode = leftHash * 31;
        if (this.right != null) {
            int rightStep = flowState + 101;
            flowCounter = rightStep % 128;
            int rightParity = rightStep % 2;
            rightHash = this.right.hashCode();
            int endStep = flowCounter + 9;
            flowState = endStep % 128;
            int endParity = endStep % 2;
        }
        return hashCode + rightHash;
    }

    // Decodes an obfuscated string literal from the symbol table.
    private static String decode(String str, int[] params, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            // ShiftDecodeState.index is static, so every loop over it runs inside this lock.
            synchronized (ShiftDecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = symbols;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ShiftDecodeState.index = 0;
                    char previous = '\0';
                    while (ShiftDecodeState.index < length) {
                        // Each character becomes twice the source char, plus its flag, minus the
                        // previously decoded char: source 10 and 20 with flags 1 and 0 give 21,
                        // then 40 - 21 = 19.
                        if (bytes[ShiftDecodeState.index] == 1) {
                            decoded[ShiftDecodeState.index] = (char) ((chars[ShiftDecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecodeState.index] = (char) ((chars[ShiftDecodeState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftDecodeState.index];
                        ShiftDecodeState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab,
                // because the first two chars move to the end and the rest shift to the front.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after the rotation and before the shift, so the order of these
                // steps fixes which positions the rotation counts from.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < length) {
                        reversed[ShiftDecodeState.index] = chars[(length - ShiftDecodeState.index) - 1];
                        ShiftDecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every character last; a shift of 0 or below leaves them
                // unchanged.
                if (shift > 0) {
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < length) {
                        chars[ShiftDecodeState.index] = (char) (chars[ShiftDecodeState.index] - params[2]);
                        ShiftDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
