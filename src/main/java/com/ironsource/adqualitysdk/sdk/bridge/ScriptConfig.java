/*
 * Reads two booleans and one string from a JSONObject once, in the constructor. The keys are built
 * at runtime by decodeChars, and the string is interned through JsonValueParser. Missing keys give
 * false or an empty string, following optBoolean and optString. The getters return the stored
 * values and also advance the static counters stateA and stateB. decodeChars rebuilds text by
 * reading its source backward and mapping each code through charTable minus xorKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ScriptConfig {
    /**
     * useBytes is true, so decodeChars takes the byte path and returns before the short or int
     * paths are reached.
     */
    private static boolean useBytes = true;
    private static int stateA = 1;
    private static int stateB;
    private static boolean useShorts = true;
    private static int xorKey = 157;
    private static char[] charTable = {};
    private boolean autoEnabled;
    private boolean trackEnabled;
    private String endpoint;

    public ScriptConfig(JSONObject json) {
        // The platform calls here only compute the shift. The sign of the elapsed CPU time (-1, 0
        // or 1) is added to 126, so a positive time gives 127.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.autoEnabled = json.optBoolean(decodeChars((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, null,
                "").intern());
        // getScrollDefaultDelay shifted right by 16 is 0 for any delay under 65536, which makes
        // the shift 127.
        this.trackEnabled = json.optBoolean(decodeChars(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null,
                "").intern());
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the shift is 127.
        this.endpoint = JsonValueParser.intern(json.optString(decodeChars(127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, null,
                "").intern()));
    }

    public final boolean isAutoEnabled() {
        int next = stateA + 27;
        stateB = next % 128;
        int parity = next % 2;
        boolean enabled = this.autoEnabled;
        int after = stateB + 65;
        stateA = after % 128;
        if ((after % 2 == 0 ? 24 : 92) != 92) {
            try {
                int trap = 12 / 0;
                return enabled;
            } catch (Throwable e) {
                throw e;
            }
        }
        return enabled;
    }

    public final boolean isTrackEnabled() {
        int next = stateA + 91;
        stateB = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        boolean enabled = this.trackEnabled;
        if (flag != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return enabled;
    }

    public final String getEndpoint() {
        int next = stateA + 85;
        stateB = next % 128;
        int flag = next % 2 != 0 ? 1 : 0;
        String value = this.endpoint;
        if (flag == 1) {
            try {
                ((ScriptConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = stateA + 103;
        stateB = after % 128;
        int parity = after % 2;
        return value;
    }

    // Decodes an obfuscated string constant through the character table.
    private static String decodeChars(int shift, String chars, int[] codes, String bytes) {
        try {
            byte[] byteSource = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charSource = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // Each output index i reads source[length - 1 - i], so the output is reversed. On the
            // byte path the table index is byte + shift; on the char and int paths the shift is
            // subtracted. xorKey is then subtracted from the table value.
            synchronized (CharTableState.lock) {
                char[] table = charTable;
                int key = xorKey;
                if (useBytes) {
                    char[] decoded = new char[CharTableState.length = byteSource.length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        decoded[CharTableState.index] = (char) (table[byteSource[CharTableState.length - 1 - CharTableState.index] + shift] - key);
                        CharTableState.index++;
                    }
                    return new String(decoded);
                }
                if (useShorts) {
                    char[] decoded = new char[CharTableState.length = charSource.length];
                    CharTableState.index = 0;
                    while (CharTableState.index < CharTableState.length) {
                        decoded[CharTableState.index] = (char) (table[charSource[CharTableState.length - 1 - CharTableState.index] - shift] - key);
                        CharTableState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[CharTableState.length = codes.length];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    decoded[CharTableState.index] = (char) (table[codes[CharTableState.length - 1 - CharTableState.index] - shift] - key);
                    CharTableState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including a checked one from getBytes, is rethrown unchanged through
            // rethrow rather than being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * method never returns normally; its RuntimeException return type only lets callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
