package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class CharStringCipher {
    public static final Object LOCK = new Object();
    public static int index;
}
