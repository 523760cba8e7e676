/*
 * Public mutable static counters plus one final lock object, with no behaviour of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static int decodeSeed;
    public static int index;
    public static int decodeIndex;
    public static int multiplier;
    public static int sharedA = 0;
    public static int sharedB = 0;
    public static final Object lock = new Object();
}
