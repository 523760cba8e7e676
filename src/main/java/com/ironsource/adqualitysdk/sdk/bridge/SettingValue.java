/*
 * Mutable holder for one setting: a string value, a key, and the enabled and active flags. The
 * value starts empty, the key starts as a string decoded once per instance, enabled starts true
 * and active starts false. Only the key accessors are synchronized on the instance. The other
 * accessors read and write their fields without locking. Every accessor also advances two static
 * counters shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class SettingValue {
    // Branch counters; odd/even values decide whether a forced exception is raised.
    private static int counterA;
    private static int counterB = 1;
    /**
     * XOR mask that decrypt applies to every character, alongside index times seed.
     */
    private static long errorCode = -3609748510890479013L;
    /**
     * Starts empty, not null. setValue can still store null.
     */
    private String value = "";
    /**
     * getTrimmedLength("") is 0, so the seed is 29063.
     */
    private String key = decrypt("", 29063 - TextUtils.getTrimmedLength("")).intern();
    private boolean enabled = true;
    private boolean active = false;

    public final String getValue() {
        int i = counterA + 21;
        counterB = i % 128;
        String value = this.value;
        int i2 = counterB + 105;
        counterA = i2 % 128;
        return value;
    }

    public final void setValue(String value) {
        int i = counterB + 65;
        counterA = i % 128;
        boolean oddEntry = i % 2 != 0;
        this.value = value;
        if (oddEntry) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterA + 31;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 10 / 0;
        }
    }

    /**
     * Synchronized with setKey, so key reads and writes are ordered across threads, unlike value,
     * enabled and active.
     */
    public final synchronized String getKey() {
        int i = counterB + 95;
        counterA = i % 128;
        String key = this.key;
        int i2 = counterA + 119;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            return key;
        }
        int length = ((Object[]) null).length;
        return key;
    }

    public final synchronized void setKey(String key) {
        int i = counterA + 49;
        counterB = i % 128;
        // Any string is stored, including null and empty.
        this.key = key;
        int i2 = counterB + 7;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 95 / 0;
        }
    }

    public final boolean isEnabled() {
        int i = counterA + 33;
        counterB = i % 128;
        boolean enabled = this.enabled;
        if (i % 2 == 0) {
            int i2 = 58 / 0;
        }
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        int i = counterA + 93;
        counterB = i % 128;
        this.enabled = enabled;
        if (i % 2 == 0) {
            ((SettingValue) null).baseHashCode();
        }
    }

    public final boolean isActive() {
        int i = counterB + 117;
        counterA = i % 128;
        boolean active = this.active;
        int i2 = counterB + 19;
        counterA = i2 % 128;
        return active;
    }

    public final void setActive(boolean active) {
        int i = counterA + 75;
        counterB = i % 128;
        this.active = active;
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
