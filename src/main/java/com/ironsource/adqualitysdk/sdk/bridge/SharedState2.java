package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class SharedState2 {
    public static int counter;
    public static int currentChar;
    public static int key;
    public static final Object lock = new Object();
    public static int position;
    public static int previousChar;
}
