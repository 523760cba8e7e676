package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class CharDecoderState {
    public static int counter;
    public static int index;
    public static final Object lock = new Object();
    public static int sCursor;
    public static final Object sTable = new Object();
}
