/*
 * Runs on the main thread and reports the outcome of initialisation to the manager's listener.
 * Success is reported only when the manager has a CallbackManager and allFinished finds no pending
 * entry. A missing CallbackManager, or any pending entry, falls through to a failure with
 * CONNECTOR_LOAD_TIMEOUT and a decoded message. The owning InitTask supplies the manager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitResultTask extends BaseTask {
    private static int stateA = 1;
    private static long keyLong = -5117946168549088914L;
    private static char keyChar;
    private static int keyInt;
    private static int stateC;
    private InitTask owner;

    InitResultTask(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (AdQualityManager.getCallbackManager(this.owner.manager) != null) {
            // The static counters are kept modulo 128, so they stay between 0 and 127.
            stateA = (stateC + 115) % 128;
            boolean allFinished;
            if (stateA % 2 == 0) {
                allFinished = AdQualityManager.getCallbackManager(this.owner.manager).allFinished();
                // Deliberate fault; never reached while the counters keep their parity
                int fault = ((Object[]) null).length;
            } else {
                allFinished = AdQualityManager.getCallbackManager(this.owner.manager).allFinished();
            }
            // A successful report returns early, so the failure call below runs only when an entry
            // is still pending or no CallbackManager exists.
            if (allFinished) {
                this.owner.manager.getListener().adQualitySdkInitSuccess();
                stateA = (stateC + 73) % 128;
                if (stateA % 2 == 0) {
                    int fault = ((Object[]) null).length;
                }
                return;
            }
        }
        this.owner.manager.getListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, decodeWithKey("", "\0\0\0\0", View.MeasureSpec.getMode(0) + 1900851564, (char) (50798 - KeyEvent.getDeadChar(0, 0)), "\0\0\0\0").intern());
    }

    // Decodes an obfuscated string with a running key stream
    private static String decodeWithKey(String cipherText, String ivText, int ivDelta, char keyMask, String keyText) {
        char[] key;
        char[] ivParam;
        char[] ciphertext;
        // Null texts are kept as null here, but the clone and length calls below then throw
        // NullPointerException, so all three must be non-null. The key and the IV also need at
        // least four chars each, because slots up to index 3 are used.
        if (keyText != null) {
            key = keyText.toCharArray();
        } else {
            key = null;
        }
        if (ivText != null) {
            ivParam = ivText.toCharArray();
        } else {
            ivParam = null;
        }
        if (cipherText != null) {
            ciphertext = cipherText.toCharArray();
        } else {
            ciphertext = null;
        }
        String result;
        // The index and the temp value are shared static state, so the lock keeps concurrent
        // decodes apart.
        synchronized (CipherState.lock) {
            // Working copies of the key and the IV are made. The first key char is mixed with
            // keyMask and the third IV char is raised by ivDelta before the loop starts.
            char[] ks = key.clone();
            char[] iv = ivParam.clone();
            ks[0] = (char) (keyMask ^ ks[0]);
            iv[2] = (char) (iv[2] + (char) ivDelta);
            int ciphertextLength = ciphertext.length;
            char[] plaintext = new char[ciphertextLength];
            CipherState.index = 0;
            while (CipherState.index < ciphertextLength) {
                // The four-slot key and IV act as a ring. At index 0 the step reads IV slot 2 and
                // writes slot 3; at index 1 it reads slot 3 and writes slot 0.
                int ivPos = (CipherState.index + 2) % 4;
                int outPos = (CipherState.index + 3) % 4;
                // The new key value is the product plus the IV value modulo 65535. The IV slot
                // gets the quotient of a similar sum, which works like a carry.
                CipherState.temp = (char) ((ks[CipherState.index % 4] * 32718 + iv[ivPos]) % 65535);
                iv[outPos] = (char) ((ks[outPos] * 32718 + iv[ivPos]) / 65535);
                ks[outPos] = CipherState.temp;
                // The keystream char is XORed with the cipher char and with the static keys. The
                // cast to char keeps the low 16 bits of the long result.
                plaintext[CipherState.index] = (char) (ks[outPos] ^ ciphertext[CipherState.index] ^ keyLong ^ keyInt ^ keyChar);
                CipherState.index++;
            }
            result = new String(plaintext);
        }
        return result;
    }
}
