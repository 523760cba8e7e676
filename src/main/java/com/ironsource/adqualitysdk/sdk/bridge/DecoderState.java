package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class DecoderState {
    public static final Object LOCK = new Object();
    public static int count;
    public static int current;
    public static int index;
    public static int key;
    public static final Object lock = new Object();
    public static int previous;
}
