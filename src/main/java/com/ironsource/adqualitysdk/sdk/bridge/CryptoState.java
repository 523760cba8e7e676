package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state used while decoding strings.
 */
public final class CryptoState {
    public static int indexA;
    public static int indexB;
    public static int loopIndex;
    public static int indexC;
    public static int segmentLength;
    public static char charA;
    public static char charB;
    public static final Object LOCK = new Object();
}
