/*
 * Builds, once at class load, a read-only table that maps decoded name keys to lists of
 * NetworkAdapter checks, or to null, and answers lookups about which of those adapters are
 * available. Each key comes from one of two char-decoding routines, decodeXor and decodeMixed.
 * Both read the static keys that initKeys sets and hold locks on shared state in StringKeys and
 * EncodingState while they work. runChecks and getAvailable look up a key and pass each stored
 * adapter through check. check probes the adapter either by Class.forName on its package name or
 * by its getClassRef, depending on Prode.isEnabled(). The static block calls initKeys before any
 * decoding, so the keys are set before the first key is built.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CheckRegistry {
    /**
     * XORed into every char that decodeXor produces, so only its low 16 bits affect the result;
     * set by initKeys.
     */
    private static long stringKey;
    /**
     * mixKey, mixSalt and mixChar are XORed together into every char that decodeMixed produces;
     * all three are set by initKeys.
     */
    private static long mixKey;
    private static int mixSalt;
    private static char mixChar;
    // Each key maps to the adapter checks that detect it, or to null when it has none.
    private static final Map<String, List<? extends NetworkAdapter>> registry;

    static {
        // The decode calls below read the key fields, so this call must come before the first put.
        initKeys();
        // LinkedHashMap keeps insertion order, so getNames lists keys in the order they are put
        // here; if a key repeats, it keeps its first position but takes the later value.
        Map<String, List<? extends NetworkAdapter>> checks = new LinkedHashMap<>();
        // The decodeXor seed is a constant combined with the result of a platform call; intern()
        // returns the pooled instance of the decoded key.
        checks.put(decodeXor("", 12757 - View.resolveSize(0, 0)).intern(), listOf(new FirstEntryCheck()));
        int lastZeroOffset = TextUtils.lastIndexOf("", '0') + 1;
        float minVolume = AudioTrack.getMinVolume();
        // The nested ternary gives the sign of minVolume as -1, 0 or 1; cast to char, -1 becomes
        // 0xFFFF, which then seeds decodeMixed's first char.
        checks.put(decodeMixed("", "\0\0\0\0", lastZeroOffset,
                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "").intern(), null);
        checks.put(decodeXor("", (android.os.Process.myPid() >> 22) + 34421).intern(), listOf(new ThirdEntryCheck()));
        checks.put(decodeMixed("", "\0\0\0\0",
                -2004400144 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (char) (TextUtils.lastIndexOf("", '0') + 1), "").intern(), null);
        checks.put(decodeXor("", Color.rgb(0, 0, 0) + 16806005).intern(), listOf(new FifthEntryCheck()));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // valueE is -1 minus the sign of the packed position, so a packed position of 0 gives -1,
        // which decodeMixed adds into its third seed char.
        checks.put(decodeMixed("", "\0\0\0\0",
                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (char) View.getDefaultSize(0, 0), "").intern(), listOf(new SixthEntryChecks.Check()));
        checks.put(decodeMixed("", "\0\0\0\0",
                791271152 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) KeyEvent.normalizeMetaState(0), "").intern(), null);
        checks.put(decodeXor("", 52529 - View.resolveSize(0, 0)).intern(), null);
        checks.put(decodeMixed("", "\0\0\0\0",
                -1510462766 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (char) TextUtils.indexOf("", "", 0), "").intern(), listOf(new SdkInfoProvider()));
        checks.put(decodeXor("", 56821 - Drawable.resolveOpacity(0, 0)).intern(), listOf(new TenthEntryCheck()));
        checks.put(decodeXor("", KeyEvent.normalizeMetaState(0) + 1823).intern(), null);
        checks.put(decodeXor("", 6637 - View.combineMeasuredStates(0, 0)).intern(), null);
        checks.put(decodeXor("", 21247 - View.resolveSizeAndState(0, 0, 0)).intern(), null);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Both arguments are sign results shifted by one, so each falls in the range 0 to 2 before
        // it reaches decodeMixed.
        checks.put(decodeMixed("", "\0\0\0\0",
                (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 1,
                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "").intern(),
                listOf(new AdSettingsNames()));
        checks.put(decodeMixed("", "\0\0\0\0", Color.argb(0, 0, 0, 0) + 1519884771,
                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern(), listOf(new FifteenthEntryCheck()));
        checks.put(decodeXor("", 3947 - View.resolveSize(0, 0)).intern(), listOf(new SixteenthEntryCheck()));
        checks.put(decodeXor("", 2203 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), listOf(new FlurryNames()));
        checks.put(decodeXor("", 54617 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), listOf(new AdapterInfoProvider()));
        checks.put(decodeMixed("", "\0\0\0\0", ViewConfiguration.getScrollBarFadeDuration() >> 16,
                (char) (View.resolveSize(0, 0) + 19236), "").intern(), null);
        float complexToFloat = TypedValue.complexToFloat(0);
        checks.put(decodeMixed("", "\0\0\0\0",
                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                (char) (26352 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern(), null);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Two checks share this key; anyPass returns true when either one passes, and getAvailable
        // returns each one that passes.
        checks.put(decodeXor("",
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15726).intern(),
                listOf(new TouchPoint.First(), new TouchPoint.Second()));
        checks.put(decodeXor("", (ViewConfiguration.getTapTimeout() >> 16) + 61001).intern(), listOf(new TwentySecondEntryCheck()));
        float length = PointF.length(0.0F, 0.0F);
        checks.put(decodeMixed("", "\0\0\0\0",
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 251063339,
                (char) Drawable.resolveOpacity(0, 0), "").intern(), listOf(new NetworkNames.InneractiveNames()));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        checks.put(decodeXor("",
                57038 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), listOf(new TwentyFourthEntryCheck()));
        checks.put(decodeMixed("", "\0\0\0\0", ViewConfiguration.getKeyRepeatTimeout() >> 16,
                (char) (KeyEvent.normalizeMetaState(0) + 32176), "").intern(), null);
        checks.put(decodeXor("", 65437 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), null);
        checks.put(decodeXor("", 36930 - ImageFormat.getBitsPerPixel(0)).intern(), null);
        checks.put(decodeXor("", 5227 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), listOf(new MaioAdapter()));
        checks.put(decodeXor("", 8017 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), null);
        checks.put(decodeMixed("", "\0\0\0\0",
                1125704509 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (char) Color.argb(0, 0, 0, 0), "").intern(), null);
        checks.put(decodeMixed("", "\0\0\0\0",
                ViewConfiguration.getMaximumFlingVelocity() >> 16,
                (char) (ViewConfiguration.getPressedStateDuration() >> 16), "").intern(), null);
        checks.put(decodeXor("", 49105 - AndroidCharacter.getMirror('0')).intern(),
                listOf(new ThirtySecondEntryChecks.First(), new ThirtySecondEntryChecks.Second()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // This sign is taken against -1 rather than 0, so any thread time of 0 or more adds 1 to
        // the seed.
        checks.put(decodeXor("",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8310).intern(), null);
        // Addition binds tighter than the shift, so this is (priority + 20) >> 6; for priority 0
        // that is 20 >> 6 = 0, and for any priority from -20 to 19 it stays 0.
        checks.put(decodeXor("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 40031).intern(), null);
        checks.put(decodeMixed("", "\0\0\0\0", Color.green(0),
                (char) TextUtils.getOffsetAfter("", 0), "").intern(), null);
        checks.put(decodeMixed("", "\0\0\0\0", View.MeasureSpec.getSize(0),
                (char) TextUtils.indexOf("", "", 0), "").intern(), null);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        float length1 = PointF.length(0.0F, 0.0F);
        checks.put(decodeMixed("", "\0\0\0\0",
                1457885660 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
                (char) (31307 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)), "").intern(),
                listOf(new ThirtySeventhEntryCheck()));
        checks.put(decodeMixed("", "\0\0\0\0", View.getDefaultSize(0, 0),
                (char) TextUtils.getOffsetAfter("", 0), "").intern(), listOf(new ThirtyEighthEntryCheck()));
        checks.put(decodeXor("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41149).intern(), null);
        float length2 = PointF.length(0.0F, 0.0F);
        checks.put(decodeMixed("", "\0\0\0\0",
                1579578350 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1),
                (char) (24469 - TextUtils.indexOf("", '0', 0, 0)), "").intern(), listOf(new FortiethEntryCheck()));
        checks.put(decodeXor("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 18839).intern(), null);
        checks.put(decodeXor("", TextUtils.lastIndexOf("", '0', 0) + 38994).intern(), null);
        checks.put(decodeXor("", View.MeasureSpec.getMode(0) + 49081).intern(), listOf(new FortyThirdEntryCheck()));
        checks.put(decodeXor("", View.combineMeasuredStates(0, 0) + 509).intern(), null);
        checks.put(decodeXor("", (ViewConfiguration.getTapTimeout() >> 16) + 25717).intern(), null);
        checks.put(decodeMixed("", "\0\0\0\0", Color.green(0),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 16505), "").intern(),
                listOf(new FortySixthEntryCheck()));
        checks.put(decodeMixed("", "\0\0\0\0", ViewConfiguration.getTouchSlop() >> 8,
                (char) (43842 - TextUtils.getTrimmedLength("")), "").intern(), listOf(new FortySeventhEntryCheck()));
        checks.put(decodeXor("", 7877 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), null);
        long uptimeMillis = SystemClock.uptimeMillis();
        checks.put(decodeXor("",
                8148 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), listOf(new FortyNinthEntryCheck()));
        checks.put(decodeXor("", Color.green(0) + 59).intern(), null);
        checks.put(decodeMixed("", "\0\0\0\0",
                TextUtils.lastIndexOf("", '0', 0, 0) - 1829245867,
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), "").intern(), listOf(new GdtAdapter()));
        // Three checks share this key; their list order is the order anyPass tries them and
        // getAvailable returns them.
        checks.put(decodeXor("", (ViewConfiguration.getTapTimeout() >> 16) + 25013).intern(),
                listOf(new FiftySecondEntryChecks.First(), new FiftySecondEntryChecks.Second(),
                        new FiftySecondEntryChecks.Third()));
        checks.put(decodeMixed("", "\0\0\0\0",
                (KeyEvent.getMaxKeyCode() >> 16) - 1405201804,
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern(), listOf(new FiftyThirdEntryCheck()));
        int bitsOffset = -1 - ImageFormat.getBitsPerPixel(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        checks.put(decodeMixed("", "\0\0\0\0", bitsOffset,
                (char) (31326 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)), "").intern(),
                listOf(new FiftyFourthEntryChecks.First(), new FiftyFourthEntryChecks.Second(),
                        new FiftyFourthEntryChecks.Third()));
        checks.put(decodeXor("", Color.green(0) + 59263).intern(), null);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        checks.put(decodeXor("",
                60680 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1)).intern(), null);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        checks.put(decodeMixed("", "\0\0\0\0",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern(), null);
        checks.put(decodeMixed("", "\0\0\0\0",
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1840363893,
                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "").intern(), null);
        // getGidForName is queried for the empty name, and its result is subtracted from the
        // constant to form valueE.
        int gidOffset = 2004703795 - android.os.Process.getGidForName("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        checks.put(decodeMixed("", "\0\0\0\0", gidOffset,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), "").intern(), null);
        // The unmodifiable wrapper rejects writes through registry; since it is assigned during
        // class initialization, any thread that later reads it sees the fully built map.
        registry = Collections.unmodifiableMap(checks);
    }

    /**
     * Returns a fresh mutable copy in insertion order, including keys mapped to null, so callers
     * may change it without touching the registry.
     */
    static List<String> getNames() {
        return new ArrayList<>(registry.keySet());
    }

    /**
     * A null from get means either an unknown name or a key with no checks; both return false, and
     * the short-circuit keeps anyPass from receiving null.
     */
    static boolean runChecks(String adNetworkName) {
        List<? extends NetworkAdapter> checksToRun = registry.get(adNetworkName);
        return (checksToRun != null) && anyPass(checksToRun);
    }

    /**
     * Returns, in stored order, every check for the key that passes check; the list is empty when
     * none pass.
     */
    static List<NetworkAdapter> getAvailable(String adNetworkName) {
        List<NetworkAdapter> adsToMeasure = new ArrayList<>();
        // The loop iterates the stored list directly, so callers must pass a key whose value in
        // the registry is a non-null list.
        for (NetworkAdapter adapterCheck : registry.get(adNetworkName)) {
            if (check(adapterCheck)) {
                adsToMeasure.add(adapterCheck);
            }
        }
        return adsToMeasure;
    }

    // True as soon as one of the checks passes.
    private static boolean anyPass(List<? extends NetworkAdapter> adapterChecks) {
        for (NetworkAdapter adapterCheck : adapterChecks) {
            if (check(adapterCheck)) return true;
        }
        return false;
    }

    /**
     * Catching Throwable means a missing class, a linkage error or a failing static initializer
     * all report the class as absent.
     */
    private static boolean isClassPresent(NetworkAdapter adapterCheck) {
        try {
            // The one-argument Class.forName also initializes the class, so a class that is
            // present can still fail here.
            Class.forName(adapterCheck.getPackageName());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Passes only when getClassRef returns without throwing; its return value is ignored.
     */
    private static boolean isClassResolvable(NetworkAdapter adapterCheck) {
        try {
            adapterCheck.getClassRef();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The try covers only the Prode.isEnabled() call and the disabled branch, so a throwing
     * isEnabled() counts as a failed check; when it returns true, the getClassRef probe decides.
     */
    private static boolean check(NetworkAdapter adapterCheck) {
        try {
            if (!Prode.isEnabled()) {
                return isClassPresent(adapterCheck);
            }
        } catch (Throwable e) {
            return false;
        }
        return isClassResolvable(adapterCheck);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the varargs array, so the stored lists
     * cannot grow or shrink.
     */
    private static List<? extends NetworkAdapter> listOf(NetworkAdapter... adapterCheck) {
        return Arrays.asList(adapterCheck);
    }

    /**
     * The output has the same length as s; the static lock serializes callers because the key and
     * the loop index live in shared StringKeys fields.
     */
    private static String decodeXor(String s, int p) {
        char[] seqChars = s != null ? s.toCharArray() : null;
        synchronized (StringKeys.lock) {
            StringKeys.key = p;
            char[] result = new char[seqChars.length];
            StringKeys.idx = 0;
            while (StringKeys.idx < seqChars.length) {
                // Multiplication binds before XOR, so each char becomes input ^ (index * key) ^
                // stringKey, cut to 16 bits; for example at index 2 with key 5, the char is XORed
                // with 10 and the low bits of stringKey.
                result[StringKeys.idx] = (char) (seqChars[StringKeys.idx] ^ StringKeys.idx * StringKeys.key ^ stringKey);
                StringKeys.idx++;
            }
            return new String(result);
        }
    }

    /**
     * A multiply-with-carry stream seeded from valueY and valueX produces one mask per position;
     * both seed arrays are indexed up to position 3, so each must hold at least four chars.
     */
    private static String decodeMixed(String s, String valueX, int valueE, char valueA, String valueY) {
        char[] seedSequence1Chars = valueY != null ? valueY.toCharArray() : null;
        char[] seedSequence2Chars = valueX != null ? valueX.toCharArray() : null;
        char[] stringChars = s != null ? s.toCharArray() : null;
        synchronized (EncodingState.lock) {
            // Working on clones means the four seed chars can be rewritten below without altering
            // the arrays built from the arguments.
            char[] seedSequence1Chars2 = seedSequence1Chars.clone();
            char[] seedSequence2Chars2 = seedSequence2Chars.clone();
            seedSequence1Chars2[0] = (char) (valueA ^ seedSequence1Chars2[0]);
            // The compound assignment casts back to char, so valueE is added modulo 65536; for
            // example, 65537 adds 1.
            seedSequence2Chars2[2] += (char) valueE;
            char[] output = new char[stringChars.length];
            EncodingState.position = 0;
            while (EncodingState.position < stringChars.length) {
                // Positions cycle through four slots: at position 5, the step reads seed1[1] and
                // seed2[3] and writes slot 0.
                final int nextIntIndex = (EncodingState.position + 2) % 4;
                final int extraSeedIndex = (EncodingState.position + 3) % 4;
                // In int arithmetic the largest sum is 65535 * 32718 + 65535 = 2,144,239,665,
                // which is still below the int limit, so it never overflows.
                EncodingState.charValue = (char) ((seedSequence1Chars2[EncodingState.position % 4] * 32718 + seedSequence2Chars2[nextIntIndex]) % 65535);
                // The carry must be taken from the old seed1 value in this slot before the next
                // line overwrites it; swapping the two lines would change every later char.
                seedSequence2Chars2[extraSeedIndex] = (char) ((seedSequence1Chars2[extraSeedIndex] * 32718 + seedSequence2Chars2[nextIntIndex]) / 65535);
                seedSequence1Chars2[extraSeedIndex] = EncodingState.charValue;
                // The new seed value is XORed with the input char and the three mix fields; the
                // char cast keeps the low 16 bits of the long result.
                output[EncodingState.position] = (char) (seedSequence1Chars2[extraSeedIndex] ^ stringChars[EncodingState.position] ^ mixKey ^ mixSalt ^ mixChar);
                EncodingState.position++;
            }
            return new String(output);
        }
    }

    /**
     * Calling this again only resets the four fields to the same values.
     */
    static void initKeys() {
        stringKey = 602097534745375333L;
        mixKey = 0L;
        mixSalt = -1675813867;
        mixChar = '\0';
    }
}
