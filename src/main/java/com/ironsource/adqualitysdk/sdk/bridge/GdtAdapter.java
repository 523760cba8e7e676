/*
 * Implements NetworkAdapter for the `GDTAdSdk` class. It reports a name, a package name and a name
 * pair, hands back that class as a reference, and creates a `GdtInstance` bound to the caller's
 * `AdConfig`. Every string it returns is produced at call time by decodeString. That method
 * permutes an input buffer through CharPermuter and then XOR-unmasks it, all under
 * CharPermuter.LOCK, because the unmasking loop keeps its position in CharPermuter's shared static
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtAdapter implements NetworkAdapter {
    /**
     * Key passed to CharPermuter.permute and also multiplied by each payload position in the XOR
     * step, so changing it changes every decoded string.
     */
    private static long seedKey = -1912659826053147668L;
    private static int branchState = 1;
    private static int branchCounter;

    @Override
    public final String getName() {
        int i = branchCounter + 101;
        branchState = i % 128;
        String intern;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            intern = decodeString("",
                    KeyEvent.keyCodeFromString("")).intern();
        } else {
            intern = decodeString("",
                    KeyEvent.keyCodeFromString("")).intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }


    @Override
    public final String getPackageName() {
        int i = branchCounter + 121;
        branchState = i % 128;
        return decodeString("",
                (i % 2 == 0 ? 8 : 16) != 16 ? ViewConfiguration.getPressedStateDuration() - 85
                : ViewConfiguration.getPressedStateDuration() >> 16).intern();
    }

    /**
     * The class literal is resolved directly, so `GDTAdSdk` has to be loadable when this method
     * runs.
     */
    @Override
    public final Class getClassRef() {
        int i = branchCounter + 25;
        branchState = i % 128;
        Class<GDTAdSdk> cls;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            cls = GDTAdSdk.class;
        } else {
            cls = GDTAdSdk.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = branchCounter + 105;
        branchState = i2 % 128;
        int parity = i2 % 2;
        return cls;
    }

    @Override
    public final Adapters.Pair2 getNamePair() {
        // Each decode argument is a platform value shifted right by 16 bits, which is 0 for any
        // value from 0 to 65535.
        Adapters.Pair2 stringPair = new Adapters.Pair2(decodeString("",
                ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(),
                decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 16)
                .intern());
        int i = branchState + 101;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((GdtAdapter) null).superHashCode();
                return stringPair;
            } catch (Throwable th) {
                throw th;
            }
        }
        return stringPair;
    }

    /**
     * Each call builds a new GdtInstance from a decoded name and the caller's config as given.
     */
    @Override
    public final AdInstance createAdapter(AdConfig adConfig) {
        GdtInstance gdtInstance = new GdtInstance(decodeString("",
                TextUtils.getOffsetAfter("", 0)).intern(), adConfig);
        int i = branchCounter + 43;
        branchState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return gdtInstance;
        }
        try {
            ((GdtAdapter) null).superHashCode();
            return gdtInstance;
        } catch (Throwable th) {
            throw th;
        }
    }

    // The first four chars of the permuted buffer are the XOR key; the rest is the payload.
    private static String decodeString(String str, int i) {
        // A null input leaves chars null, and the null is handed on to CharPermuter.permute as is.
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CharPermuter.LOCK) {
            char[] permute = CharPermuter.permute(seedKey, chars, i);
            // Starting at 4 leaves positions 0 to 3 untouched, so every later step reads the
            // original key chars through index % 4.
            CharPermuter.index = 4;
            while (CharPermuter.index < permute.length) {
                CharPermuter.temp = CharPermuter.index - 4;
                // Worked example: at index 6, temp is 2, so the char is XORed with key char
                // permute[2] and with 2 * seedKey; the cast to char keeps only the low 16 bits.
                permute[CharPermuter.index] = (char) (int) (permute[CharPermuter.index] ^ permute[CharPermuter.index % 4] ^ CharPermuter.temp * seedKey);
                CharPermuter.index++;
            }
            // The four key chars are dropped from the result; a permuted buffer shorter than four
            // chars makes the length negative, and the String constructor throws.
            result = new String(permute, 4, permute.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
