package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class Building {
    public static int first;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    public static final Object lock = new Object();
    public static int second;
    public static int secondColumn;
    public static int secondRow;
}
