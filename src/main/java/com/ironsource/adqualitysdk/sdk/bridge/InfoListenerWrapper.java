/*
 * Wraps a MediaPlayer.OnInfoListener so each info event is passed to an InfoHandler and then to
 * the original listener kept in ValueHolder. The value that onInfo returns comes only from the
 * original listener, or is false when none is held; the handler's boolean plays no part in it. A
 * Throwable from the handler is caught and reported through ErrorReporter.report with two strings
 * from decodeText, and delegation still follows. decodeText runs the same CipherState-locked block
 * routine as the completion wrapper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {

    /**
     * Key table read by decodeText; the block routine indexes entries 0 through 17.
     */
    private static int[] intTable = new int[]{};
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * Callback invoked first on every info event; set only by the constructor.
     */
    private InfoHandler handler;

    /**
     * The what and extra codes are passed unchanged to both the handler and the wrapped listener.
     */
    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        int step = seedA + 57;
        seedB = step % 128;
        int parity = step % 2;
        try {
            handler.handleInfo(this, player, what, extra);
        } catch (Throwable error) {
            // Errors are reported with the last argument false and then dropped, so a failing
            // handler does not change the return value.
            ErrorReporter.report(decodeText(new int[]{}, 23 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                    decodeText(new int[]{}, 27 - View.resolveSize(0, 0)).intern(), error, false);
        }
        // Returning false when no listener is held follows the OnInfoListener contract, where
        // false means the info was not handled.
        if (!(getValue() == null)) {
            int seedA1 = seedA + 11;
            seedB = seedA1 % 128;
            int branch = seedA1 % 2 == 0 ? 89 : 74;
            boolean info = getValue().onInfo(player, what, extra);
            if (branch != 74) {
                try {
                    int fail = 77 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return info;
        }
        return false;
    }

    // Decrypts pairs of ints with a 16-round Feistel network keyed by intTable.
    private static String decodeText(int[] buffer, int length) {
        String result;
        // The static CipherState counters are shared by every caller, so the routine runs under
        // CipherState.lock. The key table is cloned so that reversing it stays local.
        synchronized (CipherState.lock) {
            char[] in = new char[4];
            // Output has two chars per input int. The final String keeps only the first length
            // chars, so length may not exceed 2 * buffer.length.
            char[] out = new char[buffer.length << 1];
            int[] keyTable = intTable.clone();
            CipherState.totalCount = 0;
            while (CipherState.totalCount < buffer.length) {
                in[0] = (char) (buffer[CipherState.totalCount] >> 16);
                in[1] = (char) buffer[CipherState.totalCount];
                in[2] = (char) (buffer[CipherState.totalCount + 1] >> 16);
                in[3] = (char) buffer[CipherState.totalCount + 1];
                // The two 16-bit halves of each input int are recombined into 32-bit left and
                // right words before the rounds.
                CipherState.leftCount = (in[0] << 16) + in[1];
                CipherState.rightCount = (in[2] << 16) + in[3];
                // Reversing before and after each block restores the clone's order, so every block
                // sees the keys in the same reversed sequence.
                CipherState.reverse(keyTable);
                for (int round = 0; round < 16; round++) {
                    CipherState.leftCount = CipherState.leftCount ^ keyTable[round];
                    int mixed = CipherState.mixColumn(CipherState.leftCount) ^ CipherState.rightCount;
                    CipherState.rightCount = CipherState.leftCount;
                    CipherState.leftCount = mixed;
                }
                // Undo the last swap, then whiten with keys 16 and 17 before splitting the words
                // back into chars.
                int swap = CipherState.leftCount;
                CipherState.leftCount = CipherState.rightCount;
                CipherState.rightCount = swap;
                CipherState.rightCount ^= keyTable[16];
                CipherState.leftCount ^= keyTable[17];
                int left = CipherState.leftCount;
                int right = CipherState.rightCount;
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
     * Implemented by the caller; it receives the wrapper and the raw info codes before the wrapped
     * listener does.
     */
    public interface InfoHandler {
        boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra);
    }

    /**
     * Stores the original listener in ValueHolder and the handler used by onInfo.
     */
    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoHandler infoHandler) {
        super(onInfoListener);
        handler = infoHandler;
    }

}
