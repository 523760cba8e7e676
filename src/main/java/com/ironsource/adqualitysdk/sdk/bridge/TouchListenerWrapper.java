/*
 * Wraps a View.OnTouchListener so each touch event reaches a TouchHandler first and then the
 * original listener kept in ValueHolder. onTouch returns the original listener's result, or false
 * when none is held; the handler's boolean is not part of that result. A Throwable from the
 * handler is caught and reported through ErrorReporter.report. The two message strings come from
 * decodeText, with arguments computed from platform calls. decodeText builds each string from a
 * start char plus running deltas read backwards from a static table, holding SharedState2.lock for
 * its shared cursor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {


    /**
     * Static counters advanced modulo 128; onTouch uses the parity of seedB + 21 to pick one of
     * two handler call paths.
     */
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * Handler that sees each touch before the wrapped listener; set by the constructor.
     */
    private TouchHandler handler;

    /**
     * The same view and MotionEvent object go to the handler and then to the wrapped listener, so
     * any change the handler makes to the event is visible downstream.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = seedB + 21;
        seedA = i % 128;
        int parity = i % 2;
        int one = 1;
        int branch = parity != 0 ? 0 : 1;
        try {
            if (branch != 0) {
                handler.handleTouch(this, view, motionEvent);
            } else {
                handler.handleTouch(this, view, motionEvent);
                int fail = 49 / 0;
            }
        } catch (Throwable error) {
            // These locals feed the decodeText arguments. The sign tests turn float and long
            // results into -1, 0 or 1 before those are added to fixed offsets.
            float complex = TypedValue.complexToFloat(0);
            float volumeA = AudioTrack.getMinVolume();
            int s1 = -1648230308 - (complex > 0.0f ? 1 : complex == 0.0f ? 0 : -1);
            byte bVol = (byte) (volumeA > 0.0f ? 1 : volumeA == 0.0f ? 0 : -1);
            short modifierMetaStateMask = (short) (-1 - ((byte) KeyEvent.getModifierMetaStateMask()));
            long elapsed2 = SystemClock.elapsedRealtime();
            ErrorReporter.report(decodeText(KeyEvent.normalizeMetaState(0) - 1469783880, s1, bVol, modifierMetaStateMask, -49 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
                    decodeText(-1469783857 - Drawable.resolveOpacity(0, 0), -1648230317 - (elapsed2 < 0 ? -1 : elapsed2 == 0 ? 0 : 1), (byte) (ViewConfiguration.getScrollBarSize() >> 8), (short) (ViewConfiguration.getKeyRepeatDelay() >> 16), View.MeasureSpec.getMode(0) - 45).intern(), error, false);
        }
        // When a listener is held, its return value is returned directly, so the wrapped listener
        // alone decides whether the touch is consumed.
        if ((getValue() != null ? 6 : 54) != 54) {
            return getValue().onTouch(view, motionEvent);
        }
        int seedA3 = seedA + 21;
        seedB = seedA3 % 128;
        if ((seedA3 % 2 != 0 ? 0 : one) != 0) {
            try {
                ((TouchListenerWrapper) null).superHashCode();
                return false;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return false;
    }

    /**
     * keyA is added to the caller's index to reach a table slot, keyB is added to the seed to form
     * the first char, and shift is added to count to get the output length.
     */
    private static int keyA = 1469783880;
    private static int keyB = 1648230387;
    private static int shift = 73;
    /**
     * Delta tables: decodeText reads byteTable when it is non-null and falls back to shortTable
     * otherwise.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;

    // Rebuilds a string by adding running deltas read backwards from the byte or short table.
    private static String decodeText(int index, int seed, byte key, short adjust, int count) {
        String result;
        synchronized (SharedState2.lock) {
            StringBuilder builder = new StringBuilder();
            // The requested length is count + shift. A result of -1 is a marker meaning the length
            // is stored in the table instead, at slot keyA + index.
            int length = count + shift;
            int none = 0;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    // The stored length is also offset by shift and truncated to the table's
                    // element width.
                    length = (byte) (byteTable[keyA + index] + shift);
                } else {
                    length = (short) (shortTable[keyA + index] + shift);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // The cursor starts at the last delta for this string and moves down. A length
                // read from the table moves the start one slot higher, so the length slot itself
                // is never read as a delta. Example: with index 0 and length 3 given directly,
                // position starts at keyA + 1, and the deltas are read from keyA + 1 and then
                // keyA.
                SharedState2.position = index + length - 2 + keyA + (fromTable != 0 ? 1 : none);
                SharedState2.key = key;
                // The first char is seed + keyB. Every later char is the previous char plus (table
                // value + adjust) XOR key, so each char depends on all earlier ones.
                SharedState2.currentChar = (char) (seed + keyB);
                builder.append(SharedState2.currentChar);
                SharedState2.previousChar = SharedState2.currentChar;
                SharedState2.counter = 1;
                while (SharedState2.counter < length) {
                    if (byteTable != null) {
                        byte value = byteTable[SharedState2.position--];
                        SharedState2.currentChar = (char) (SharedState2.previousChar + ((byte) (value + adjust) ^ SharedState2.key));
                    } else {
                        short value = shortTable[SharedState2.position--];
                        SharedState2.currentChar = (char) (SharedState2.previousChar + ((short) (value + adjust) ^ SharedState2.key));
                    }
                    builder.append(SharedState2.currentChar);
                    SharedState2.previousChar = SharedState2.currentChar;
                    SharedState2.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Keeps the original listener in ValueHolder and the handler that onTouch calls first.
     */
    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchHandler touchHandler) {
        super(onTouchListener);
        handler = touchHandler;
    }

    /**
     * Caller-supplied observer of touch events; it receives the wrapper, the view and the event.
     */
    public interface TouchHandler {
        boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent motionEvent);
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
