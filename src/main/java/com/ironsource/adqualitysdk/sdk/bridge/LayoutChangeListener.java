/*
 * Re-scans one view group for the touch monitor whenever that group lays out again, so children
 * added after the first scan can also be hooked. ViewTouchMonitor creates one instance per group;
 * on a layout change it hands the same group and itself back to
 * ViewTouchMonitor.attachLayoutListener, which may register it again. Failures are reported
 * through ErrorReporter and do not escape into the layout pass. The private decrypt builds the
 * report's tag and message from slices of a static char table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static int counterA = 1;
    private static int counterB;
    /**
     * Source table for decrypt; each decoded string is a slice of it chosen by offset and length.
     */
    private static char[] encodedChars = {};
    private ViewTouchMonitor monitor;
    private ViewGroup group;

    LayoutChangeListener(ViewTouchMonitor monitor, ViewGroup group) {
        this.monitor = monitor;
        this.group = group;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int seq = counterA + 15;
        counterB = seq % 128;
        // The scan runs only when AdQualityManager.isActive() returns false; when it returns true
        // the layout change is ignored.
        done: {
            if ((seq % 2 != 0 ? 61 : 77) != 77) {
                boolean active = AdQualityManager.getInstance().isActive();
                try {
                    ((LayoutChangeListener) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (active) {
                    break done;
                }
            } else if ((!AdQualityManager.getInstance().isActive() ? 99 : 49) != 99) {
                break done;
            }
            // A failure is reported with a decoded tag and message and then swallowed, so one bad
            // group cannot break the host's layout.
            try {
                this.monitor.attachLayoutListener(this.group, this);
            } catch (Throwable e) {
                ErrorReporter.report(decrypt("",
                        new int[]{}, false).intern(),
                        decrypt("",
                        new int[]{}, true).intern(), e, false);
                break done;
            }
            int seqAttached = counterA + 17;
            counterB = seqAttached % 128;
            if (seqAttached % 2 != 0) {
                try {
                    int trap = 89 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        int seqEnd = counterA + 29;
        counterB = seqEnd % 128;
        if (seqEnd % 2 != 0) {
            try {
                ((LayoutChangeListener) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(String mask, int[] params, boolean reverse) {
        // params holds offset, length, shift and rotation in that order. The steps run as mask
        // decode, left rotation, optional reversal, then shift subtraction, and rotation and
        // reversal must stay in this order because they do not commute.
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            // The loop index lives in the shared static ArrayDecoderState, so the whole decode
            // holds its lock to stop concurrent callers moving each other's index.
            synchronized (ArrayDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ArrayDecoderState.index = 0;
                    char previous = '\0';
                    while (ArrayDecoderState.index < length) {
                        if (bits[ArrayDecoderState.index] == 1) {
                            // Each char becomes twice its stored value plus its mask bit, minus
                            // the previously decoded char; e.g. stored 3 with bit 1 after 0 gives
                            // 7, then stored 5 with bit 0 gives 10 - 7 = 3.
                            decoded[ArrayDecoderState.index] = (char) ((chars[ArrayDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ArrayDecoderState.index] = (char) ((chars[ArrayDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[ArrayDecoderState.index];
                        ArrayDecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Left rotation: for length 5 and rotation 2, "abcde" becomes "cdeab", with
                    // the first two chars moved to the tail.
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < length) {
                        reversed[ArrayDecoderState.index] = chars[length - ArrayDecoderState.index - 1];
                        ArrayDecoderState.index++;
                    }
                    chars = reversed;
                }
                // A shift of 0 or less leaves the chars unchanged.
                if (shift > 0) {
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < length) {
                        chars[ArrayDecoderState.index] = (char) (chars[ArrayDecoderState.index] - params[2]);
                        ArrayDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. The RuntimeException return
     * type only lets callers write throw rethrow(...); no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
