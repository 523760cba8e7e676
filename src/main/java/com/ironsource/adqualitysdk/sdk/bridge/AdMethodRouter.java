/*
 * Routes script-side requests to a Java ad SDK. resolveClass maps an incoming name to one of the
 * SDK's ad, activity, listener or status classes. buildHandlerMap returns named handlers; each
 * takes one argument from a list, casts it to an SDK type and calls one getter on it. Both find
 * their names through two private string decoders, each of which holds its own lock while it uses
 * shared static fields. Most methods also step two static counters, adding a fixed constant to one
 * and storing the result modulo 128 in the other.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is final, so support for more SDK types goes into resolveClass and buildHandlerMap
 * here rather than into a subclass.
 */
public final class AdMethodRouter extends Adapter {

    /**
     * Hands the hook method name and config to Adapter unchanged; this class keeps no instance
     * state of its own.
     */
    public AdMethodRouter(String hookMethodName, AdConfig env) {
        super(hookMethodName, env);
    }

    /**
     * Returns the string from SDKStatus.getIntegrationSDKVersion() as is; it is read before the
     * second counter step, and that step does not alter it.
     */
    @Override
    public final String getSdkVersion() {
        int i = mutationSeed + 79;
        sequence = i % 128;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        if (i % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = mutationSeed + 83;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return integrationSDKVersion;
            } catch (Throwable th) {
                throw th;
            }
        }
        return integrationSDKVersion;
    }

    /**
     * Resolves a name in two passes. The first switch uses name.hashCode() only to pick a
     * candidate, then confirms it with equals against a decoded string, leaving an index in i or
     * -1. The second switch turns that index into a class. A name whose hash is not listed, or
     * whose hash matches but whose text differs, ends at -1 and the method returns null, so
     * callers must handle null. Several indices share one class: 1 and 2 both give ADActivity, so
     * two names can resolve to the same class.
     */
    @Override
    final Class resolveClass(String name) {
        // Every case assigns i except one, which relies on this starting value; changing it
        // changes which class that name resolves to.
        int i = 4;
        switch (name.hashCode()) {
            case -1950656211:
                // Each decoding key is a constant adjusted by an Android call on fixed arguments,
                // so the expected name is decoded again on every lookup rather than stored.
                if (name.equals(decryptStringXor("", 42139 - TextUtils.getTrimmedLength("")).intern())) {
                    i = 5;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1537668511:
                if (name.equals(decryptStringXor("", 4621 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    i = 13;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1192770783:
                if (name.equals(decryptStringXor("", Gravity.getAbsoluteGravity(0, 0) + 35251).intern())) {
                    i = 9;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1125491209:
                if (name.equals(decryptStringXor("", Color.rgb(0, 0, 0) + 16819553).intern())) {
                    // A match here also steps the counters before breaking; that step does not
                    // affect the chosen index.
                    int i2 = mutationSeed + 95;
                    sequence = i2 % 128;
                    int i3 = i2 % 2;
                    i = 25;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1040623465:
                if (name.equals(decryptStringXor("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47939).intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -839956733:
                if (name.equals(decryptStringXor("", 2502 - TextUtils.lastIndexOf("", '0')).intern())) {
                    i = 18;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -570955421:
                if (name.equals(decryptStringShift("", new int[]{}, true).intern())) {
                    int i2 = sequence + 41;
                    mutationSeed = i2 % 128;
                    int i3 = i2 % 2;
                    i = 16;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -427681737:
                if (name.equals(decryptStringXor("", (byte) KeyEvent.getModifierMetaStateMask() + 32988).intern())) {
                    int i2 = mutationSeed + 65;
                    sequence = i2 % 128;
                    int i3 = i2 % 2;
                    i = 20;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -358530385:
                if (name.equals(decryptStringXor("", Color.blue(0) + 31253).intern())) {
                    int i2 = mutationSeed + 55;
                    sequence = i2 % 128;
                    int i3 = i2 % 2;
                    i = 17;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -311779863:
                // getThreadPriority returns a value in -20..19, so adding 20 gives 0..39 and
                // shifting right by 6 yields 0; the key is 20177 whatever the thread priority.
                if (name.equals(decryptStringXor("", 20177 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case -301299368:
                if (name.equals(decryptStringShift("", new int[]{}, true).intern())) {
                    i = 22;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -287046183:
                if (name.equals(decryptStringShift("", new int[]{}, true).intern())) {
                    i = 11;
                    int i2 = mutationSeed + 73;
                    sequence = i2 % 128;
                    int i3 = i2 % 2;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -207731435:
                if (name.equals(decryptStringShift("", new int[]{}, false).intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case 2003474:
                if (name.equals(decryptStringXor("", 45949 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    int i2 = sequence + 19;
                    mutationSeed = i2 % 128;
                    int i3 = i2 % 2;
                    i = 23;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 167349330:
                if (name.equals(decryptStringShift("", new int[]{}, false).intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 555831221:
                if (name.equals(decryptStringShift("", new int[]{}, false).intern())) {
                    int i2 = sequence + 41;
                    mutationSeed = i2 % 128;
                    int i3 = i2 % 2;
                    i = 19;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 796884557:
                if (name.equals(decryptStringShift("", new int[]{}, false).intern())) {
                    i = 7;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 814717722:
                if (name.equals(decryptStringShift("", new int[]{}, true).intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case 937653587:
                if (name.equals(decryptStringXor("", 37889 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    i = 21;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1265986405:
                if (name.equals(decryptStringShift("", new int[]{}, false).intern())) {
                    i = 6;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1305853839:
                if (name.equals(decryptStringShift("", new int[]{}, true).intern())) {
                    i = 15;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1336889139:
                if (name.equals(decryptStringXor("", TextUtils.indexOf("", "") + 31121)
                        .intern())) {
                    int i2 = sequence + 47;
                    mutationSeed = i2 % 128;
                    int i3 = i2 % 2;
                    i = 24;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1773421109: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The sign of elapsedRealtime picks the offset: a positive time since boot
                // subtracts 1, giving 61879, while zero leaves 61880.
                if (name.equals(decryptStringXor("", 61880 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    i = 14;
                    break;
                }
                i = -1;
                break;
            }
            case 1874129984:
                if (name.equals(decryptStringXor("", 37180 - TextUtils.lastIndexOf("", '0')).intern())) {
                    i = 0;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1958130193:
                if (name.equals(decryptStringXor("", 23116 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case 2111488863:
                // a match keeps the initial index 4
                if (name.equals(decryptStringShift("", new int[]{}, true).intern())) {
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // Maps confirmed indices to classes; -1 and any unlisted index fall to default and return
        // null.
        switch (i) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10: {
                int i2 = mutationSeed + 19;
                sequence = i2 % 128;
                int i3 = i2 % 2;
                return RewardvideoLandscapeADActivity.class;
            }
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13: {
                int i2 = mutationSeed + 17;
                sequence = i2 % 128;
                int i3 = i2 % 2;
                return UnifiedInterstitialAD.class;
            }
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    /**
     * Mixed into every character by decryptStringXor; after the cast to char, only its low 16 bits
     * affect the output.
     */
    private static long xorKey = -5782992176105282495L;
    /**
     * Stays in 0..127 because every write to it is a sum taken modulo 128.
     */
    private static int sequence;
    /**
     * Starts at 1 and is written the same way as sequence; each helper reads one counter and
     * stores the stepped value into the other.
     */
    private static int mutationSeed = 1;
    /**
     * Source characters for decryptStringShift, which copies the slice given by its offset and
     * length parameters.
     */
    private static char[] encodedTable = {};

    /**
     * Builds a new HashMap on each call, mapping decoded method names to handlers. Each handler
     * ignores the ScriptContext, reads only list.get(0), casts it to the SDK type it expects and
     * calls one static getter. An empty list makes get(0) throw IndexOutOfBoundsException, and an
     * argument of another type throws ClassCastException. Two keys that decoded to the same text
     * would let the later put replace the earlier handler.
     */
    @Override
    final Map<String, Adapter.BridgeMethod> buildHandlerMap() {
        Map<String, Adapter.BridgeMethod> map = new HashMap();
        map.put(decryptStringShift("", new int[]{}, true).intern(), new Adapter.BridgeMethod() {
            @Override
            public final Object invoke(List<Object> list, ScriptContext context) {
                // Needs no argument; neither the list nor the context is read.
                return getAdManager();
            }
        });
        map.put(decryptStringXor("", Color.red(0) + 45007).intern(), new Adapter.BridgeMethod() {
            @Override
            public final Object invoke(List<Object> list, ScriptContext context) {
                return getAppId((APPStatus) list.get(0));
            }
        });
        // A positive maximum volume makes the comparison 1, so the key becomes 25981; a zero value
        // would leave 25982.
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decryptStringXor("", 25982 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern(), new Adapter.BridgeMethod() {
            @Override
            public final Object invoke(List<Object> list, ScriptContext context) {
                return getExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        map.put(decryptStringShift("", new int[]{}, false).intern(), new Adapter.BridgeMethod() {
            @Override
            public final Object invoke(List<Object> list, ScriptContext context) {
                return getRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        map.put(decryptStringShift("", new int[]{}, true).intern(), new Adapter.BridgeMethod() {
            @Override
            public final Object invoke(List<Object> list, ScriptContext context) {
                return getExts((RewardVideoAD) list.get(0));
            }
        });
        // getKeyRepeatDelay() shifted right by 16 is 0 for any delay below 65536 ms, which leaves
        // the key at 48907.
        map.put(decryptStringXor("", 48907 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Adapter.BridgeMethod() {
            @Override
            public final Object invoke(List<Object> list, ScriptContext context) {
                return getExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        int i = mutationSeed + 87;
        sequence = i % 128;
        if ((i % 2 != 0 ? '!' : (char) 8) != 8) {
            try {
                ((AdMethodRouter) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return map;
    }

    /**
     * Calls GDTAdSdk.getGDTAdManger() on every request and keeps no reference, so the result
     * reflects the SDK at call time; the counters are stepped before and after the call.
     */
    private static IGDTAdManager getAdManager() {
        int i = sequence + 35;
        mutationSeed = i % 128;
        int i2 = i % 2;
        IGDTAdManager gDTAdManger = GDTAdSdk.getGDTAdManger();
        int i3 = mutationSeed + 67;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int i4 = 4 / 0;
                return gDTAdManger;
            } catch (Throwable th) {
                throw th;
            }
        }
        return gDTAdManger;
    }

    /**
     * Reads the application id from the given APPStatus; a null status throws NullPointerException
     * before any counter step after the read.
     */
    private static String getAppId(APPStatus aPPStatus) {
        boolean trap;
        int i = mutationSeed + 71;
        sequence = i % 128;
        if (i % 2 != 0) {
            trap = true;
        } else {
            trap = false;
        }
        String appId = aPPStatus.getAPPID();
        if (trap) {
            try {
                ((Object[]) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = mutationSeed + 47;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                ((Object[]) null).hashCode();
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return appId;
    }

    /**
     * Returns the map from liteAbstractAD.getExtraInfo() directly; the counter step before the
     * call does not change it.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        boolean trap;
        int i = sequence + 67;
        mutationSeed = i % 128;
        if (i % 2 == 0) {
            trap = true;
        } else {
            trap = false;
        }
        Map<String, Object> extraInfo = liteAbstractAD.getExtraInfo();
        if (trap) {
            try {
                int i2 = 63 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return extraInfo;
    }

    /**
     * Returns the reward ad type int unchanged; the counter updates around the call never touch
     * the value.
     */
    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int i = sequence + 61;
        mutationSeed = i % 128;
        int i2 = i % 2;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        int i3 = mutationSeed + 15;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return rewardAdType;
    }

    /**
     * Takes the same RewardVideoAD argument type as getRewardAdType, so one reward ad object can
     * be passed to both handlers.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int i = sequence + 121;
        mutationSeed = i % 128;
        int i2 = i % 2;
        Map<String, String> exts = rewardVideoAD.getExts();
        int i3 = mutationSeed + 55;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return exts;
    }

    /**
     * Returns the raw Map from an interstitial ad. Both counter steps here read sequence and write
     * mutationSeed, unlike most helpers, which alternate between the two.
     */
    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int i = sequence + 105;
        mutationSeed = i % 128;
        int i2 = i % 2;
        Map ext = unifiedInterstitialAD.getExt();
        int i3 = sequence + 33;
        mutationSeed = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return ext;
        }
        try {
            int i4 = 14 / 0;
            return ext;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Decodes str so that each character at index n becomes (key * n) XOR (char XOR xorKey),
     * truncated to 16 bits. At n = 0 the key term is zero, so the first character depends only on
     * xorKey. From n = 1 on, a growing multiple of key is XORed in as well.
     */
    private static String decryptStringXor(String str, int key) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // The loop index and key live in SharedState static fields, so the whole loop must run
        // under SharedState.lock; unlocked concurrent callers would overwrite each other's index
        // and key.
        synchronized (SharedState.lock) {
            SharedState.sharedB = key;
            char[] resultChars = new char[charArray.length];
            for (SharedState.sharedA = 0; SharedState.sharedA < charArray.length; SharedState.sharedA = SharedState.sharedA + 1) {
                // key * n is computed in int and may overflow, but only its low 16 bits survive
                // the cast to char, and overflow does not change those bits.
                resultChars[SharedState.sharedA] = (char) (int) (((long) (SharedState.sharedB * SharedState.sharedA)) ^ (charArray[SharedState.sharedA] ^ xorKey));
            }
            str = new String(resultChars);
        }
        return str;
    }

    /**
     * Decodes a slice of encodedTable selected by params, which are read as offset, length, amount
     * to subtract and rotation. Up to four steps run in order: a rebuild driven by the bytes of
     * str, a left rotation, a reversal when reverse is true, and a subtraction. params must hold
     * at least four entries, and offset plus length must lie within encodedTable, or the array
     * access throws.
     */
    private static String decryptStringShift(String str, int[] params, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            // ByteCipherState.index is shared static state reused by every loop below, so all
            // steps run under its lock.
            synchronized (ByteCipherState.lock) {
                int decOffset = params[0];
                int decLength = params[1];
                int decAdd = params[2];
                int decShift = params[3];
                char[] copy = new char[decLength];
                System.arraycopy(encodedTable, decOffset, copy, 0, decLength);
                if (bytes != null) {
                    char[] processed = new char[decLength];
                    char c2 = 0;
                    for (ByteCipherState.index = 0; ByteCipherState.index < decLength; ByteCipherState.index++) {
                        // A byte of exactly 1 adds one after doubling, any other byte adds
                        // nothing, and the previous output char is then subtracted, so each char
                        // depends on the one before. Example: copy {3, 5} with bytes {1, 0} gives
                        // 7, then 10 - 7 = 3. bytes must be at least decLength long.
                        if (bytes[ByteCipherState.index] == 1) {
                            processed[ByteCipherState.index] = (char) (((copy[ByteCipherState.index] << 1) + 1) - c2);
                        } else {
                            processed[ByteCipherState.index] = (char) ((copy[ByteCipherState.index] << 1) - c2);
                        }
                        c2 = processed[ByteCipherState.index];
                    }
                    copy = processed;
                }
                // Rotates left by decShift: with length 5 and shift 2, abcde becomes cdeab. A
                // shift larger than the length gives a negative copy length, and System.arraycopy
                // throws.
                if (decShift > 0) {
                    char[] shifted = new char[decLength];
                    System.arraycopy(copy, 0, shifted, 0, decLength);
                    System.arraycopy(shifted, 0, copy, decLength - decShift, decShift);
                    System.arraycopy(shifted, decShift, copy, 0, decLength - decShift);
                }
                // Runs after the rotation, so reversal sees the rotated order; swapping the two
                // steps would change the result.
                if (reverse) {
                    char[] swapped = new char[decLength];
                    for (ByteCipherState.index = 0; ByteCipherState.index < decLength; ByteCipherState.index++) {
                        swapped[ByteCipherState.index] = copy[(decLength - ByteCipherState.index) - 1];
                    }
                    copy = swapped;
                }
                // Subtracts params[2], the same value as decAdd, from every char; a value of 0 or
                // below skips this step.
                if (decAdd > 0) {
                    for (ByteCipherState.index = 0; ByteCipherState.index < decLength; ByteCipherState.index++) {
                        copy[ByteCipherState.index] = (char) (copy[ByteCipherState.index] - params[2]);
                    }
                }
                str = new String(copy);
            }
            return str;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable passes through unchanged
        // and the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
