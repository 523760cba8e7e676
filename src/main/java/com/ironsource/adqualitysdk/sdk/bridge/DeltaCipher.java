package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class DeltaCipher {
    public static int count;
    public static int current;
    public static int cursor;
    public static final Object lock = new Object();
    public static int mask;
    public static int previous;
}
