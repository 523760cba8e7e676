/*
 * Wraps a string in a JSONObject under a key built by decodeString, then passes a second decoded
 * name and that object to an EventReporter. If building or reporting throws a JSONException, two
 * decoded strings and the exception go to Logger.error instead. decodeString rebuilds every key
 * and log text from fixed arguments while holding CipherState.lock, because its loop works through
 * the shared CipherState.index and CipherState.current fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSender {
/**
     * <p>Wraps the supplied string in a JSON object under a decoded key and reports it via the
     * provided {@link EventReporter}. A {@link JSONException} is logged instead.</p>
     *
     * @param json      the value to place under the decoded key
     * @param eventSender the {@link EventReporter} used to send the wrapped JSON
     */
    public static void sendJson(String json, EventReporter eventSender) {
        JSONObject wrapper = new JSONObject();
        try {
            int blue = Color.blue(0);
            float length = PointF.length(0.0F, 0.0F);
            // The seed here is Color.blue(0), which is 0, and the flag is 55080 plus the sign of a
            // zero-length PointF, which is 0.
            wrapper.put(decodeString("",
                    "\0\0\0\0", blue, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 55080), "").intern(), json);
            int seed = -1917154992 - TextUtils.lastIndexOf("", '0', 0);
            float length1 = PointF.length(0.0F, 0.0F);
            eventSender.report(decodeString("",
                    "\0\0\0\0", seed, (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1), "").intern(), wrapper);
        } catch (JSONException e) {
            // The tag and message are both decoded inside the catch, so an exception from put or
            // report reaches Logger.error with that exception attached.
            String message = decodeString(
                    "",
                    "\0\0\0\0", TextUtils.getTrimmedLength(""),
                    (char) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), "").intern();
            Logger.error(message,
                    decodeString("",
                            "\0\0\0\0",
                            -1514091522 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                            (char) (View.combineMeasuredStates(0, 0) + 31295),
                            "").intern(),
                    e);
            // Returning here skips the counter update below, so the update runs only after report
            // finished without a JSONException.
            return;
        }
        counter = (seedInt2 + 41) % 128;
    }

    /**
     * Yields one char per char of data. Both key strings are cloned, so the callers' strings stay
     * unchanged. keyLeft's first char is then XORed with encFlag, and keyRight's third char is
     * shifted by localSeed.
     */
    private static String decodeString(String data, String keyRight, int localSeed, char encFlag, String keyLeft) {
        String pos;
        synchronized (CipherState.lock) {
                {
                    char[] keyARight, encKeyA = (keyRight != null) ? keyRight.toCharArray() : null,
                            encKeyB = (keyLeft != null) ? keyLeft.toCharArray() : null,
                            encrypted = (data != null) ? data.toCharArray() : null;
                    keyARight = encKeyA.clone();
                    char[] keyBRight = encKeyB.clone();

                    keyBRight[0] = (char) (keyBRight[0] ^ encFlag);
                    keyARight[2] += (char) localSeed;
                    int length = encrypted.length;
                    char[] decrypted = new char[length];
                    // Step index mixes slot index%4 of the left key with slot (index+2)%4 of the
                    // right key. It stores the remainder and quotient in slot (index+3)%4 of each
                    // key; for example, index 0 updates slot 3. It then XORs that remainder with
                    // the data char and the three static seeds.
                    for (CipherState.index = 0; CipherState
                            .index < length; CipherState.index++) {

                        int left1 = (CipherState.index + 2) % 4;
                        int right1 = (CipherState.index + 3) % 4;
                        CipherState.current = (char) ((keyBRight[CipherState.index % 4] * 32718 + keyARight[left1]) % 65535);
                        keyARight[right1] = (char) ((keyBRight[right1] * 32718 + keyARight[left1]) / 65535);
                        keyBRight[right1] = CipherState.current;
                        decrypted[CipherState.index] = (char) (keyBRight[right1] ^ encrypted[CipherState.index] ^ seedLong ^ seedInt ^ seedChar);
                    }
                    pos = new String(decrypted);
                }
            return pos;
                }
            }
    /**
     * These seeds are XORed into every decoded char; seedInt2 also feeds counter.
     */
    private static int seedInt, seedInt2;
    private static char seedChar = '\ucc20';

    private static long seedLong;
    private static int counter = 1;
}
