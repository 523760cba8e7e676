/*
 * Reorders a char array by the bits of a 64-bit seed, and holds the lock objects and static
 * scratch integers that decoders in other classes share while they hold a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Decryption helper for scrambled text
 */
public final class CharPermuter {
    /**
     * Char i goes to the front slots 0 to 3 when bit i of seed equals pass, and otherwise to index
     * 4 onward until that region fills; arrays of four chars or fewer are copied unchanged.
     * Example: six chars, pass 1, bits 0,1,1,0,1,1 give s1 s2 s4 s5 s0 s3.
     */
    public static char[] permute(long seed, char[] source, int pass) {
        char[] out = new char[source.length];
        int leftForward = 0;
        int rightBackward = 4; // remaining characters are placed from index 4 on

        for (int i = 0; i < source.length; i++) {
            long bit = (seed >>> i) & 1;

            if ((bit == pass && leftForward < 4) ||
                rightBackward >= source.length) {

                out[leftForward++] = source[i];   // first four slots
            } else {
                out[rightBackward++] = source[i];
            }
        }
        return out;
    }

    public static final Object LOCK = new Object();
    public static final Object lock = new Object();
    public static int temp, index, position, offset;
}
