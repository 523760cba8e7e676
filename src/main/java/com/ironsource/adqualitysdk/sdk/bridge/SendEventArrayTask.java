/*
 * EventDispatcher.sendEventArray posts this task to the dispatcher's handler thread. The task asks
 * the dispatcher for its device-info JSON, adds the caller's event array to it under a key decoded
 * at run time, and then queues a SendEventArrayCallbackTask on the main thread, which passes the
 * JSON to the stored listener. The private decoder takes DecodeState's lock and writes its shared
 * counters, as EventDispatcher's decoder does.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendEventArrayTask extends BaseTask {
    private static int charKey = 151;
    private static boolean useBytesKey = true;
    private static boolean useCharsKey = true;
    private static char[] charTable = {};
    private EventDispatcher dispatcher;
    /**
     * Passed through as collectDeviceInfo's externalCollection flag; sendEventArray fills it from
     * its includeTimestamp argument.
     */
    private boolean externalCollection;
    private JSONArray events;
    /**
     * Package-visible so that SendEventArrayCallbackTask can call it through this task.
     */
    final EventDispatcher.EventCallback listener;

    SendEventArrayTask(EventDispatcher dispatcher, boolean externalCollection, JSONArray events, EventDispatcher.EventCallback listener) {
        this.dispatcher = dispatcher;
        this.externalCollection = externalCollection;
        this.events = events;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        // With includeSettings false the dispatcher skips attachDeviceInfo, so no touch data is
        // added, but its time, uptime, source tag, event type and sequence values are still put.
        JSONObject eventJson = dispatcher.collectDeviceInfo(null, externalCollection, false, false);
        try {
            // A failed put is only logged, and the JSON is still delivered without the array.
            eventJson.put(decodeStrings(127 - TextUtils.indexOf("", "", 0, 0), null, null, "").intern(), events);
        } catch (JSONException e) {
            Logger.error(decodeStrings(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern(),
                    decodeStrings(MotionEvent.axisFromString("") + 128, null, null, "").intern(), e);
        }
        // The listener runs on the main thread, not on the handler thread. A null listener throws
        // there when the callback task runs.
        TaskRunner.runOnMainThread(new SendEventArrayCallbackTask(this, eventJson));
    }

    // Decodes an obfuscated string by reverse table lookup.
    private static String decodeStrings(int offset, String key, int[] charSelect, String value) {
        try {
            byte[] bArr = value != null ? value.getBytes("") : null;
            char[] cArr = key != null ? key.toCharArray() : null;
            synchronized (DecodeState.lock) {
                char[] table = charTable;
                int shift = charKey;
                // The static flags pick the source: the bytes of value, the chars of key, or
                // charSelect. Each source is read from its last element backwards, shifted by
                // offset to index the table, and the result is reduced by charKey.
                if (useCharsKey) {
                    char[] output = new char[DecodeState.length = bArr.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        output[DecodeState.index] = (char) (table[bArr[DecodeState.length - 1 - DecodeState.index] + offset] - shift);
                        DecodeState.index++;
                    }
                    return new String(output);
                }
                if (useBytesKey) {
                    char[] output = new char[DecodeState.length = cArr.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        output[DecodeState.index] = (char) (table[cArr[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
                        DecodeState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[DecodeState.length = charSelect.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    output[DecodeState.index] = (char) (table[charSelect[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
                    DecodeState.index++;
                }
                return new String(output);
            }
        } catch (Throwable th) {
            // The unchecked cast in rethrow lets checked exceptions, such as getBytes'
            // UnsupportedEncodingException, escape unwrapped.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
