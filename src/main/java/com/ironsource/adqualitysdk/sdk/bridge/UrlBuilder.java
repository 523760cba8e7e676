package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Builds URL strings from a prefix, scheme and host, each decoded per instance from slices of a
 * static character table. appendPath joins the prefix, a decoded separator and the caller's path,
 * turning null parts into "". decryptUrlPart reads an int array laid out as start, length,
 * subtract key and left-rotation count. It copies that slice of the table and may undo a
 * difference encoding driven by the input bytes. It then rotates, may reverse, and subtracts the
 * key. The static block fills the table before any decoding runs.
 */
public final class UrlBuilder {
    // Branch counters; odd/even values decide whether a forced exception is raised.
    private static int counterA = 1;
    /**
     * Source for every decryptUrlPart call. Set by initCharTable, which must run before any
     * decode.
     */
    private static char[] charTable;
    private static int counterB;
    /**
     * Decoded once per instance. The table is already filled because static initialization
     * finishes before instance fields are set.
     */
    private String prefix = decryptUrlPart("", new int[]{}, true).intern();
    private String scheme = decryptUrlPart("", new int[]{}, false).intern();
    private String host = decryptUrlPart(null, new int[]{}, true).intern();

    static {
        // Must precede the decode below, which copies from this table.
        initCharTable();
        decryptUrlPart("", new int[]{}, true).intern();
        int i = counterA + 115;
        counterB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final String appendPath(String path) {
        // A null prefix contributes "" instead of the text "null".
        StringBuilder append = new StringBuilder().append(this.prefix != null ? this.prefix : "");
        StringBuilder withSeparator = append.append(decryptUrlPart("", new int[]{}, false).intern());
        if (path != null) {
            int i = counterA + 17;
            counterB = i % 128;
            if (i % 2 != 0) {
                int i2 = 73 / 0;
            }
        } else {
            // Example: with prefix "p", separator s and null path, the result is "p" followed by
            // s.
            path = "";
        }
        String url = withSeparator.append(path).toString();
        int i3 = counterB + 19;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            return url;
        }
        ((UrlBuilder) null).baseHashCode();
        return url;
    }

    public final String getPrefix() {
        int i = counterB + 15;
        counterA = i % 128;
        String prefix = this.prefix;
        int i2 = counterA + 123;
        counterB = i2 % 128;
        return prefix;
    }

    public final String getScheme() {
        int i = counterA + 101;
        counterB = i % 128;
        String scheme = this.scheme;
        int i2 = counterA + 57;
        counterB = i2 % 128;
        return scheme;
    }

    public final String getHost() {
        int i = counterB + 87;
        counterA = i % 128;
        String host = this.host;
        if (i % 2 == 0) {
            ((UrlBuilder) null).baseHashCode();
        }
        int i2 = counterA + 81;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            return host;
        }
        int i3 = 40 / 0;
        return host;
    }

    // Decodes an obfuscated string constant from a slice of the character table.
    private static String decryptUrlPart(String str, int[] range, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (ByteCipherState.lock) {
                int start = range[0];
                int length = range[1];
                int key = range[2];
                int rotateLeft = range[3];
                char[] table = UrlBuilder.charTable;
                char[] raw = new char[length];
                System.arraycopy(table, start, raw, 0, length);
                if (bytes != null) {
                    char[] decrypted = new char[length];
                    ByteCipherState.index = 0;
                    char prev = 0;
                    while (ByteCipherState.index < length) {
                        // Each char is doubled, plus one when the matching byte is 1, and then
                        // reduced by the previous decoded char. Example: raw 3, byte 1, previous 2
                        // gives (3<<1)+1-2 = 5.
                        decrypted[ByteCipherState.index] = (char) ((bytes[ByteCipherState.index] == 1 ? (raw[ByteCipherState.index] << 1) + 1 : (raw[ByteCipherState.index] << 1)) - prev);
                        prev = decrypted[ByteCipherState.index];
                        ByteCipherState.index++;
                    }
                    raw = decrypted;
                }
                // Left rotation by rotateLeft. Example: length 5, rotateLeft 2 turns "abcde" into
                // "cdeab".
                if (rotateLeft > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(raw, 0, rotated, 0, length);
                    int k = length - rotateLeft;
                    System.arraycopy(rotated, 0, raw, k, rotateLeft);
                    System.arraycopy(rotated, rotateLeft, raw, 0, k);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        reversed[ByteCipherState.index] = raw[(length - ByteCipherState.index) - 1];
                        ByteCipherState.index++;
                    }
                    raw = reversed;
                }
                // Applied last, and only for a positive key.
                if (key > 0) {
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        raw[ByteCipherState.index] = (char) (raw[ByteCipherState.index] - range[2]);
                        ByteCipherState.index++;
                    }
                }
                result = new String(raw);
            }
            return result;
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
