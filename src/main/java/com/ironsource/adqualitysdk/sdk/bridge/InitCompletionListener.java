/*
 * Runs after deferred initialisation. It refreshes the manager's session id from the app settings,
 * logs a decoded tag and message, and then tells the manager that initialisation is done. The
 * owning DeferredInitTask supplies the manager. The session id is set before onInitDone, so the
 * manager already holds the current value when it finishes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class InitCompletionListener implements Action {
    private static int cycleCounter = 1;
    private static int cycleState;
    private static char[] keyChars = {};
    private static long keyMultiplier = -5026811328056177110L;
    private DeferredInitTask owner;

    InitCompletionListener(DeferredInitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The static counters are updated modulo 128, so they stay between 0 and 127.
        cycleState = (cycleCounter + 77) % 128;
        AdQualityManager.setSessionId(this.owner.manager, AppSettings.getInstance().getSessionId());
        String tag = decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 1), ViewConfiguration.getTapTimeout() >> 16, 16 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        float minVolume = AudioTrack.getMinVolume();
        Logger.log(tag, decodeString((char) (minVolume == 0.0f ? 0 : minVolume > 0.0f ? 1 : -1), 16 - KeyEvent.normalizeMetaState(0), 32 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
        AdQualityManager.onInitDone(this.owner.manager);
        cycleCounter = (cycleState + 85) % 128;
        if (cycleCounter % 2 == 0) {
            // Deliberate fault; never reached while the counters keep their parity
            int fault = 25 / 0;
        }
    }

    // Decodes an obfuscated string from the key table
    private static String decodeString(char key, int offset, int length) {
        String str;
        // The loop index is shared static state, so the lock keeps concurrent decodes from running
        // at the same time.
        synchronized (CharDecoderState.lock) {
            char[] result = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                // Each output char is the table entry at index plus offset, XORed with index times
                // keyMultiplier and with key. The cast keeps the low 16 bits. keyChars must hold
                // at least offset plus length entries.
                result[CharDecoderState.index] = (char) ((keyChars[CharDecoderState.index + offset] ^ (CharDecoderState.index * keyMultiplier)) ^ key);
                CharDecoderState.index++;
            }
            str = new String(result);
        }
        return str;
    }
}
