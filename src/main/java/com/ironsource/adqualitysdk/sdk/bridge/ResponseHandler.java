/*
 * Handles the reply to the request that ConfigLoadTask starts. When the reply is empty, it first
 * sends an extra notice through the SDK environment. It then reports one event whose JSON
 * DeviceInfoBuilder builds from a chosen value, app info, device storage, the context, the
 * emptiness flag and the app state. If the task's shouldNotify is set, the result callback is
 * flushed after the report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

final class ResponseHandler implements StringCallback {
    private static long cipherKey = 8225142935891596033L;
    private static int checkCounter;
    private static int checkState = 1;
    private ConfigLoadTask owner;

    ResponseHandler(ConfigLoadTask task) {
        this.owner = task;
    }

    @Override
    public final void onResult(String result) {
        int step = checkCounter + 125;
        checkState = step % 128;
        int parity = step % 2;
        // TextUtils.isEmpty is true for null as well as for a zero-length reply, and the same flag
        // is also written into the reported JSON.
        boolean isEmpty = TextUtils.isEmpty(result);
        if (isEmpty) {
            int nextStep = checkState + 15;
            checkCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            this.owner.controller.getSdkEnvironment().send(decodeString("", 1 - TextUtils.indexOf("", "")).intern(), decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(), null);
        }
        EventReporter resultCallback = this.owner.controller.getResultCallback();
        String eventName = decodeString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        String reportedValue;
        // Choosing the reported value: useValue false gives null, while useValue true gives the
        // task's value, or a decoded constant in its place when that value is null.
        if ((this.owner.useValue ? 0 : 1) != 1) {
            if ((this.owner.value != null ? 97 : 37) != 97) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // complexToFraction(0, 0, 0) yields 0, so the sign term is 0 and the key passed is
                // 1 - 0 = 1.
                reportedValue = decodeString("", 1 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern();
            } else {
                int nextStep = checkCounter + 79;
                checkState = nextStep % 128;
                int nextParity = nextStep % 2;
                reportedValue = this.owner.value;
            }
        } else {
            int nextStep = checkState + 89;
            checkCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            reportedValue = null;
        }
        resultCallback.report(eventName, DeviceInfoBuilder.buildInfoJson(reportedValue, this.owner.controller.getAppInfo(), new DeviceStorage(this.owner.controller.getContext()), this.owner.controller.getContext(), isEmpty, this.owner.controller.getAppState()));
        if (this.owner.shouldNotify) {
            int nextStep = checkState + 63;
            checkCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            this.owner.controller.getResultCallback().flush();
            if (nextParity != 0) {
                try {
                    ((ResponseHandler) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CharPermuter.LOCK) {
            // The first four chars of whatever permute returns serve as the key. Each later char
            // is XORed with key char index % 4 and with (index - 4) * cipherKey, and the key chars
            // are left out of the result, so the array needs at least four chars.
            char[] permute = CharPermuter.permute(cipherKey, charArray, key);
            CharPermuter.index = 4;
            while (CharPermuter.index < permute.length) {
                CharPermuter.temp = CharPermuter.index - 4;
                permute[CharPermuter.index] = (char) (permute[CharPermuter.index] ^ (permute[CharPermuter.index % 4] ^ (CharPermuter.temp * cipherKey)));
                CharPermuter.index++;
            }
            result = new String(permute, 4, permute.length - 4);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
