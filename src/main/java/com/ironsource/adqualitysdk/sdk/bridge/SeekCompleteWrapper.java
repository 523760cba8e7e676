/*
 * Stands in for a MediaPlayer.OnSeekCompleteListener. Each seek-complete event goes first to the
 * SeekCallback, then to the wrapped listener held by ValueHolder. A failure in the callback is
 * reported through ErrorReporter and swallowed, so the wrapped listener still receives the event.
 * The report's two labels come from decodeString, which rebuilds a string by summing XOR-masked
 * steps read from byteData or shortData, using DecodeBuffer's static fields under
 * DecodeBuffer.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class SeekCompleteWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static short[] shortData;
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * Offset added to every table index in decodeString.
     */
    private static int salt = 1649117598;
    /**
     * Added to lengthOffset to get the char count, and to the stored length when that count is
     * read from the table.
     */
    private static int key = 54;
    /**
     * Added to start to give the first char of each decoded string.
     */
    private static int keyB = -1888930941;
    private static byte[] byteData = {};
    /**
     * Runs on every event before the wrapped listener; a null callback makes dispatch throw, and
     * that is reported like any other callback failure.
     */
    private SeekCallback callback;

    public interface SeekCallback {
        void dispatch(SeekCompleteWrapper seekCompleteWrapper, MediaPlayer mediaPlayer);
    }

    /**
     * The listener may be null, in which case onSeekComplete only runs the callback.
     */
    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener, SeekCallback seekCallback) {
        super(onSeekCompleteListener);
        this.callback = seekCallback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        int i = branchState + 71;
        branchCounter = i % 128;
        boolean z = false;
        try {
            if (i % 2 != 0) {
                SeekCallback seekCallback = this.callback;
                Object[] objArr = null;
                seekCallback.dispatch(this, mediaPlayer);
                int length = objArr.length;
            } else {
                this.callback.dispatch(this, mediaPlayer);
            }
        } catch (Throwable e) {
            // The report happens inside the catch, so control then falls through to the wrapped
            // listener; the label arguments are built from platform values, not from the
            // exception.
            ErrorReporter.report(decodeString((ViewConfiguration.getTouchSlop() >> 8) - 1649117598,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1888931020,
                    (byte) (-97 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    (short) (ViewConfiguration.getScrollBarSize() >> 8),
                    -55 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                    decodeString((ViewConfiguration.getTapTimeout() >> 16) - 1649117567,
                    1888931009 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (byte) ((KeyEvent.getMaxKeyCode() >> 16) - 11), (short) (KeyEvent.getMaxKeyCode() >> 16),
                    Color.rgb(0, 0, 0) + 16777161).intern(), e, false);
        }
        // getValue() is read twice, but the held value is set only in the constructor, so both
        // reads agree.
        if ((getValue() != null ? '5' : '.') == '5') {
            int i2 = branchState + 99;
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                z = true;
            }
            getValue().onSeekComplete(mediaPlayer);
            if (z) {
                try {
                    ((SeekCompleteWrapper) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        int i3 = branchState + 43;
        branchCounter = i3 % 128;
        if ((i3 % 2 == 0 ? '`' : 'Z') == '`') {
            return;
        }
        try {
            ((SeekCompleteWrapper) null).superHashCode();
        } catch (Throwable th2) {
            throw th2;
        }
    }


    // Walks the byte (or short) table backwards, adding each XOR-decoded step to the previous char.
    private static String decodeString(int index, int start, byte xorKey, short addend, int lengthOffset) {
        String result;
        synchronized (DecodeBuffer.lock) {
            StringBuilder builder = new StringBuilder();
            // A count of -1 marks that the length is stored in the table at salt + index.
            int count = lengthOffset + key;
            boolean useBytes = true;
            boolean fromTable = count == -1;
            if (fromTable) {
                if (byteData == null) {
                    useBytes = false;
                }
                if (useBytes) {
                    // The byte or short cast truncates the stored length plus key, so a sum out of
                    // range wraps and can turn non-positive.
                    count = (byte) (byteData[salt + index] + key);
                } else {
                    count = (short) (shortData[salt + index] + key);
                }
            }
            // A count of zero or less skips the loop, and the result is an empty string.
            if (count > 0) {
                // position starts at this string's last table entry and moves down. Example with a
                // table length, index 0 and count 3: it reads salt + 2, then salt + 1, skipping
                // the length stored at salt.
                DecodeBuffer.position = (index + count) + (-2) + salt + (fromTable ? 1 : 0);
                DecodeBuffer.key = xorKey;
                // The first char needs no table entry, so a string of count chars reads count - 1
                // entries.
                DecodeBuffer.currentChar = (char) (start + keyB);
                builder.append(DecodeBuffer.currentChar);
                DecodeBuffer.previousChar = DecodeBuffer.currentChar;
                for (DecodeBuffer.counter = 1; DecodeBuffer.counter < count; DecodeBuffer.counter++) {
                    // byteData is checked on each step, and shortData is used only while byteData
                    // is null.
                    if (byteData != null) {
                        byte[] bytes = byteData;
                        int position = DecodeBuffer.position;
                        DecodeBuffer.position = position - 1;
                        // Example: previous char 100, xorKey 5 and entry plus addend 3 give 100 +
                        // (5 ^ 3) = 106.
                        DecodeBuffer.currentChar = (char) (DecodeBuffer.previousChar + (DecodeBuffer.key ^ ((byte) (bytes[position] + addend))));
                    } else {
                        short[] shorts = shortData;
                        int position = DecodeBuffer.position;
                        DecodeBuffer.position = position - 1;
                        DecodeBuffer.currentChar = (char) (DecodeBuffer.previousChar + (DecodeBuffer.key ^ ((short) (shorts[position] + addend))));
                    }
                    builder.append(DecodeBuffer.currentChar);
                    DecodeBuffer.previousChar = DecodeBuffer.currentChar;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
