/*
 * Returns a device identifier read from Android's secure settings. When that is null, it falls
 * back to a random UUID kept in the app's private SharedPreferences, so the identifier stays the
 * same across calls. Every setting name, preference file name, key and log text is produced at run
 * time by decrypt from a shift argument, and errors are reported through Logger.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class DeviceIdentifier2 {
    /**
     * Thin wrapper that forwards to Logger at info level; logError does the same at error level.
     */
    public static void logEvent(final String token, final String subKey) {
        Logger.info(token, subKey);
    }

    public static void logError(final String token, final String msg) {
        Logger.error(token, msg);
    }

    public static String getDeviceId(final Context value) {

        // The setting name comes from decrypt; intern returns the pooled canonical copy of that
        // text.
        String res = Settings.Secure.getString(value.getApplicationContext().getContentResolver(),
                decrypt((127 - TextUtils.getTrimmedLength("")), null, null, "")
                        .intern());

        // Only null triggers the fallback, so an empty setting value is returned as is.
        if (res == null) {
            final long uptimeMillis = SystemClock.uptimeMillis();
            logError(decrypt((128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), null, null, "").intern(),
                    decrypt((127 - (ViewConfiguration.getLongPressTimeout() >> 16)), null, null, "").intern());
            res = loadOrCreateId(value);
        }

        return res;
    }

    private static String loadOrCreateId(final Context value) {

        // MODE_PRIVATE limits the file to this app; its name comes from decrypt.
        final SharedPreferences memory = value.getSharedPreferences(decrypt(
                (127 + TextUtils.getCapsMode("", 0, 0)), null, null, "").intern(), Context.MODE_PRIVATE);

        // This key must decode to the same text as the key written below, or every call misses the
        // stored value and creates a new id.
        String res = memory.getString(decrypt((127 - TextUtils.indexOf("", "", 0)), null,
                null, "").intern(), null);

        // A missing value and an empty stored value both lead to a fresh random UUID.
        if (TextUtils.isEmpty(res)) {
            res = UUID.randomUUID().toString();
            final long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            // commit writes synchronously, so the id is stored before this method returns it.
            memory.edit().putString(decrypt(
                    (128 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1)),
                    null, null, "").intern(), res).commit();
        }

        return res;
    }

    /**
     * The flags choose which input decrypt reads, keyChars is the lookup table, and keyShift is
     * subtracted from every looked-up character.
     */
    private static boolean useFirstKey = true;
    private static boolean useSecondKey = true;
    private static char[] keyChars = {};
    private static int keyShift = 10;

    // Decodes an obfuscated string by reversed lookup in the key table
    private static String decrypt(final int shift, final String func, final int[] dati,
                                  final String clientAppName) {
        try {
            final byte[] bytes = clientAppName != null ? clientAppName.getBytes("") : null;
            final char[] chars = func != null ? func.toCharArray() : null;

            // DecodeState.LOCK guards the length and index counters, which are static fields
            // shared by all callers.
            synchronized (DecodeState.LOCK) {
                final char[] first = keyChars;
                final int second = keyShift;
                // useFirstKey is checked first, so while it stays true only the byte input is
                // read. Each branch fills the output in reverse: for a 3-element input, output[0]
                // comes from input[2]. The byte branch adds shift to form the table index; the
                // other two branches subtract it.
                if (useFirstKey) {
                    DecodeState.length = bytes.length;
                    final char[] decodeds = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        decodeds[DecodeState.index] = (char) (first[bytes
                                [DecodeState.length - 1 - DecodeState.index] + shift] - second);
                    }
                    return new String(decodeds);
                } else if (useSecondKey) {
                    DecodeState.length = chars.length;
                    final char[] decodeds = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        decodeds[DecodeState.index] = (char) (first[chars
                                [DecodeState.length - 1 - DecodeState.index] - shift] - second);
                    }
                    return new String(decodeds);
                } else {
                    DecodeState.length = dati.length;
                    final char[] decodeds = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        decodeds[DecodeState.index] = (char) (first[dati[DecodeState.length - 1 -
                                DecodeState.index] - shift] - second);
                    }
                    return new String(decodeds);
                }
            }
        } catch (final Throwable thrown) {
            // The throwable leaves unchanged, checked or not. Because rethrow is declared to
            // return RuntimeException, the caller can write throw, so the compiler sees that the
            // method ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, and
        // checked types need no throws clause.
        throw (T) thrown;
    }
}
