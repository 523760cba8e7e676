package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class StringKeys {
    public static int idx;
    public static int index;
    public static int key;
    public static final Object lock = new Object();
}
