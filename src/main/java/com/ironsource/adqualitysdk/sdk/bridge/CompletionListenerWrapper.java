/*
 * Wraps a MediaPlayer.OnCompletionListener so each completion event goes first to a
 * CompletionHandler and then to the original listener held by ValueHolder. A Throwable from the
 * handler is caught and reported through ErrorReporter.report with two strings built by
 * decodeText, and the original listener is still called. When no listener is held, only the
 * handler is notified. decodeText turns int pairs into text with a Feistel-style block routine,
 * working on a cloned key table under CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewConfiguration;

public final class CompletionListenerWrapper extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {


    /**
     * The handler runs first, then the wrapped listener gets the same player.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        int fallback = 67;
        try {
            handler.handleCompletion(this, player);
            int next = seedA + 67;
            seedB = next % 128;
            int parity = next % 2;
        } catch (Throwable error) {
            // The error is reported with the fourth argument false and is not rethrown, so a
            // failing handler still lets the original listener run.
            ErrorReporter.report(decodeText(new int[16], 29 - View.getDefaultSize(0, 0)).intern(),
                    decodeText(new int[18], 33 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), error, false);
        }
        // The 47/fallback pair only encodes a null test: delegation happens exactly when the
        // holder has a listener.
        if ((getValue() != null ? 47 : fallback) == 47) {
            int seedA3 = seedB + 41;
            seedA = seedA3 % 128;
            int parityA = seedA3 % 2;
            getValue().onCompletion(player);
            int seedB1 = seedA + 87;
            seedB = seedB1 % 128;
            int parityB = seedB1 % 2;
        }

    }

    // Decrypts pairs of ints with a 16-round Feistel network keyed by intTable.
    private static String decodeText(int[] buffer, int length) {
        String result;
        // CipherState's counters are static and shared, so the whole routine holds
        // CipherState.lock. keyTable is a clone, so reverse() never reorders intTable itself.
        synchronized (CipherState.lock) {
            char[] in = new char[4];
            // Each pair of input ints becomes four chars, so out holds twice buffer.length chars.
            // Because each step reads buffer[i] and buffer[i + 1], buffer needs an even length.
            // Example: 16 ints give 32 chars, and the returned string keeps only the first length
            // of them.
            char[] out = new char[buffer.length << 1];
            int[] keyTable = intTable.clone();
            CipherState.totalCount = 0;
            while (CipherState.totalCount < buffer.length) {
                // Each int is split into its high and low 16 bits, and the halves are rejoined
                // into the left and right 32-bit words.
                in[0] = (char) (buffer[CipherState.totalCount] >> 16);
                in[1] = (char) buffer[CipherState.totalCount];
                in[2] = (char) (buffer[CipherState.totalCount + 1] >> 16);
                in[3] = (char) buffer[CipherState.totalCount + 1];
                CipherState.leftCount = (in[0] << 16) + in[1];
                CipherState.rightCount = (in[2] << 16) + in[3];
                // The key order is reversed before the rounds and reversed back afterwards, so
                // every block runs its 16 rounds with the keys in reversed order.
                CipherState.reverse(keyTable);
                // Each round XORs the left word with the round key, passes it through mixColumn,
                // XORs in the right word, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.leftCount = CipherState.leftCount ^ keyTable[round];
                    int mixed = CipherState.mixColumn(CipherState.leftCount) ^ CipherState.rightCount;
                    CipherState.rightCount = CipherState.leftCount;
                    CipherState.leftCount = mixed;
                }
                // The swap undoes the last round's swap; keys 16 and 17 then whiten the right and
                // left words, so intTable needs at least 18 entries.
                int swap = CipherState.leftCount;
                CipherState.leftCount = CipherState.rightCount;
                CipherState.rightCount = swap;
                CipherState.rightCount ^= keyTable[16];
                CipherState.leftCount ^= keyTable[17];
                int left = CipherState.leftCount;
                int right = CipherState.rightCount;
                // An unsigned shift splits the output words back into chars, so no sign bits
                // spread into the high char.
                in[0] = (char) (CipherState.leftCount >>> 16);
                in[1] = (char) CipherState.leftCount;
                in[2] = (char) (CipherState.rightCount >>> 16);
                in[3] = (char) CipherState.rightCount;
                CipherState.reverse(keyTable);
                out[CipherState.totalCount << 1] = in[0];
                out[(CipherState.totalCount << 1) + 1] = in[1];
                out[(CipherState.totalCount << 1) + 2] = in[2];
                out[(CipherState.totalCount << 1) + 3] = in[3];
                CipherState.totalCount += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    /**
     * Static counters shared by all instances and advanced modulo 128 by onCompletion.
     */
    private static int seedA = 1;
    private static int seedB = 0;

    private CompletionHandler handler;

    /**
     * Key table for decodeText: entries 0 to 15 are round keys, and entries 16 and 17 are the
     * final whitening keys.
     */
    private static int[] intTable = new int[18];

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener, CompletionHandler completionHandler) {
        super(onCompletionListener);
        handler = completionHandler;
    }

    /**
     * Caller-supplied callback that sees each completion before the original listener, together
     * with this wrapper.
     */
    public interface CompletionHandler {
        void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer player);
    }

}
