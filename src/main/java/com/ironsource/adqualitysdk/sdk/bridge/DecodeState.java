package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class DecodeState {
    public static final Object LOCK = new Object();
    public static int current;
    public static int index;
    public static int length;
    public static final Object lock = new Object();
    public static int shift;
}
