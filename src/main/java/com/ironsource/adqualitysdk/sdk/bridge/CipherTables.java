package com.ironsource.adqualitysdk.sdk.bridge;

// The substitution tables that CipherState's round function reads.
public final class CipherTables {
    public static final CipherTables instance = new CipherTables();

    public final int[][] tables = new int[4][256];
}
