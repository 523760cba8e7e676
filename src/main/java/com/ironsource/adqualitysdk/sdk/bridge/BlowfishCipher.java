/*
 * Encrypts or decrypts one 64-bit block, given as two 32-bit halves, with a Feistel network whose
 * round function mixes four S-box lookups, and writes the two result halves into out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlowfishCipher {
    public static void cryptBlock(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] out) {
        // Decryption runs the same rounds with the subkey array reversed in place, then reverses
        // it back at the end, so any caller sharing that array sees it changed during the call.
        if (!encrypt) {
            reverseArray(subkeys);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ subkeys[round];
            int partial = (sBoxes[0][mixed >>> 24] + sBoxes[1][(mixed >>> 16) & 255]) ^ sBoxes[2][(mixed >>> 8) & 255];
            round++;
            left = right ^ (sBoxes[3][mixed & 255] + partial);
            right = mixed;
        }
        int outRight = left ^ subkeys[subkeys.length - 2];
        int outLeft = right ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverseArray(subkeys);
        }
        out[0] = outLeft;
        out[1] = outRight;
    }

    private static void reverseArray(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int swap = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = swap;
        }
    }
}
