/*
 * Rewrites the timestamps of outgoing JSON event payloads by adding offsets taken from the shared
 * settings snapshot. The constructor registers a listener on AppSettings. When that listener runs,
 * it computes two offsets from the snapshot and sets isFirstSend, which trySend needs to be
 * non-null. trySend then calls fillPayload, which picks one of the two offsets per payload. It
 * applies that offset to the main timestamp, and putElapsed and putDuration apply the same offset
 * to a second top-level timestamp and to a value in a nested object. Every JSON key is produced at
 * run time by one of three static decoders, each of which works on shared cipher state under its
 * own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class TimestampTracker {

    /**
     * Lookup tables and constants read only by deltaDecode and xorDecode; deltaDecode reads
     * byteTable whenever it is non-null and falls back to shortTable otherwise.
     */
    private static short[] shortTable;
    private static long xorKey = 5732635432215587826L;
    private static int charBase = 218063353;
    private static int lengthBias = 76;
    private static int tableOffset = 1196675343;
    private static byte[] byteTable = {};

    /**
     * Compared against the payload's type field in fillPayload to choose which offset applies.
     */
    private final int eventType;
    /**
     * Offset applied when fillPayload takes its second branch: sessionFlag minus the snapshot's
     * current timestamp, or zero when the snapshot had no session flag.
     */
    private long firstTimestamp;
    /**
     * Both come straight from the snapshot; isWithinThreshold compares their gap with the gap
     * carried by each event.
     */
    private long lastTimestamp, currentTimestamp;
    /**
     * Offset applied when the event type matches or the gaps agree: sessionFlag minus the
     * snapshot's previous timestamp.
     */
    private long timeOffset;
    /**
     * Three states: null until the listener has run, then TRUE when the snapshot had a session
     * flag and FALSE when it had none.
     */
    private Boolean isFirstSend = null;

    TimestampTracker(int eventType) {
        this.eventType = eventType;
        AppSettings.getInstance().addListener(new Action() {
            private static long decodeKey = 3789452555544111150L;

            @Override
            public final void run() {
                SessionSnapshot snapshot = AppSettings.getInstance().getSnapshot();
                long sessionFlag = snapshot.getSessionFlag();
                // A zero flag falls back to the snapshot's own timestamp and reports an error.
                // Example: timestamp 4000 and previous 3000 give timeOffset 1000 and
                // firstTimestamp 0.
                if (sessionFlag == 0L) {
                    isFirstSend = Boolean.FALSE;
                    sessionFlag = snapshot.getTimestamp();
                    String tag = keyedDecode("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ErrorReporter.report(tag,
                            keyedDecode("",
                                    1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                            null, false);
                } else {
                    // A real flag leaves fillPayload from adding its extra boolean field.
                    isFirstSend = Boolean.TRUE;
                }

                lastTimestamp = snapshot.getPreviousTimestamp();
                currentTimestamp = snapshot.getTimestamp();
                // Example with flag 5000, previous 3000 and current 4000: timeOffset is 2000 and
                // firstTimestamp is 1000.
                timeOffset = sessionFlag - lastTimestamp;
                firstTimestamp = sessionFlag - currentTimestamp;
            }

            // Decodes an obfuscated string using the key of this listener.
            private static String keyedDecode(String s, int offset) {
                // Permutes the input with this listener's key, then XORs each char from index 4
                // onward with one of the first four chars and with its position times the key. It
                // returns only the chars after the first four, all while holding the shared
                // CharPermuter lock.
                char[] chars = s != null ? s.toCharArray() : null;
                String result;
                synchronized (CharPermuter.lock) {
                    char[] out = CharPermuter.permute(decodeKey, chars, offset);
                    CharPermuter.index = 4;
                    while (CharPermuter.index < out.length) {
                        CharPermuter.position = CharPermuter.index - 4;
                        out[CharPermuter.index] = (char) (out[CharPermuter.index] ^ out[CharPermuter.index % 4]
                                ^ CharPermuter.position * decodeKey);
                        CharPermuter.index++;
                    }
                    result = new String(out, 4, out.length - 4);
                }
                return result;
            }
        });
    }

    boolean trySend(JSONObject payload) {
        // Refuses payloads that lack both target keys, and also refuses every payload before the
        // settings listener has set isFirstSend.
        if (!hasRequiredFields(payload) || isFirstSend == null) {
            return false;
        }
        try {
            // Keys that fillPayload wrote before an exception stay in the payload even though
            // false is returned.
            fillPayload(payload);
        } catch (Exception ex) {
            // Only exceptions other than JSONException reach here, because fillPayload swallows
            // that type itself.
            String tag = xorDecode("", 17827 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag,
                    deltaDecode(-1196675342 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 218063283,
                            (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (short) (87 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            View.combineMeasuredStates(0, 0) - 77).intern(), ex, false);
            return false;
        }

        return true;
    }

    private void fillPayload(JSONObject payload) {
        // Records which offset was chosen, so putElapsed and putDuration shift their values by the
        // same one.
        boolean refVal;
        long value;

        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String typeKey = deltaDecode((ViewConfiguration.getJumpTapTimeout() >> 16) - 1196675318,
                    -218063237 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (byte) (ViewConfiguration.getLongPressTimeout() >> 16),
                    (short) (-38 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                    -77 - Gravity.getAbsoluteGravity(0, 0)).intern();
            // A missing type field counts as 1. Events whose type differs still take this branch
            // when isWithinThreshold says the timestamp gaps agree.
            if (payload.optInt(typeKey, 1) == eventType || isWithinThreshold(payload)) {
                // optLong yields 0 for a missing key, so the stored value is then just the offset.
                // Example: 10000 plus a timeOffset of 2000 gives 12000.
                value = payload.optLong(deltaDecode(-1196675315 - View.getDefaultSize(0, 0),
                        -218063236 - KeyEvent.normalizeMetaState(0), (byte) (-16777216 - Color.rgb(0, 0, 0)),
                        (short) (-101 - KeyEvent.normalizeMetaState(0)),
                        (ViewConfiguration.getLongPressTimeout() >> 16) - 77).intern()) + timeOffset;
                float complexToFloat = TypedValue.complexToFloat(0);
                // The applied offset is also written to the payload so the shift can be seen
                // downstream.
                payload.put(deltaDecode((ViewConfiguration.getLongPressTimeout() >> 16) - 1196675313,
                        ExpandableListView.getPackedPositionType(0L) - 218063236, (byte) Color.alpha(0),
                        (short) (TextUtils.getCapsMode("", 0, 0) + 112),
                        -77 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), timeOffset);
                refVal = true;
            } else {
                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The fallback path shifts the same kind of value by firstTimestamp instead and
                // writes that offset under a separately decoded key.
                value = payload.optLong(deltaDecode(Color.rgb(0, 0, 0) - 1179898094,
                        (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) - 218063254,
                        (byte) (android.os.Process.myPid() >> 22),
                        (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14),
                        TextUtils.indexOf("", "") - 77).intern()) + firstTimestamp;
                payload.put(xorDecode("", TextUtils.indexOf("", "", 0) + 42157).intern(), firstTimestamp);
                refVal = false;
            }
            // The shifted value is written under a shared constant key, whichever branch produced
            // it.
            payload.put(StringDecoder.decodedString44, value);

            // Unboxes isFirstSend, which is safe here only because trySend has already rejected
            // the null case.
            if (!isFirstSend) {
                float complexToFloat = TypedValue.complexToFloat(0);
                payload.put(deltaDecode((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1196675307,
                        TextUtils.getOffsetBefore("", 0) - 218063237,
                        (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (short) (-39 - (ViewConfiguration.getTouchSlop() >> 8)),
                        -77 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), false);
            }
            // These two calls run only if every put above succeeded; a JSONException skips them
            // and also skips the rest of this method.
            putElapsed(payload, refVal);
            putDuration(payload, refVal);
        } catch (JSONException ignore) {}
    }

    /**
     * Whether the payload has at least one of the two keys the offset is written to.
     */
    private static boolean hasRequiredFields(JSONObject payload) {
        // Returns true as soon as the first key is present; the second key is checked only when
        // the first is missing.
        boolean ret = true;
        if (!payload.has(deltaDecode(-1196675313 - (ViewConfiguration.getTapTimeout() >> 16),
                -218063236 - KeyEvent.getDeadChar(0, 0), (byte) KeyEvent.keyCodeFromString(""),
                (short) (112 - TextUtils.getOffsetBefore("", 0)),
                -77 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
            float complexToFloat = TypedValue.complexToFloat(0);
            if (!payload.has(xorDecode("",
                    42157 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Shifts the optional second timestamp of the payload by the offset chosen in fillPayload.
     */
    private void putElapsed(JSONObject payload, boolean refVal) {
        long elapsedTimestamp;

        // A payload without this key is left as it is.
        if (payload.has(deltaDecode(-1196675304 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                -218063239 - ImageFormat.getBitsPerPixel(0), (byte) (android.os.Process.myTid() >> 22),
                (short) (90 - ImageFormat.getBitsPerPixel(0)), ImageFormat.getBitsPerPixel(0) - 76).intern())) {
            try {
                // Example: a stored 7000 with refVal true and a timeOffset of 2000 becomes 9000;
                // with refVal false and a firstTimestamp of 1000 it becomes 8000.
                if (refVal) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    elapsedTimestamp = payload.optLong(deltaDecode(
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1196675301,
                            -218063237 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (short) (90 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 77).intern()) + timeOffset;
                } else {
                    elapsedTimestamp = payload.optLong(deltaDecode(
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1196675304,
                            -218063238 - KeyEvent.getDeadChar(0, 0), (byte) TextUtils.getOffsetAfter("", 0),
                            (short) (91 - View.MeasureSpec.getSize(0)),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 77).intern()) + firstTimestamp;
                }
                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                // The shifted value is written back under a key decoded separately from the ones
                // that were read.
                payload.put(deltaDecode(Color.red(0) - 1196675304, -218063238 - View.getDefaultSize(0, 0),
                        (byte) (1 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)),
                        (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 91),
                        (byte) KeyEvent.getModifierMetaStateMask() - 76).intern(), elapsedTimestamp);
            } catch (JSONException ex) {
                // That's fine, we won't update the value for this event
            }
        }
    }

    private void putDuration(JSONObject payload, boolean refVal) {
        long duration;
        Long processed = null;

        try {
            float maxVolume = AudioTrack.getMaxVolume();
            // The durations live in a nested object; a payload without that object is left
            // unchanged.
            final JSONObject session = payload.optJSONObject(xorDecode("",
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37588).intern());
            if (session == null) {
                return;
            }

            if (refVal) {
                duration = session.optLong(xorDecode("", TextUtils.getOffsetAfter("", 0) + 22859).intern());
                // Only positive values are shifted. A missing key reads as 0 and is skipped, as is
                // any negative value.
                if (duration > 0) {
                    processed = duration + timeOffset;
                }
            } else {
                duration = session.optLong(xorDecode("", 42736 - ImageFormat.getBitsPerPixel(0)).intern());
                if (duration > 0) {
                    processed = duration + firstTimestamp;
                }
            }

            // Null means the chosen field was absent or not positive, so nothing is written.
            if (processed == null) {
                return;
            }

            // Changes the nested object in place, so the payload holding it sees the update.
            session.put(xorDecode("", 42737 - View.resolveSize(0, 0)).intern(), processed);
        } catch (JSONException ex) {
            // That's fine, we'll not update the value for this event.
        }
    }

    /**
     * Whether the gap between the event's two reference timestamps differs from the tracked gap
     * by at most 10.
     */
    private boolean isWithinThreshold(JSONObject event) {
        // Missing event keys read as 0. Example: a tracked gap of 4000 - 3000 = 1000 against event
        // values 5008 and 4000 gives |1000 - 1008| = 8, which is at most 10, so the result is
        // true.
        if (Math.abs((currentTimestamp - lastTimestamp) - (event.optLong(deltaDecode(
                Gravity.getAbsoluteGravity(0, 0) - 1196675310,
                -218063253 - (ViewConfiguration.getTouchSlop() >> 8), (byte) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                (short) ((ViewConfiguration.getTapTimeout() >> 16) + 15), TextUtils.lastIndexOf("", '0', 0) - 76)
                .intern()) - event.optLong(deltaDecode(-1196675315 - TextUtils.getTrimmedLength(""),
                ExpandableListView.getPackedPositionType(0L) - 218063236,
                (byte) (ViewConfiguration.getPressedStateDuration() >> 16), (short) (-101 - Color.red(0)),
                (ViewConfiguration.getEdgeSlop() >> 16) - 77).intern()))) <= 10L) {
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string by XOR with the index and the class key.
    private static String xorDecode(String s, int multiplier) {
        // Each char is XORed with its index times the multiplier and with xorKey, and the cast to
        // char keeps only the low 16 bits.
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // XorCipher's fields are static and shared, so the lock keeps concurrent decodes from
        // overwriting each other's index and multiplier.
        synchronized (XorCipher.lock) {
            XorCipher.multiplier = multiplier;
            char[] out = new char[chars.length];
            XorCipher.index = 0;
            while (XorCipher.index < chars.length) {
                out[XorCipher.index] = (char) (chars[XorCipher.index] ^ XorCipher.index * XorCipher.multiplier
                        ^ xorKey);
                XorCipher.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Decodes an obfuscated string from the delta tables, walking them backwards.
    private static String deltaDecode(int offset, int first, byte mask, short shift, int lengthCode) {
        String result;
        synchronized (DeltaCipher.lock) {
            StringBuilder builder = new StringBuilder();
            // Callers pass a length code offset by -lengthBias. A code of -77 gives -1, which
            // means the real length is read from the table entry at tableOffset + offset.
            int length = lengthCode + lengthBias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[tableOffset + offset] + lengthBias);
                } else {
                    length = (short) (shortTable[tableOffset + offset] + lengthBias);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // The cursor starts at the last table entry of the run and moves backwards. The
                // extra 1 when the length came from the table steps past that length entry.
                DeltaCipher.cursor = offset + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                DeltaCipher.mask = mask;
                // The first char comes directly from first + charBase; every later char is the
                // previous char plus a decoded delta.
                DeltaCipher.current = (char) (first + charBase);
                builder.append(DeltaCipher.current);
                DeltaCipher.previous = DeltaCipher.current;
                DeltaCipher.count = 1;
                while (DeltaCipher.count < length) {
                    if (byteTable != null) {
                        byte b = byteTable[DeltaCipher.cursor--];
                        // Each delta is the table entry plus shift, narrowed to a byte and then
                        // XORed with the mask, so a step can be negative as well as positive.
                        DeltaCipher.current = (char) (DeltaCipher.previous + ((byte) (b + shift) ^ DeltaCipher.mask));
                    } else {
                        // This path mirrors the byte path but narrows to a short, which allows
                        // larger deltas.
                        short value = shortTable[DeltaCipher.cursor--];
                        DeltaCipher.current = (char) (DeltaCipher.previous
                                + ((short) (value + shift) ^ DeltaCipher.mask));
                    }
                    builder.append(DeltaCipher.current);
                    DeltaCipher.previous = DeltaCipher.current;
                    DeltaCipher.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
