/*
 * Supplies the NetworkAdapter description for the AdSettings SDK class. Each string it returns
 * (package name, name, name pair and adapter name) comes from decodeString, while getClassRef
 * returns AdSettings.class directly. Every public method also steps the shared static counters
 * flowSeed and flowCounter by adding a constant and reducing mod 128. The parity of that sum
 * chooses between a direct return and a path that throws. Because each counter feeds the other
 * across calls, the path taken depends on which methods ran before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class AdSettingsNames implements NetworkAdapter {
    /**
     * Counter pair shared by all methods. Each update adds a constant to one counter and stores
     * the sum mod 128 in the other, so both stay in 0..127.
     */
    private static int flowSeed = 1;
    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    private static int cipherOffset = 187;
    private static boolean useChars = true;
    /**
     * These flags select the input decodeString reads: bytes when useBytes is set, otherwise chars
     * when useChars is set, otherwise the int array.
     */
    private static boolean useBytes = true;
    private static int flowCounter;
    private static char[] cipherTable = {};

    @Override
    public final String getPackageName() {
        // Worked step: with flowCounter at 0 the sum is 41, so flowSeed becomes 41.
        int i = flowCounter + 41;
        flowSeed = i % 128;
        int i1 = i % 2;
        String packageName = decodeString(TextUtils.indexOf("", "", 0, 0) + 127, null, null, "").intern();
        int i2 = flowCounter + 33;
        flowSeed = i2 % 128;
        // An even sum enters the try block, where the division by zero raises ArithmeticException
        // and the catch passes it on. An odd sum returns packageName directly.
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i3 = 48 / 0;
                return packageName;
            } catch (Throwable e) {
                throw e;
            }
        }
        return packageName;
    }

    @Override
    public final Class getClassRef() {
        int i2 = flowCounter + 35;
        flowSeed = i2 % 128;
        // The condition holds for an even sum, which reads the length of a null array and rethrows
        // the NullPointerException. An odd sum goes straight to the return.
        if ((i2 % 2 == 0 ? 84 : 20) != 20) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return AdSettings.class;
    }

    @Override
    public final Adapters.Pair2 getNamePair() {
        // Both halves are decoded before the counter update, so a decode failure leaves
        // flowCounter unchanged.
        Adapters.Pair2 pair2 = new Adapters.Pair2(
                decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, null, "").intern(),
                decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, null, "").intern());
        // This writes flowCounter from flowSeed, the reverse of getPackageName, so successive
        // calls alternate which counter drives the next sum.
        int i = flowSeed + 31;
        flowCounter = i % 128;
        int i1 = i % 2;
        return pair2;
    }

    @Override
    public final Adapter createAdapter(AdConfig sdkEnvironment) {
        // The adapter is built before the counter check, so a decode failure propagates before any
        // counter changes here.
        AdSettingsAdapter adSettingsAdapter = new AdSettingsAdapter(
                decodeString(TextUtils.indexOf("", '0', 0) + 128, null, null, "").intern(), sdkEnvironment);
        int i2 = flowSeed + 103;
        flowCounter = i2 % 128;
        // An even sum returns the adapter. An odd sum reaches the null-array read in the try.
        if ((i2 % 2 != 0 ? 41 : 5) != 41) {
            return adSettingsAdapter;
        }
        try {
            int length = ((Object[]) null).length;
            return adSettingsAdapter;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getName() {
        int i = flowCounter + 69;
        flowSeed = i % 128;
        int i1 = i % 2;
        String intern = decodeString(127 - Drawable.resolveOpacity(0, 0), null, null, "").intern();
        int i2 = flowSeed + 19;
        flowCounter = i2 % 128;
        // An odd sum selects 26 and takes the throwing path. An even sum returns the name.
        if ((i2 % 2 != 0 ? 26 : 25) != 26) {
            return intern;
        }
        try {
            int length = ((Object[]) null).length;
            return intern;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a reversed index sequence (from bytes, chars or ints) through cipherTable.
    private static String decodeString(int size, String name, int[] escape, String name2) {
        try {
            // Both inputs are converted before the lock is taken, so the lock covers only the
            // indexing loops.
            byte[] bArr = name2 != null ? name2.getBytes("") : null;
            char[] cArr = name != null ? name.toCharArray() : null;
            String decoded;
            // DecodeState.index and DecodeState.length are static and shared by every caller, so
            // each loop runs under DecodeState.lock to keep concurrent decodes from overwriting
            // them.
            synchronized (DecodeState.lock) {
                char[] table = cipherTable;
                int key = cipherOffset;
                if (useBytes) {
                    char[] result = new char[DecodeState.length = bArr.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // The input is read back to front: output position 0 takes the last byte.
                        // Example: a last byte of 3 with size 127 reads table[130] and subtracts
                        // cipherOffset 187.
                        result[DecodeState.index] = (char) (table[bArr[(DecodeState.length - 1) - DecodeState.index] + size] - key);
                        DecodeState.index++;
                    }
                    return new String(result);
                }
                if (useChars) {
                    char[] result = new char[DecodeState.length = cArr.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // The char path subtracts size from each code instead of adding it.
                        result[DecodeState.index] = (char) (table[cArr[(DecodeState.length - 1) - DecodeState.index] - size] - key);
                        DecodeState.index++;
                    }
                    return new String(result);
                }
                // The int array path is reached only when both useBytes and useChars are false.
                char[] result = new char[DecodeState.length = escape.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[escape[(DecodeState.length - 1) - DecodeState.index] - size] - key);
                    DecodeState.index++;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
