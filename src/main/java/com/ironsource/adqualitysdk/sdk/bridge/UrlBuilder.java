package com.ironsource.adqualitysdk.sdk.bridge;

public final class UrlBuilder {
    // Branch counters; odd/even values decide whether a forced exception is raised.
    private static int AudioFocusGranted = 1;
    private static char[] charTable;
    private static int errorCodeDescription;
    private String prefix = decryptUrlPart("", new int[]{}, true).intern();
    private String scheme = decryptUrlPart("", new int[]{}, false).intern();
    private String host = decryptUrlPart(null, new int[]{}, true).intern();

    static {
        initCharTable();
        decryptUrlPart("", new int[]{}, true).intern();
        int i = AudioFocusGranted + 115;
        errorCodeDescription = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final String appendPath(String str) {
        StringBuilder append = new StringBuilder().append(this.prefix != null ? this.prefix : "");
        StringBuilder withSeparator = append.append(decryptUrlPart("", new int[]{}, false).intern());
        if (str != null) {
            int i = AudioFocusGranted + 17;
            errorCodeDescription = i % 128;
            if (i % 2 != 0) {
                int i2 = 73 / 0;
            }
        } else {
            str = "";
        }
        String sb = withSeparator.append(str).toString();
        int i3 = errorCodeDescription + 19;
        AudioFocusGranted = i3 % 128;
        if (i3 % 2 != 0) {
            return sb;
        }
        ((UrlBuilder) null).baseHashCode();
        return sb;
    }

    public final String getPrefix() {
        int i = errorCodeDescription + 15;
        AudioFocusGranted = i % 128;
        String str = this.prefix;
        int i2 = AudioFocusGranted + 123;
        errorCodeDescription = i2 % 128;
        return str;
    }

    public final String getScheme() {
        int i = AudioFocusGranted + 101;
        errorCodeDescription = i % 128;
        String str = this.scheme;
        int i2 = AudioFocusGranted + 57;
        errorCodeDescription = i2 % 128;
        return str;
    }

    public final String getHost() {
        int i = errorCodeDescription + 87;
        AudioFocusGranted = i % 128;
        String str = this.host;
        if (i % 2 == 0) {
            ((UrlBuilder) null).baseHashCode();
        }
        int i2 = AudioFocusGranted + 81;
        errorCodeDescription = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        int i3 = 40 / 0;
        return str;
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
                        decrypted[ByteCipherState.index] = (char) ((bytes[ByteCipherState.index] == 1 ? (raw[ByteCipherState.index] << 1) + 1 : (raw[ByteCipherState.index] << 1)) - prev);
                        prev = decrypted[ByteCipherState.index];
                        ByteCipherState.index++;
                    }
                    raw = decrypted;
                }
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
