package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class SettingValue {
    // Branch counters; odd/even values decide whether a forced exception is raised.
    private static int AdQuality;
    private static int errorCodeDescription = 1;
    private static long errorCode = -3609748510890479013L;
    private String value = "";
    private String key = decrypt("", 29063 - TextUtils.getTrimmedLength("")).intern();
    private boolean enabled = true;
    private boolean active = false;

    public final String getValue() {
        int i = AdQuality + 21;
        errorCodeDescription = i % 128;
        String str = this.value;
        int i2 = errorCodeDescription + 105;
        AdQuality = i2 % 128;
        return str;
    }

    public final void setValue(String str) {
        int i = errorCodeDescription + 65;
        AdQuality = i % 128;
        boolean oddEntry = i % 2 != 0;
        this.value = str;
        if (oddEntry) {
            int length = ((Object[]) null).length;
        }
        int i2 = AdQuality + 31;
        errorCodeDescription = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 10 / 0;
        }
    }

    public final synchronized String getKey() {
        int i = errorCodeDescription + 95;
        AdQuality = i % 128;
        String str = this.key;
        int i2 = AdQuality + 119;
        errorCodeDescription = i2 % 128;
        if (i2 % 2 != 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }

    public final synchronized void setKey(String str) {
        int i = AdQuality + 49;
        errorCodeDescription = i % 128;
        this.key = str;
        int i2 = errorCodeDescription + 7;
        AdQuality = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 95 / 0;
        }
    }

    public final boolean isEnabled() {
        int i = AdQuality + 33;
        errorCodeDescription = i % 128;
        boolean z = this.enabled;
        if (i % 2 == 0) {
            int i2 = 58 / 0;
        }
        return z;
    }

    public final void setEnabled(boolean z) {
        int i = AdQuality + 93;
        errorCodeDescription = i % 128;
        this.enabled = z;
        if (i % 2 == 0) {
            ((SettingValue) null).baseHashCode();
        }
    }

    public final boolean isActive() {
        int i = errorCodeDescription + 117;
        AdQuality = i % 128;
        boolean z = this.active;
        int i2 = errorCodeDescription + 19;
        AdQuality = i2 % 128;
        return z;
    }

    public final void setActive(boolean z) {
        int i = AdQuality + 75;
        errorCodeDescription = i % 128;
        this.active = z;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String encrypted, int seed) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = seed;
            char[] decrypted = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                decrypted[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ errorCode);
                XorCipherState.index++;
            }
            result = new String(decrypted);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
