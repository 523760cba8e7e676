/*
 * A task that, when executed, starts an asynchronous request through the manager's SDK environment
 * and passes the reply to a new ResponseHandler. That handler reads the flags and value stored
 * here to choose what it reports and whether it flushes afterwards.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

final class ConfigLoadTask extends BaseTask {
    private static long cipherKey = -2063387723639347075L;
    final AdQualityManager controller;
    private static int checkState = 1;
    private static int checkCounter;
    final String value;
    final boolean shouldNotify;
    /**
     * useValue and value together choose the value that ResponseHandler reports, and shouldNotify
     * makes it flush the result callback after reporting.
     */
    final boolean useValue;

    ConfigLoadTask(AdQualityManager controller, boolean useValue, String value, boolean shouldNotify) {
        this.controller = controller;
        this.useValue = useValue;
        this.value = value;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final void execute() {
        // TextUtils.indexOf on an empty string with range 0..0 returns -1, so the key handed to
        // decodeString is 61342 + 1 = 61343.
        this.controller.getSdkEnvironment().requestAsync(decodeString("", 61342 - TextUtils.indexOf("", '0', 0, 0)).intern(), new ResponseHandler(this));
        int step = checkState + 93;
        checkCounter = step % 128;
        if ((step % 2 != 0 ? 51 : 80) != 80) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int key) {
        // Each character is XORed with its index times the key and with cipherKey, all under
        // StringKeys.lock because the loop index and the key live in shared static fields.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (StringKeys.lock) {
            StringKeys.key = key;
            char[] decoded = new char[charArray.length];
            StringKeys.index = 0;
            while (StringKeys.index < charArray.length) {
                decoded[StringKeys.index] = (char) (charArray[StringKeys.index] ^ StringKeys.index * StringKeys.key ^ cipherKey);
                StringKeys.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
