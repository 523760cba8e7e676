/*
 * Builds a JSON object of device, app and setting data from a copy of an optional source object,
 * always adding the setting value and adding the rest only when details are requested. Most JSON
 * keys, and one value, are produced at run time by one of two private string decoders: a per-char
 * shift with optional rotation and reversal, or a 16-round block cipher over packed ints. Both
 * decoders work on static helper state guarded by a lock, so concurrent calls run one at a time.
 * Static counters are advanced modulo 128 on each public call and are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder2 {
    /**
     * Counter kept in 0..127 by the modulo-128 updates; it is written together with flowSeed in
     * both public methods.
     */
    private static int flowState = 1;
    /**
     * Subtracted from every char in decodeShifted after the per-call shift is added, so the net
     * change per char is shift minus 86.
     */
    private static int shiftOffset = 86;
    private static int flowSeed;
    /**
     * Key schedule for decodeBlocks; it is cloned per call, and decodeBlocks reads entries 0 to
     * 17, so it needs at least 18 entries for any non-empty input.
     */
    private static int[] blockKey = {};
    private Context context;
    private SettingValue settingValue;

    public DeviceInfoBuilder2(Context context, SettingValue settingValue) {
        super();
        this.context = context;
        this.settingValue = settingValue;
        new DeviceStorage(context);
    }

    /**
     * Works on a copy, so the caller's source object is left unmodified; a null source starts from
     * an empty object. Detail keys are put in a fixed order, and JSONObject.put replaces an
     * existing key, so a helper called later wins over an earlier put of the same key.
     */
    public JSONObject collectDeviceInfo(JSONObject source, boolean statusFlag, boolean includeDetails, boolean useUtidKey) throws JSONException {
        // Advances the shared counters by a fixed step, wrapping at 128.
        int next = flowSeed + 89;
        flowState = next % 128;
        int parity = next % 2;
        JSONObject base;
        if (source == null) {
            base = new JSONObject();
            int nextState = flowState + 97;
            flowSeed = nextState % 128;
            int nextParity = nextState % 2;
        } else {
            base = source;
        }
        JSONObject result = JsonArrayUtils.copyJson(base);
        // The sign of the timeout (-1, 0 or 1) plus 3 gives the rotation argument, e.g. 4 for a
        // positive timeout.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        result.put(decodeShifted("", true,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3,
                54 - AndroidCharacter.getMirror('0'), 189 - TextUtils.getOffsetBefore("", 0)).intern(), this.settingValue.getValue());
        if (includeDetails) {
            int nextState = flowState + 37;
            flowSeed = nextState % 128;
            int nextParity = nextState % 2;
            // Each put in this block decodes its key at the moment of the call, holding the
            // decoder lock only while the key is built.
            result.put(decodeBlocks(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 3)
                    .intern(), this.settingValue.getKey());
            result.put(decodeShifted("", false, 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    2 - TextUtils.indexOf("", "", 0, 0), 194 - (android.os.Process.myPid() >> 22)).intern(), this.settingValue.isEnabled());
            // Raw time zone offset in hours
            result.put(decodeBlocks(new int[]{}, 2 - TextUtils.indexOf("", "")).intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            // Both the key and the stored value are decoded strings, so the value is fixed text
            // rather than a device reading.
            result.put(decodeShifted("", true, 1 - (ViewConfiguration.getTouchSlop() >> 8),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5, 191 - Color.green(0)).intern(),
                    decodeShifted("", true, View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                    View.resolveSize(0, 0) + 5, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 137).intern());
            result.put(decodeBlocks(new int[]{}, Color.alpha(0) + 1).intern(), AppProperties.getInfo());
            result.put(decodeBlocks(new int[]{},
                    TextUtils.indexOf("", "", 0, 0) + 5).intern(), ContextProperties.getInfo(this.context));
            result.put(decodeBlocks(new int[]{},
                    4 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), Build.MODEL);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            result.put(decodeShifted("", false,
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7,
                    12 - ExpandableListView.getPackedPositionGroup(0L), 193 - Color.red(0)).intern(),
                    Build.MANUFACTURER);
            result.put(decodeShifted("", false, 1 - TextUtils.lastIndexOf("", '0'),
                    8 - (ViewConfiguration.getJumpTapTimeout() >> 16), Drawable.resolveOpacity(0, 0) + 194).intern(),
                    decodeShifted("", false, -android.os.Process.getGidForName(""),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 7, 191 - Gravity.getAbsoluteGravity(0, 0)).intern());
            result.put(decodeShifted("", false, TextUtils.indexOf("", '0', 0) + 3,
                    (ViewConfiguration.getTapTimeout() >> 16) + 3, View.MeasureSpec.getSize(0) + 200).intern(),
                    DeviceProperties.getStaticInfo());
            result.put(decodeBlocks(new int[]{}, 2 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                    DeviceProperties.getContextInfo(this.context));
            // From here the helpers write their fields straight into result rather than returning
            // objects, so their keys sit at the top level beside the ones above.
            AppProperties.appendInfo(this.context, result);
            DeviceProperties.addContextFields(this.context, result);
            // useUtidKey is only forwarded here; it has no other effect in this method.
            DeviceProperties.addIdentifierFields(this.context, result, useUtidKey);
            DeviceProperties.addLocaleFields(result);
            DeviceProperties.addSystemFields(result);
            // statusFlag is only written when includeDetails is true.
            result.put(decodeShifted("", false, -MotionEvent.axisFromString(""),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 4, AndroidCharacter.getMirror('0') + 149).intern(),
                    statusFlag);
            DeviceProperties.addConnectivityFields(this.context, result);
            DeviceProperties.addDisplayFields(this.context, result);
            DeviceProperties.addRuntimeFields(result);
        }
        return result;
    }

    public final SettingValue getSettingValue() {
        // Same modulo-128 counter update as in collectDeviceInfo; the returned value is the
        // instance's settingValue, the same object passed to the constructor.
        int next = flowSeed + 1;
        flowState = next % 128;
        int parity = next % 2 == 0 ? 0 : 1;
        SettingValue value = this.settingValue;
        if (parity != 1) {
            ((DeviceInfoBuilder2) null).baseHashCode();
        }
        int nextState = flowSeed + 121;
        flowState = nextState % 128;
        int nextParity = nextState % 2;
        return value;
    }

    // Decodes a string by shifting each char, then optionally rotating and reversing the result
    private static String decodeShifted(String encoded, boolean reverse, int rotation, int length, int shift) {
        // A null input gives a null array, so only non-empty text with at least length chars can
        // be decoded.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CharShiftState.lock) {
            char[] output = new char[length];
            CharShiftState.index = 0;
            // Each char becomes char + shift - shiftOffset, wrapping in 16 bits; e.g. shift 189
            // adds 103 to each char.
            while (CharShiftState.index < length) {
                CharShiftState.current = chars[CharShiftState.index];
                output[CharShiftState.index] = (char) (CharShiftState.current + shift);
                output[CharShiftState.index] -= shiftOffset;
                CharShiftState.index++;
            }
            // Rotates left by rotation: for "abcde" with rotation 2, the first two chars move to
            // the end and the rest to the front, giving "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                CharShiftState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - CharShiftState.rotation, CharShiftState.rotation);
                System.arraycopy(copy, CharShiftState.rotation, output, 0, length - CharShiftState.rotation);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = output[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                output = reversed;
            }
            decoded = new String(output);
        }
        return decoded;
    }

    // Decodes pairs of ints with a 16-round Feistel cipher keyed by blockKey
    private static String decodeBlocks(int[] encoded, int length) {
        String decoded;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int packs two chars (high and low 16 bits), so n ints give 2n chars; e.g.
            // 0x00410042 gives 'A' then 'B'. The input is read in pairs, so its length must be
            // even.
            char[] output = new char[encoded.length << 1];
            // Cloning leaves the static key array unchanged by the reverse calls below.
            int[] keys = blockKey.clone();
            CipherState.index = 0;
            while (CipherState.index < encoded.length) {
                block[0] = (char) (encoded[CipherState.index] >> 16);
                block[1] = (char) encoded[CipherState.index];
                block[2] = (char) (encoded[CipherState.index + 1] >> 16);
                block[3] = (char) encoded[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // Called once before the rounds and once after each pair, so every pair meets the
                // key array after the same number of calls.
                CipherState.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    // One round: left is XORed with that round's key, the mixed result is folded
                    // into right, then the halves swap.
                    CipherState.right = CipherState.mixColumn(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the swap made by the final round, then XORs in the two last keys.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                int leftValue = CipherState.left;
                int rightValue = CipherState.right;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverse(keys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Keeps only the first length chars, dropping any padding from the final block; length
            // must not exceed 2n.
            decoded = new String(output, 0, length);
        }
        return decoded;
    }

    /**
     * Returns the identity hash from Object, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
