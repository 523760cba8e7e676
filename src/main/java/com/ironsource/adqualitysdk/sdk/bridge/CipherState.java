/*
 * Holds shared static scratch fields and two lock objects, plus two helpers: reverse flips an int
 * array in place, and mixColumn folds four table lookups keyed by the bytes of an int.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CipherState {
    public static int loopIndex;
    public static int position;
    public static int left;
    public static int right;
    public static char current;
    public static int index;
    public static char value;
    public static char temp;
    public static char lastChar;
    public static int count;
    public static final Object LOCK = new Object();

    public static int totalCount;
    public static int leftCount;
    public static int rightCount;

    public static final Object lock = new Object();

    /**
     * Swaps elements from both ends toward the middle, so an odd-length array keeps its middle
     * element, e.g. {1,2,3} becomes {3,2,1}; an empty array is left as is.
     */
    public static void reverse(int[] data) {
        for (int i = 0; i < data.length / 2; i++) {
            int tmp = data[i];
            data[i] = data[data.length - i - 1];
            data[data.length - i - 1] = tmp;
        }
    }

    public static int mixColumn(int data) {
        CipherTables tables = CipherTables.instance;
        // Each byte of data indexes its own table at 0 to 255. Because of Java operator
        // precedence, the first two lookups are added, the sum is XORed with the third, and the
        // fourth is then added.
        return
                (tables.tables[0][data >>> 24] + tables.tables[1][(data >>> 16) & 0xff] ^
                tables.tables[2][(data >>> 8) & 0xff]) + tables.tables[3][data & 0xff];
    }

}
