/*
 * Static scratch fields and monitors shared by the decoders. BroadcastSender.decode keeps its
 * counter and character pair here while holding LOCK, because every caller shares one copy of each
 * field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state used while decoding strings.
 */
public final class CryptoState {
    public static int col1;
    public static int index;
    public static int second;
    public static int row1;
    public static int first;
    public static final Object lock = new Object();
    public static int row2;
    public static int col2;
    public static int indexA;
    public static int indexB;
    public static int loopIndex;
    public static int indexC;
    public static int segmentLength;
    public static char charA;
    public static char charB;
    public static final Object LOCK = new Object();
}
