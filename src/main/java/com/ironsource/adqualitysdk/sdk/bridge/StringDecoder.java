/*
 * Builds a set of public static strings once, during class initialization. initKeyTable first
 * loads a 1899-character table and a 64-bit key. Each decode call then turns one slice of that
 * table into a string by XORing each character with a start character and with a per-position
 * multiple of the key, and the interned result is stored in a decodedStringN field. The start
 * character, offset and length of every call are computed from Android framework calls when the
 * class loads. decode runs under DecodeState.lock because its loop position lives in the shared
 * DecodeState.index, and the static block ends with a check on counter that can abort class
 * loading.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;

/**
 * Holds strings that are decoded from a cipher table once, when the class is loaded.
 */
public final class StringDecoder {
    /**
     * Multiplier used by decode; each output position i XORs in the low 16 bits of i * xorKey. The
     * 0L initializer runs before the static block because it appears earlier in the source, so the
     * value set later by initKeyTable is not overwritten; moving this declaration below the static
     * block would reset it to 0 after decoding had already used the other value.
     */
    private static long xorKey = 0L;
    /**
     * Seed for the check at the end of the static block. Starting at 1, it gives a sum of 118
     * there, which is even, so that check does not throw.
     */
    private static int counter = 1;
    /**
     * Source characters for every decode call, filled by initKeyTable before any decode runs. A
     * call reads entries offset through offset + length - 1, so any call whose offset + length
     * exceeds 1899 throws ArrayIndexOutOfBoundsException and fails the class load.
     */
    private static char[] keyTable;

    // The key that JsonArrayUtils drops from a copied or merged object.
    public static String excludedKey;

    // Decoded string values
    public static String decodedString1;
    /**
     * Each numbered field is assigned once in the static block, in numeric order, and is not
     * final, so code that uses these values after class load must not assume they cannot be
     * reassigned.
     */
    public static String decodedString2;
    public static String decodedString3;
    public static String decodedString4;
    public static String decodedString5;
    public static String decodedString6;
    public static String decodedString7;
    public static String decodedString8;
    public static String decodedString9;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String decodedString55;
    public static String decodedString56;
    public static String decodedString57;
    public static String decodedString58;
    public static String decodedString59;
    public static String decodedString60;
    public static String decodedString61;
    public static String decodedString62;
    public static String decodedString63;
    public static String decodedString64;
    public static String decodedString65;
    public static String decodedString66;
    public static String decodedString67;
    public static String decodedString68;
    public static String decodedString69;
    public static String decodedString70;
    public static String decodedString71;
    public static String decodedString72;
    public static String decodedString73;
    public static String decodedString74;
    public static String decodedString75;
    public static String decodedString76;
    public static String decodedString77;
    public static String decodedString78;
    public static String decodedString79;
    public static String decodedString80;
    public static String decodedString81;
    public static String decodedString82;
    public static String decodedString83;
    public static String decodedString84;
    public static String decodedString85;
    public static String decodedString86;
    public static String decodedString87;
    public static String decodedString88;
    public static String decodedString89;
    public static String decodedString90;
    public static String decodedString91;
    public static String decodedString92;
    public static String decodedString93;
    public static String decodedString94;
    public static String decodedString95;
    public static String decodedString96;
    public static String decodedString97;
    public static String decodedString98;
    public static String decodedString99;
    public static String decodedString100;
    public static String decodedString101;
    public static String decodedString102;
    public static String decodedString103;
    public static String decodedString104;
    public static String decodedString105;
    public static String decodedString106;
    public static String decodedString107;
    public static String decodedString108;
    public static String decodedString109;
    public static String decodedString110;
    public static String decodedString111;
    public static String decodedString112;
    public static String decodedString113;
    /**
     * Written once at the end of the static block with (counter + 117) % 128; with counter at 1
     * this is 118 % 128, which is 118.
     */
    private static int counterMod;

    static {
        // Must come before the first decode, which reads keyTable and xorKey; if this call were
        // moved later, keyTable would still be null and the first decode would throw
        // NullPointerException, turning class loading into an ExceptionInInitializerError.
        initKeyTable();

        // Each decode call takes (start character, table offset, length). intern() returns the
        // pooled instance of the string, so the stored value is the same object as any equal
        // string literal and can be compared with ==.
        decodedString1 = decode((char) View.MeasureSpec.getMode(0), KeyEvent.keyCodeFromString(""), 46 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        decodedString2 = decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 47 + (ViewConfiguration.getEdgeSlop() >> 16), 48 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        // Long.signum can only return -1, 0 or 1, so the SystemClock reading here shifts the
        // offset by at most one from the literal 96; the same holds wherever signum wraps a clock,
        // process or configuration value below.
        decodedString3 = decode((char) (TextUtils.indexOf("", '0', 0) + 27693), 96 - Long.signum(SystemClock.uptimeMillis()), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 48).intern();
        // Long.compare(x, -1L) returns 1 for any reading of 0 or more, and thread CPU time in
        // milliseconds is not negative, so this term adds a constant 1 to the offset literal.
        decodedString4 = decode((char) (Color.alpha(0) + 7462), 144 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), TextUtils.lastIndexOf("", '0', 0) + 49).intern();
        decodedString5 = decode((char) (28021 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 191 - Color.green(0), 48 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        decodedString6 = decode((char) (Color.red(0) + 48949), 239 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), 50 - View.resolveSize(0, 0)).intern();
        decodedString7 = decode((char) (ViewConfiguration.getLongPressTimeout() >> 16), KeyEvent.getDeadChar(0, 0) + 289, android.os.Process.getGidForName("") + 59).intern();
        decode((char) KeyEvent.normalizeMetaState(0), 347 - (int) Math.signum(TypedValue.complexToFloat(0)), (ViewConfiguration.getEdgeSlop() >> 16) + 44).intern();
        decode((char) ((KeyEvent.getMaxKeyCode() >> 16) + 16289), 391 - View.resolveSize(0, 0), 49 - TextUtils.indexOf("", "", 0, 0)).intern();
        decode((char) (27153 - ExpandableListView.getPackedPositionType(0L)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 440, -16777173 - Color.rgb(0, 0, 0)).intern();
        decode((char) (-1 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))), 483 - TextUtils.getOffsetAfter("", 0), 42 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        decode((char) (ImageFormat.getBitsPerPixel(0) + 1), (int) Math.signum(TypedValue.complexToFloat(0)) + 525, 41 - TextUtils.getTrimmedLength("")).intern();
        // Addition binds tighter than the shift, so this is (priority + 20) >> 6; Android thread
        // priorities run from -20 to 19, which makes the sum 0 to 39 and the shifted value 0.
        decodedString8 = decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), 566 + (android.os.Process.getThreadPriority(0) + 20 >> 6), 48 + (ViewConfiguration.getTapTimeout() >> 16)).intern();
        decodedString9 = decode((char) KeyEvent.keyCodeFromString(""), 614 + (ViewConfiguration.getPressedStateDuration() >> 16), 48 + View.combineMeasuredStates(0, 0)).intern();
        decode((char) (39158 - (ViewConfiguration.getJumpTapTimeout() >> 16)), ExpandableListView.getPackedPositionChild(0L) + 663, 49 - Long.signum(SystemClock.elapsedRealtime())).intern();
        // Lengths vary from call to call, and the offset literals grow by roughly the previous
        // call's length, so consecutive calls read neighbouring slices of keyTable rather than
        // overlapping ones.
        decodedString10 = decode((char) TextUtils.getOffsetBefore("", 0), 710 - Color.red(0), 13 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        decodedString11 = decode((char) Color.blue(0), Long.signum(SystemClock.elapsedRealtime()) + 722, (int) Math.signum(AudioTrack.getMaxVolume()) + 7).intern();
        decodedString12 = decode((char) (15214 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), TextUtils.indexOf("", "", 0) + 731, 10 - Color.alpha(0)).intern();
        // Shifting the process id right by 22 divides it by 4,194,304, so for any process id below
        // that bound this term adds 0 to the length.
        decodedString13 = decode((char) (25558 + Drawable.resolveOpacity(0, 0)), 741 - View.resolveSizeAndState(0, 0, 0), (android.os.Process.myPid() >> 22) + 8).intern();
        decodedString14 = decode((char) (50151 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), 749 - (ViewConfiguration.getTouchSlop() >> 8), 11 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        decodedString15 = decode((char) (44981 + View.MeasureSpec.getMode(0)), 761 - Long.signum(android.os.Process.getElapsedCpuTime()), 4 + KeyEvent.normalizeMetaState(0)).intern();
        decodedString16 = decode((char) ExpandableListView.getPackedPositionType(0L), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 764, 4 + Color.argb(0, 0, 0, 0)).intern();
        decodedString17 = decode((char) (-1 - TextUtils.indexOf("", '0')), 768 - (ViewConfiguration.getScrollBarSize() >> 8), 4 - View.MeasureSpec.getSize(0)).intern();
        decodedString18 = decode((char) TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getEdgeSlop() >> 16) + 772, 3 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern();
        decodedString19 = decode((char) (int) Math.signum(PointF.length(0.0F, 0.0F)), 774 - TextUtils.getTrimmedLength(""), 2 - TextUtils.indexOf("", "")).intern();
        decodedString20 = decode((char) (TextUtils.getCapsMode("", 0, 0) + 42775), 776 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 2 - TextUtils.indexOf("", '0', 0, 0)).intern();
        // elapsedRealtime counts milliseconds since boot and is positive on a running device, so
        // signum gives 1 and the start character expression here becomes 0.
        decodedString21 = decode((char) (Long.signum(SystemClock.elapsedRealtime()) - 1), View.getDefaultSize(0, 0) + 779, Color.argb(0, 0, 0, 0) + 13).intern();
        decodedString22 = decode((char) (int) Math.signum(AudioTrack.getMinVolume()), 792 - View.resolveSize(0, 0), 13 + KeyEvent.normalizeMetaState(0)).intern();
        decodedString23 = decode((char) (1 - Long.signum(SystemClock.uptimeMillis())), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 805, Long.signum(android.os.Process.getElapsedCpuTime()) + 8).intern();
        decodedString24 = decode((char) Drawable.resolveOpacity(0, 0), 814 + View.MeasureSpec.getSize(0), 8 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        decodedString25 = decode((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 52631), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 821, 7 - Color.red(0)).intern();
        decodedString26 = decode((char) TextUtils.getTrimmedLength(""), (int) Math.signum(TypedValue.complexToFloat(0)) + 829, 7 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern();
        decodedString27 = decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 53218), 837 - (ViewConfiguration.getFadingEdgeLength() >> 16), (int) Math.signum(PointF.length(0.0F, 0.0F)) + 8).intern();
        decodedString28 = decode((char) (28648 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 845 + (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 10).intern();
        decodedString29 = decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), ExpandableListView.getPackedPositionType(0L) + 854, 6 + View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        decodedString30 = decode((char) (32769 + (ViewConfiguration.getWindowTouchSlop() >> 8)), 860 + (android.os.Process.myPid() >> 22), (int) Math.signum(AudioTrack.getMaxVolume()) + 6).intern();
        decodedString31 = decode((char) View.resolveSizeAndState(0, 0, 0), 867 + Color.blue(0), 6 + View.MeasureSpec.getMode(0)).intern();
        decodedString32 = decode((char) (6006 - TextUtils.getTrimmedLength("")), 873 - (ViewConfiguration.getWindowTouchSlop() >> 8), 7 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        decodedString33 = decode((char) (6056 + View.MeasureSpec.getSize(0)), 880 - (int) Math.signum(AudioTrack.getMinVolume()), 6 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        decodedString34 = decode((char) (62630 - Color.blue(0)), 887 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), 7 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        decodedString35 = decode((char) (39779 - View.resolveSize(0, 0)), 893 - (ViewConfiguration.getFadingEdgeLength() >> 16), (int) Math.signum(TypedValue.complexToFraction(0, 0.0F, 0.0F)) + 6).intern();
        decodedString36 = decode((char) (1 - Long.signum(SystemClock.uptimeMillis())), 899 + (android.os.Process.getThreadPriority(0) + 20 >> 6), 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        decodedString37 = decode((char) (26288 + (android.os.Process.myTid() >> 22)), Long.signum(SystemClock.elapsedRealtime()) + 905, TextUtils.getCapsMode("", 0, 0) + 6).intern();
        decodedString38 = decode((char) (45818 + (android.os.Process.myPid() >> 22)), 912 - View.resolveSizeAndState(0, 0, 0), 6 - ExpandableListView.getPackedPositionType(0L)).intern();
        decodedString39 = decode((char) (47131 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 918 + Color.green(0), Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 5).intern();
        decodedString40 = decode((char) (59219 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), (int) Math.signum(PointF.length(0.0F, 0.0F)) + 924, 6 + View.combineMeasuredStates(0, 0)).intern();
        decodedString41 = decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), 930 - (int) Math.signum(TypedValue.complexToFloat(0)), 15 + MotionEvent.axisFromString("")).intern();
        decodedString42 = decode((char) TextUtils.getTrimmedLength(""), 944 - (int) Math.signum(TypedValue.complexToFraction(0, 0.0F, 0.0F)), 15 - Long.signum(SystemClock.elapsedRealtime())).intern();
        decodedString43 = decode((char) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1), 959 - (int) Math.signum(ViewConfiguration.getScrollFriction()), 11 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        decodedString44 = decode((char) (1 + android.os.Process.getGidForName("")), 969 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 2 - Color.blue(0)).intern();
        decodedString45 = decode((char) (TextUtils.indexOf("", "", 0, 0) + 19501), 971 + (ViewConfiguration.getTapTimeout() >> 16), TextUtils.indexOf("", "", 0, 0) + 6).intern();
        decodedString46 = decode((char) (31371 - (ViewConfiguration.getLongPressTimeout() >> 16)), 977 + View.resolveSizeAndState(0, 0, 0), 7 + TextUtils.lastIndexOf("", '0', 0)).intern();
        decodedString47 = decode((char) (53179 - Long.signum(SystemClock.uptimeMillis())), 983 - (android.os.Process.myTid() >> 22), Long.signum(SystemClock.elapsedRealtime()) + 7).intern();
        decodedString48 = decode((char) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), (ViewConfiguration.getLongPressTimeout() >> 16) + 991, 9 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        decodedString49 = decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), 999 - android.os.Process.getGidForName(""), TextUtils.indexOf("", "", 0, 0) + 6).intern();
        decodedString50 = decode((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 1005 - TextUtils.indexOf("", '0'), 6 - Color.alpha(0)).intern();
        decodedString51 = decode((char) (28563 - (ViewConfiguration.getTouchSlop() >> 8)), 1012 + TextUtils.getOffsetAfter("", 0), 5 + (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        decodedString52 = decode((char) (58786 + android.os.Process.getGidForName("")), (int) Math.signum(TypedValue.complexToFraction(0, 0.0F, 0.0F)) + 1017, 5 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        // Color.rgb always packs a full alpha byte, so rgb(0, 0, 0) is 0xFF000000, which as an int
        // is -16777216; the subtraction cancels to 0, giving start character 0.
        decodedString53 = decode((char) (-16777216 - Color.rgb(0, 0, 0)), 1022 + TextUtils.getTrimmedLength(""), 6 - Long.signum(SystemClock.elapsedRealtime())).intern();
        decodedString54 = decode((char) (59882 - TextUtils.getTrimmedLength("")), 1028 + (byte) KeyEvent.getModifierMetaStateMask(), 5 - TextUtils.indexOf("", "", 0, 0)).intern();
        decodedString55 = decode((char) (View.resolveSizeAndState(0, 0, 0) + 27155), 1032 - Color.red(0), 10 + android.os.Process.getGidForName("")).intern();
        decodedString56 = decode((char) (TextUtils.getOffsetBefore("", 0) + 2623), 1041 - (int) Math.signum(PointF.length(0.0F, 0.0F)), 7 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        decodedString57 = decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 1048 + View.resolveSizeAndState(0, 0, 0), 6 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        decodedString58 = decode((char) (63457 - Long.signum(SystemClock.elapsedRealtime())), 1054 + (ViewConfiguration.getJumpTapTimeout() >> 16), 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        decodedString59 = decode((char) (18064 - android.os.Process.getGidForName("")), TextUtils.getCapsMode("", 0, 0) + 1058, 3 - TextUtils.indexOf("", '0', 0, 0)).intern();
        decodedString60 = decode((char) (2311 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), (int) Math.signum(AudioTrack.getMaxVolume()) + 1061, TextUtils.lastIndexOf("", '0', 0, 0) + 11).intern();
        decodedString61 = decode((char) (-1 - TextUtils.indexOf("", '0')), MotionEvent.axisFromString("") + 1073, TextUtils.lastIndexOf("", '0', 0, 0) + 6).intern();
        decodedString62 = decode((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 8079), 1077 - Color.blue(0), 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        decodedString63 = decode((char) (7828 - (int) Math.signum(TypedValue.complexToFloat(0))), 1084 + (ViewConfiguration.getTouchSlop() >> 8), 6 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        decodedString64 = decode((char) KeyEvent.getDeadChar(0, 0), 1089 - MotionEvent.axisFromString(""), 7 - TextUtils.getCapsMode("", 0, 0)).intern();
        decodedString65 = decode((char) View.resolveSize(0, 0), 1097 - (ViewConfiguration.getPressedStateDuration() >> 16), 4 - Long.signum(SystemClock.uptimeMillis())).intern();
        decodedString66 = decode((char) KeyEvent.normalizeMetaState(0), 1100 + View.resolveSizeAndState(0, 0, 0), 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        decode((char) Gravity.getAbsoluteGravity(0, 0), 1106 - (int) Math.signum(ViewConfiguration.getScrollFriction()), 16 - TextUtils.indexOf("", '0')).intern();
        decodedString67 = decode((char) (1 + android.os.Process.getGidForName("")), (int) Math.signum(TypedValue.complexToFloat(0)) + 1122, 23 - ExpandableListView.getPackedPositionType(0L)).intern();
        decodedString68 = decode((char) (54609 - Color.alpha(0)), 1145 - KeyEvent.normalizeMetaState(0), 17 - View.MeasureSpec.getMode(0)).intern();
        decodedString69 = decode((char) (Long.signum(android.os.Process.getElapsedCpuTime()) + 31834), 1163 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), 23 + ExpandableListView.getPackedPositionType(0L)).intern();
        decodedString70 = decode((char) (int) Math.signum(TypedValue.complexToFloat(0)), 1185 + (android.os.Process.myTid() >> 22), 22 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        // getMirror returns its argument when the character has no mirrored form, which is the
        // case for '0' (code 48), so 48 - 48 gives a start character of 0.
        decodedString71 = decode((char) (48 - AndroidCharacter.getMirror('0')), Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 1206, 14 + (KeyEvent.getMaxKeyCode() >> 16)).intern();
        decodedString72 = decode((char) (1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), 1221 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 16 + TextUtils.lastIndexOf("", '0', 0)).intern();
        decodedString73 = decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 1236 - View.combineMeasuredStates(0, 0), 18 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        decodedString74 = decode((char) (39577 + (ViewConfiguration.getScrollDefaultDelay() >> 16)), 1254 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 18 + TextUtils.indexOf("", '0', 0, 0)).intern();
        decodedString75 = decode((char) (1748 - TextUtils.getCapsMode("", 0, 0)), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 1270, 16 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        decodedString76 = decode((char) ((int) Math.signum(AudioTrack.getMaxVolume()) + 39110), 1287 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 14 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        decode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1300 - TextUtils.indexOf("", '0', 0), Long.signum(SystemClock.elapsedRealtime()) + 12).intern();
        decodedString77 = decode((char) TextUtils.getOffsetBefore("", 0), 1314 + (ViewConfiguration.getWindowTouchSlop() >> 8), Long.signum(SystemClock.uptimeMillis()) + 15).intern();
        decodedString78 = decode((char) (15 - Long.signum(android.os.Process.getElapsedCpuTime())), 1330 - (int) Math.signum(PointF.length(0.0F, 0.0F)), 14 - (int) Math.signum(PointF.length(0.0F, 0.0F))).intern();
        decodedString79 = decode((char) (1 - Long.signum(SystemClock.elapsedRealtime())), 1344 - (ViewConfiguration.getWindowTouchSlop() >> 8), Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 17).intern();
        decodedString80 = decode((char) (ViewConfiguration.getScrollBarSize() >> 8), 1360 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 16 - Color.alpha(0)).intern();
        decode((char) TextUtils.indexOf("", "", 0), 1377 + ImageFormat.getBitsPerPixel(0), 19 + ImageFormat.getBitsPerPixel(0)).intern();
        decode((char) (37065 - TextUtils.getCapsMode("", 0, 0)), 1394 + (ViewConfiguration.getScrollBarSize() >> 8), 18 + TextUtils.getOffsetAfter("", 0)).intern();
        decodedString81 = decode((char) ExpandableListView.getPackedPositionGroup(0L), 1413 - Long.signum(android.os.Process.getElapsedCpuTime()), 18 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        decodedString82 = decode((char) (9642 + View.getDefaultSize(0, 0)), (int) Math.signum(TypedValue.complexToFloat(0)) + 1430, Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 17).intern();
        decodedString83 = decode((char) View.combineMeasuredStates(0, 0), 1448 + View.MeasureSpec.getSize(0), 20 - TextUtils.getCapsMode("", 0, 0)).intern();
        decodedString84 = decode((char) View.combineMeasuredStates(0, 0), 1469 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), 16 + (ViewConfiguration.getTouchSlop() >> 8)).intern();
        decodedString85 = decode((char) (16289 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 1485 + ExpandableListView.getPackedPositionChild(0L), 21 + Color.alpha(0)).intern();
        decodedString86 = decode((char) (57279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 1504, 18 - Color.green(0)).intern();
        decodedString87 = decode((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 1448 - TextUtils.getTrimmedLength(""), 20 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        decodedString88 = decode((char) (62492 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 1523 + TextUtils.indexOf("", ""), 22 - Color.alpha(0)).intern();
        decodedString89 = decode((char) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1), Long.signum(SystemClock.uptimeMillis()) + 1544, 20 + View.resolveSize(0, 0)).intern();
        // With getMirror('0') returning 48, the offset here is 1517 + 48 = 1565.
        decodedString90 = decode((char) ExpandableListView.getPackedPositionType(0L), 1517 + AndroidCharacter.getMirror('0'), 19 + View.MeasureSpec.getMode(0)).intern();
        decodedString91 = decode((char) (56119 - Gravity.getAbsoluteGravity(0, 0)), 1583 - TextUtils.indexOf("", '0', 0), 20 + View.getDefaultSize(0, 0)).intern();
        decodedString92 = decode((char) ((int) Math.signum(AudioTrack.getMinVolume()) + 59986), 1604 - View.MeasureSpec.getSize(0), 11 + (ViewConfiguration.getTouchSlop() >> 8)).intern();
        decodedString93 = decode((char) (ViewConfiguration.getTouchSlop() >> 8), 1616 - (int) Math.signum(AudioTrack.getMaxVolume()), 10 + TextUtils.indexOf("", "", 0, 0)).intern();
        decodedString94 = decode((char) (49700 - ImageFormat.getBitsPerPixel(0)), 1625 + Color.blue(0), 11 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        decodedString95 = decode((char) (64984 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), 1636 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 11 + Color.argb(0, 0, 0, 0)).intern();
        decodedString96 = decode((char) (Color.blue(0) + 45050), Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 1646, 11 - (int) Math.signum(TypedValue.complexToFraction(0, 0.0F, 0.0F))).intern();
        // getMirror('0') is 48 here as well, so the length becomes 48 - 37 = 11.
        decodedString97 = decode((char) View.resolveSize(0, 0), 1658 - Color.alpha(0), AndroidCharacter.getMirror('0') - 37).intern();
        decodedString98 = decode((char) TextUtils.getOffsetAfter("", 0), 1669 + Color.alpha(0), 13 + View.resolveSize(0, 0)).intern();
        decodedString99 = decode((char) (int) Math.signum(AudioTrack.getMinVolume()), 1682 - ExpandableListView.getPackedPositionType(0L), 15 + TextUtils.indexOf("", '0', 0)).intern();
        decode((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 41091), 1697 - Long.signum(SystemClock.uptimeMillis()), 5 - TextUtils.indexOf("", "")).intern();
        decode((char) (5716 - Drawable.resolveOpacity(0, 0)), 1702 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), Gravity.getAbsoluteGravity(0, 0) + 12).intern();
        decode((char) (42573 - (ViewConfiguration.getPressedStateDuration() >> 16)), 1713 - Color.alpha(0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3).intern();
        decode((char) (TextUtils.indexOf("", '0', 0, 0) + 29270), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1716, 8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        decode((char) View.getDefaultSize(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 1724, View.MeasureSpec.makeMeasureSpec(0, 0) + 19).intern();
        decode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.blue(0) + 1743, AndroidCharacter.getMirror('0') - 39).intern();
        decode((char) View.MeasureSpec.getSize(0), 1752 - ExpandableListView.getPackedPositionGroup(0L), KeyEvent.getDeadChar(0, 0) + 20).intern();
        decode((char) (KeyEvent.getMaxKeyCode() >> 16), 1772 - Color.red(0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 4).intern();
        decode((char) (4621 - Long.signum(android.os.Process.getElapsedCpuTime())), ExpandableListView.getPackedPositionChild(0L) + 1777, 5 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        decode((char) (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.getCapsMode("", 0, 0) + 1781, (android.os.Process.myPid() >> 22) + 4).intern();
        decode((char) (ViewConfiguration.getPressedStateDuration() >> 16), 1785 - TextUtils.indexOf("", ""), 5 - (int) Math.signum(PointF.length(0.0F, 0.0F))).intern();
        decode((char) (ViewConfiguration.getLongPressTimeout() >> 16), Color.red(0) + 1790, ExpandableListView.getPackedPositionGroup(0L) + 12).intern();
        decode((char) (1 - Long.signum(SystemClock.uptimeMillis())), 1802 - TextUtils.getOffsetAfter("", 0), 4 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        decode((char) Drawable.resolveOpacity(0, 0), 1806 - TextUtils.getTrimmedLength(""), 6 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern();
        decodedString100 = decode((char) ((android.os.Process.myPid() >> 22) + 4657), 1812 - TextUtils.indexOf("", '0'), android.os.Process.getGidForName("") + 10).intern();
        decodedString101 = decode((char) (int) Math.signum(AudioTrack.getMinVolume()), Long.signum(android.os.Process.getElapsedCpuTime()) + 1821, 9 - View.MeasureSpec.getMode(0)).intern();
        // Color.rgb(0, 0, 0) is -16777216, so -16777206 minus it gives a length of 10.
        decodedString102 = decode((char) (ViewConfiguration.getTapTimeout() >> 16), 1832 - Long.signum(SystemClock.elapsedRealtime()), -16777206 - Color.rgb(0, 0, 0)).intern();
        decodedString103 = decode((char) TextUtils.getTrimmedLength(""), (int) Math.signum(TypedValue.complexToFraction(0, 0.0F, 0.0F)) + 1841, 9 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        decodedString104 = decode((char) TextUtils.getOffsetAfter("", 0), 1852 - (int) Math.signum(AudioTrack.getMaxVolume()), Long.signum(android.os.Process.getElapsedCpuTime()) + 3).intern();
        decodedString105 = decode((char) TextUtils.indexOf("", "", 0), 1855 + (ViewConfiguration.getWindowTouchSlop() >> 8), 4 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        decodedString106 = decode((char) (1 - Long.signum(android.os.Process.getElapsedCpuTime())), 1859 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), KeyEvent.normalizeMetaState(0) + 5).intern();
        decodedString107 = decode((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 2032), 1864 - View.resolveSizeAndState(0, 0, 0), 6 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern();
        decodedString108 = decode((char) (13085 - android.os.Process.getGidForName("")), 1870 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), TextUtils.lastIndexOf("", '0', 0, 0) + 6).intern();
        decodedString109 = decode((char) ExpandableListView.getPackedPositionGroup(0L), 1874 - ExpandableListView.getPackedPositionGroup(0L), 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        decodedString110 = decode((char) View.resolveSizeAndState(0, 0, 0), 1878 - (ViewConfiguration.getWindowTouchSlop() >> 8), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5).intern();
        decodedString111 = decode((char) (7624 - ExpandableListView.getPackedPositionGroup(0L)), 1883 - View.getDefaultSize(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 4).intern();
        decodedString112 = decode((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 1888, View.resolveSize(0, 0) + 8).intern();
        // Final decode; Color.rgb(0, 0, 0) + 16777216 gives start character 0. Its offset literal
        // 1894 plus a length near 4 stays inside the 1899-entry table, which keeps the last slice
        // from running past the end.
        decodedString113 = decode((char) (Color.rgb(0, 0, 0) + 16777216), 1894 - TextUtils.indexOf("", '0'), 4 - (int) Math.signum(PointF.length(0.0F, 0.0F))).intern();

        // Advances the counter; an odd sum dereferences null and fails the class load.
        int counterNext = counter + 117;
        // Taking the remainder by 128 keeps counterMod in the range 0 to 127 for a nonnegative
        // sum.
        counterMod = counterNext % 128;
        // The ternary maps an odd sum to 94 and an even one to 85, so the branch runs only for an
        // odd sum; with counter at 1 the sum is 118, the result is 85 and the branch is skipped.
        if ((counterNext % 2 != 0 ? 94 : 85) != 85) {
            try {
                // Reading length through a null array reference throws NullPointerException, so
                // entering this branch always ends the static block with an exception.
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                // Rethrows the same Throwable unchanged; an unchecked exception escaping a static
                // initializer becomes ExceptionInInitializerError on first use of the class, and
                // later uses of the class fail with NoClassDefFoundError.
                throw e;
            }
        }
    }

    // Loads the cipher table and the XOR key used by decode.
    static void initKeyTable() {
        // Any failure while building the table is passed through rethrow so it leaves the method
        // unchanged, not wrapped in another exception type.
        try {
            // The table size must match both the byte array and the largest offset plus length
            // that any decode call reads; 1899 is the upper bound that every slice has to fit
            // under.
            char[] table = new char[1899];
            // asCharBuffer reads two bytes per char in big-endian order by default, so 3798 bytes
            // yield exactly 1899 chars; a shorter byte array would make get throw
            // BufferUnderflowException before keyTable is set.
            ByteBuffer.wrap(new byte[3798]).asCharBuffer().get(table, 0, 1899);
            // The table is assigned only after it has been filled, so keyTable never points at a
            // partly filled array.
            keyTable = table;
            // Set after the table so both values are in place before decode runs; decode
            // multiplies this long by each position index, and the product may overflow, which
            // Java long arithmetic allows by wrapping.
            xorKey = -5997330166291858503L;
        } catch (Throwable thrown) {
            // Written as throw rethrow(...) so the compiler treats this path as ending here, even
            // though rethrow itself never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows the given throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. Because
        // T is declared unchecked at the call site, Java's checked-exception rules let a checked
        // exception leave without being declared or wrapped.
        throw (T) thrown;
    }

    /**
     * Decodes a string from the encoded key table using XOR logic.
     *
     * @param initKey Initial cipher character.
     * @param offset  Offset into key table.
     * @param length  Length of string to decode.
     * @return Decoded string.
     */
    private static String decode(char initKey, int offset, int length) {
        // The loop position lives in the shared DecodeState.index rather than in a local, so every
        // call holds DecodeState.lock; two threads decoding at once without it would advance and
        // reset the same index and write characters to the wrong positions.
        synchronized (DecodeState.lock) {
            // A length of 0 gives an empty array, so the loop below never runs and an empty string
            // is returned; a negative length throws NegativeArraySizeException before the table is
            // read.
            char[] decoded = new char[length];
            // Reset is required because the shared index still holds the previous call's length;
            // without it the loop would start partway through, or not run at all, and leave the
            // leading characters as zero.
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // initKey is widened to long, XORed with index * xorKey and with the table entry,
                // and the cast keeps only the low 16 bits. At index 0 the key term is 0, so the
                // first character is initKey ^ keyTable[offset]; at index 2 with offset 10, it is
                // initKey ^ low16(2 * xorKey) ^ keyTable[12].
                decoded[DecodeState.index] = (char) (initKey ^ (DecodeState.index * xorKey) ^ keyTable[DecodeState.index + offset]);
                // Advancing the shared field instead of a local counter is only consistent because
                // the whole loop runs inside the synchronized block.
                DecodeState.index++;
            }
            // The String constructor copies the char array, so later calls that reuse DecodeState
            // cannot change a string that was already returned.
            return new String(decoded);
        }
    }
}
