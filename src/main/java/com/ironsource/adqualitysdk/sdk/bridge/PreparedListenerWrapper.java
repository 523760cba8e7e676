/*
 * Wraps a MediaPlayer.OnPreparedListener so that when a player finishes preparing, a
 * PreparedHandler is told first and the original listener from ValueHolder second. A Throwable
 * from the handler is caught, reported through ErrorReporter.report with two strings from
 * decodeText, and not rethrown, so the original listener still gets the event. With no listener
 * held, only the handler is called. decodeText builds text in reverse from the static charTable
 * under DecodeState.lock, choosing its source array by two static flags.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;

public final class PreparedListenerWrapper extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    /**
     * Static counters shared by all instances; onPrepared steps them modulo 128, and its first
     * parity picks one of two handler call paths.
     */
    private static int prepSeedA = 1;
    private static int prepSeedB = 0;
    /**
     * Callback given the prepared event before the wrapped listener.
     */
    private PreparedHandler handler;

    /**
     * The handler and the wrapped listener both receive the same MediaPlayer instance.
     */
    @Override
    public final void onPrepared(MediaPlayer player) {
        int prepA = prepSeedA + 121;
        prepSeedB = prepA % 128;
        int branch = prepA % 2 != 0 ? 38 : 91;
        int none = 0;
        try {
            if (branch != 91) {
                handler.handlePrepared(this, player);
                int fail = ((Object[]) null).length;
            } else {
                handler.handlePrepared(this, player);
            }
        } catch (Throwable error) {
            // ErrorReporter gets the error with the flag false; nothing is rethrown.
            ErrorReporter.report(decodeText(127 - TextUtils.getTrimmedLength(""), null, null, "").intern(),
                    decodeText(-16777089 - Color.rgb(0, 0, 0), null, null, "").intern(), error, false);
        }
        // Delegation runs only when the holder has a listener; the 1/none values just encode that
        // null test.
        if ((getValue() == null ? 1 : none) != 1) {
            int prepB = prepSeedB + 77;
            prepSeedA = prepB % 128;
            int parity = prepB % 2;
            getValue().onPrepared(player);
        }
    }

    // Rebuilds a string in reverse order from the static character table.
    private static String decodeText(int offset, String charText, int[] codes, String byteText) {
        byte[] bytes;
        char[] chars;
        try {
            // Source arrays are built only from non-null inputs. A null input leaves its array
            // null, and only the branch selected by useByteSource and useIntSource reads an array.
            if (byteText != null) {
                bytes = byteText.getBytes("");
            } else {
                bytes = null;
            }
            if (charText != null) {
                chars = charText.toCharArray();
            } else {
                chars = null;
            }
            // DecodeState.length and DecodeState.index are shared statics used as loop counters,
            // so the lock keeps two decodes from interleaving.
            synchronized (DecodeState.lock) {
                char[] table = charTable;
                int shift = decodeOffset;
                // The byte branch adds offset to each byte to find the table slot, while the char
                // and int branches subtract offset. Each branch reads its source last to first:
                // for a source [p, q, r], the output takes the table slots from r, then q, then p,
                // each minus decodeOffset.
                if (useByteSource) {
                    char[] result = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = (char) ((long) (table[offset + ((int) bytes[(DecodeState.length - 1) - DecodeState.index])] - shift));
                        DecodeState.index++;
                    }
                    return new String(result);
                } else if (useIntSource) {
                    char[] result = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = (char) ((long) (table[chars[(DecodeState.length - 1) - DecodeState.index] - offset] - shift));
                        DecodeState.index++;
                    }
                    return new String(result);
                } else {
                    char[] result = new char[DecodeState.length = codes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = (char) ((long) (table[codes[(DecodeState.length - 1) - DecodeState.index] - offset] - shift));
                        DecodeState.index++;
                    }
                    return new String(result);
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast through the erased type parameter lets a checked Throwable escape without
     * a throws clause. The return type lets the caller end the path with throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * decodeOffset is subtracted from each looked-up table char; the flags choose the decode
     * source.
     */
    private static int decodeOffset = 133;
    private static boolean useByteSource = true;
    private static boolean useIntSource = true;
    private static char[] charTable = {};

    /**
     * Stores the listener to delegate to and the handler that runs first.
     */
    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedHandler preparedHandler) {
        super(onPreparedListener);
        handler = preparedHandler;
    }

    /**
     * Caller-supplied observer of prepared events; it receives this wrapper as well as the player.
     */
    public interface PreparedHandler {
        void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player);
    }

}
