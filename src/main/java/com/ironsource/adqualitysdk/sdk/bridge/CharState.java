/*
 * The static fields are shared by the whole process, so two decodes running at once would
 * overwrite each other's values unless both hold the same one of the two locks, LOCK or lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state shared by the string decoders; guarded by its lock.
public final class CharState {
    public static final Object LOCK = new Object();
    public static int charA;
    public static int charB;
    public static int colA;
    public static int colB;
    public static int indexA;
    public static int indexB;
    public static int indexC;
    public static final Object lock = new Object();
    public static int loopIndex;
    public static int position;
    public static int rowA;
    public static int rowB;
    public static int segmentLength;
}
