package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class StringDecoderState {
    public static int index;
    public static final Object lock = new Object();
}
