package com.ironsource.adqualitysdk.sdk.bridge;

public final class CipherState {

    public static int totalCount;
    public static int leftCount;
    public static int rightCount;

    public static final Object lock = new Object();

    public static void reverse(int[] data) {
        for (int i = 0; i < data.length / 2; i++) {
            int tmp = data[i];
            data[i] = data[data.length - i - 1];
            data[data.length - i - 1] = tmp;
        }
    }

    public static int mixColumn(int data) {
        CipherTables tables = CipherTables.instance;
        return
                (tables.tables[0][data >>> 24] + tables.tables[1][(data >>> 16) & 0xff] ^
                tables.tables[2][(data >>> 8) & 0xff]) + tables.tables[3][data & 0xff];
    }

}
