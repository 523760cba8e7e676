package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoder; guarded by lock.
public final class DecodeBuffer {
    public static int key;
    public static int counter;
    public static char currentChar;
    public static byte keyByte;
    public static int index;
    public static char previousChar;
    public static int position;
    public static final Object lock = new Object();
}
