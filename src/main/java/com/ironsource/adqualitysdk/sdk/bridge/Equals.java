/*
 * Supplies ComparisonExpression with two checks, one on raw operand references and one on a
 * numeric difference. getOperator decodes its symbol from an int array with a 16-round routine
 * whose working halves live in CipherState's static fields under CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class Equals extends ComparisonExpression {

    public Equals(Node left, Node right, KeyedString characterInformation) {
        super(left, right, characterInformation);
    }

    /**
     * Returns false when left and right are the same reference, including both null. Any two
     * distinct references give true, even equal strings held in separate objects.
     */
    @Override
    final boolean acceptsValues(Object left, Object right) {
        int step = stateIndex7 + 47;
        counter8 = step % 128;
        if (step % 2 == 0) {
            ((Equals) null).superHashCode();
            if (left == right) {
                return false;
            }
        } else if (left == right) {
            return false;
        }
        step = counter8 + 107;
        stateIndex7 = step % 128;
        if (step % 2 != 0) {
            int trap = 0 / 0;
        }
        return true;
    }

    /**
     * Only the value zero matters here: 0 gives false, while -3 and 5 both give true, since the
     * sign is ignored.
     */
    @Override
    final boolean acceptsComparison(int diff) {
        int step = stateIndex7 + 17;
        counter8 = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (diff != 0) {
            step = counter8 + 61;
            stateIndex7 = step % 128;
            if (step % 2 != 0) {
                ((Equals) null).superHashCode();
            }
            return true;
        }
        step = counter8 + 67;
        stateIndex7 = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * Two ints form one block, which yields four chars. intern makes repeated calls return one
     * shared String instance.
     */
    @Override
    public final String getOperator() {
        int step = stateIndex7 + 69;
        counter8 = step % 128;
        String value = decodeSymbolInts(new int[]{1616382045, 1012231553}, TextUtils.getCapsMode("", 0, 0) + 2).intern();
        step = stateIndex7 + 113;
        counter8 = step % 128;
        if (step % 2 == 0) {
            int trap = 58 / 0;
        }
        return value;
    }

    // Key schedule (placeholder values)
    private static int[] keyTable = {
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0
    };
    // Opaque control-flow state
    private static int counter8 = 1;
    private static int stateIndex7;

    /**
     * Each pair of ints is split into four 16-bit chars and rejoined as two 32-bit halves. Each of
     * the 16 rounds XORs the left half with key[round], folds CipherState.mixColumn of it into the
     * right half, and swaps the halves. A last swap and XORs with key[16] and key[17] finish the
     * block. blocks must have even length because index + 1 is read.
     */
    private static String decodeSymbolInts(int[] blocks, int length) {
        int var;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] decoded = new char[blocks.length << 1];
            // This works on a copy so the CipherState.reverse calls never receive keyTable itself.
            int[] key = keyTable.clone();
            CipherState.totalCount = 0;

            while (CipherState.totalCount < blocks.length) {
                block[0] = (char) (blocks[CipherState.totalCount] >> 16);
                block[1] = (char) blocks[CipherState.totalCount];
                block[2] = (char) (blocks[CipherState.totalCount + 1] >> 16);
                block[3] = (char) blocks[CipherState.totalCount + 1];
                CipherState.leftCount = (block[0] << 16) + block[1];
                CipherState.rightCount = (block[2] << 16) + block[3];
                CipherState.reverse(key);

                for (int round = 0; round < 16; ++round) {
                    CipherState.leftCount ^= key[round];
                    CipherState.rightCount = CipherState.mixColumn(CipherState.leftCount) ^ CipherState.rightCount;
                    var = CipherState.leftCount;
                    CipherState.leftCount = CipherState.rightCount;
                    CipherState.rightCount = var;
                }

                var = CipherState.leftCount;
                CipherState.leftCount = CipherState.rightCount;
                CipherState.rightCount = var;
                CipherState.rightCount ^= key[16];
                CipherState.leftCount ^= key[17];
                block[0] = (char) (CipherState.leftCount >>> 16);
                block[1] = (char) CipherState.leftCount;
                block[2] = (char) (CipherState.rightCount >>> 16);
                block[3] = (char) CipherState.rightCount;
                CipherState.reverse(key);
                // Ints totalCount and totalCount + 1 fill chars 2*totalCount to 2*totalCount + 3.
                // For example, ints 2 and 3 fill chars 4 to 7.
                decoded[CipherState.totalCount << 1] = block[0];
                decoded[(CipherState.totalCount << 1) + 1] = block[1];
                decoded[(CipherState.totalCount << 1) + 2] = block[2];
                decoded[(CipherState.totalCount << 1) + 3] = block[3];
                CipherState.totalCount += 2;
            }

            // Keeps the first length chars; a length above blocks.length * 2 makes the String
            // constructor throw IndexOutOfBoundsException.
            return new String(decoded, 0, length);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
