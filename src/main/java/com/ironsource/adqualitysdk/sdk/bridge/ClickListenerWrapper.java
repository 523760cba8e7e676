/*
 * Wraps a View.OnClickListener so that each click goes first to a ClickHandler and then to the
 * original listener kept in the ValueHolder. The handler receives this wrapper and the clicked
 * view. Any Throwable thrown inside the handler step is caught and passed to ErrorReporter.report
 * with two strings built by decodeText. The original listener is still called after that. When the
 * holder's value is null, only the handler sees the click.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {

    /**
     * Static step counters shared by every instance; onClick advances them modulo 128 and uses the
     * parity to pick one of its two handler call paths.
     */
    private static int clickSeedA = 1;
    private static int clickSeedB = 0;
    /**
     * Callback run before the wrapped listener on every click; set only by the constructor.
     */
    private ClickHandler handler;

    /**
     * The handler runs before the wrapped listener, so it sees each click first; both receive the
     * same view.
     */
    @Override
    public final void onClick(View view) {
        int clickA = clickSeedA + 67;
        clickSeedB = clickA % 128;
        int branch = clickA % 2 != 0 ? 74 : 72;
        int none = 0;
        try {
            if (branch != 72) {
                handler.handleClick(this, view);
                int fail = 3 / 0;
            } else {
                handler.handleClick(this, view);
            }
        } catch (Throwable error) {
            // The error is reported with the fourth argument false and is not rethrown, so a
            // failing handler does not stop the delegation below.
            ErrorReporter.report(decodeText(126 - android.os.Process.getGidForName(""), null, null, "").intern(),
                    decodeText(127 + KeyEvent.keyCodeFromString(""), null, null, "").intern(), error, false);
        }
        // Delegation happens only when the holder has a listener; the 1/none values just encode
        // that null test, so a wrapper built around null forwards nothing.
        if ((getValue() == null ? 1 : none) == 0) {
            int clickAb = clickSeedA + 83;
            clickSeedB = clickAb % 128;
            int parity = clickAb % 2;
            getValue().onClick(view);
        }

    }

    // Rebuilds a string in reverse order from the static character table.
    private static String decodeText(int offset, String charText, int[] codes, String byteText) {
        byte[] bytes;
        char[] chars;
        try {
            // A null input leaves its matching array null; only the branch chosen by the static
            // flags reads an array, and codes is used as given.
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
            // The loop counters live in the shared DecodeState fields, so the whole decode holds
            // DecodeState.lock to keep concurrent callers from overwriting each other's index and
            // length.
            synchronized (DecodeState.lock) {
                char[] table = charTable;
                int shift = decodeOffset;
                // useByteSource is tested first, so while it is true the byte branch wins
                // regardless of useIntSource. The byte branch adds offset to each element to find
                // the table slot, while the other two branches subtract it. Each branch reads its
                // source last to first: for a byte source [x, y], result[0] is table[offset + y] -
                // shift and result[1] is table[offset + x] - shift.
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
            // Any failure, including a checked exception from getBytes, leaves through rethrow
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the given Throwable unwrapped, even a checked one, by casting through the erased
     * type parameter. The RuntimeException return type only lets callers write throw rethrow(e) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * decodeOffset is subtracted from every table entry that decodeText looks up; the two flags
     * pick its source array.
     */
    private static int decodeOffset = 254;
    private static boolean useByteSource = true;
    private static boolean useIntSource = true;
    private static char[] charTable = {};

    /**
     * Keeps the original listener in the ValueHolder and stores the handler that onClick calls
     * first.
     */
    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickHandler clickHandler) {
        super(onClickListener);
        handler = clickHandler;
    }

    /**
     * Implemented by the caller to observe clicks; it receives the wrapper itself along with the
     * clicked view.
     */
    public interface ClickHandler {
        void handleClick(ClickListenerWrapper wrapper, View view);
    }

}
