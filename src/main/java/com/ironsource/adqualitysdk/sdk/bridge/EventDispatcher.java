package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher extends DeviceInfoBuilder2 {

    private static char charShift = '\u0005';
    private static char[] charTableA = {};
    private static boolean useBytesKey = true;
    private static boolean useCharsKey = true;
    private static int charKey = 164;
    private static char[] charTableB = {};

    public interface EventCallback {
        void onEventGenerated(JSONObject eventJson);
    }

    private String sourceTag;
    private int eventType;
    private Handler handler;
    int sequence;
    int counter;

    EventDispatcher(Context context, SettingValue parent, int eventType, String sourceTag) {
        super(context, parent);
        this.eventType = eventType;
        this.sequence = 0;
        this.counter = 1;
        this.sourceTag = sourceTag;
        HandlerThread handlerThread = new HandlerThread(decodeChars(Color.argb(0, 0, 0, 0) + 23, "",
                (byte) (TextUtils.indexOf("", "", 0, 0) + 37)).intern());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    // Falls back to 1 until a sequence number has been assigned.
    private int currentSequence() {
        if (this.sequence != 0) {
            return this.sequence;
        }
        return 1;
    }

    public final synchronized void sendEvent(String eventName, JSONObject payload, JSONObject optional, boolean includeTimestamp, EventCallback callback) {
        handler.post(new SendEventRunnable(this, eventName, payload, optional, includeTimestamp, callback));
    }

    public final void sendEventArray(JSONArray arr, boolean includeTimestamp, EventCallback callback) {
        handler.post(new SendEventArrayTask(this, includeTimestamp, arr, callback));
    }

    @Override
    public final JSONObject collectDeviceInfo(JSONObject finalJson, boolean externalCollection, boolean includeSettings, boolean appendData) throws JSONException {
        long sysTime;
        long uptime;
        synchronized (this) {
            sysTime = Clock.currentTimeMillis();
            uptime = Clock.elapsedRealtime();
        }
        JSONObject jsonObject = super.collectDeviceInfo(finalJson, externalCollection, includeSettings, appendData);
        try {
            long optLong = jsonObject.optLong(EventKeys.timestampKey);
            jsonObject.remove(EventKeys.timestampKey);
            if (optLong != 0L) {
                long adjustedUptime = uptime - (sysTime - optLong);
                jsonObject.put(decodeStrings(View.combineMeasuredStates(0, 0) + 127, null, null, "").intern(), sysTime);
                jsonObject.put(decodeStrings(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null, "").intern(), uptime);
                sysTime = optLong;
                uptime = adjustedUptime;
            }
            jsonObject.put(decodeChars(TextUtils.indexOf("", '0', 0) + 4, "",
                    (byte) (Long.signum(android.os.Process.getElapsedCpuTime()) + 63)).intern(), sysTime);
            jsonObject.put(decodeStrings(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null, "").intern(), uptime);
            jsonObject.put(decodeChars(4 - (ViewConfiguration.getPressedStateDuration() >> 16), "",
                    (byte) (73 - TextUtils.indexOf("", "", 0, 0))).intern(), sourceTag);
            jsonObject.put(decodeChars(3 - TextUtils.getTrimmedLength(""), "",
                    (byte) (TextUtils.indexOf("", '0', 0, 0) + 26)).intern(), eventType);
            jsonObject.put(decodeStrings(View.MeasureSpec.getSize(0) + 127, null, null, "").intern(), currentSequence());
            if (includeSettings) {
                attachDeviceInfo(jsonObject);
            }
        } catch (JSONException e) {
            Logger.error(decodeChars(Long.signum(android.os.Process.getElapsedCpuTime()) + 22, "",
                    (byte) (KeyEvent.normalizeMetaState(0) + 37)).intern(),
                    decodeStrings(View.MeasureSpec.getMode(0) + 127, null, null, "").intern(), e);
        }
        return jsonObject;
    }

    private synchronized void attachDeviceInfo(JSONObject send) {
        DeviceInfo lastTouch = ViewTouchMonitor.getInstance().getLastTouch();
        JSONObject buildEventJson = JsonArrayUtils.buildEventJson(lastTouch.getX(), lastTouch.getY(), lastTouch.getDownTime(), lastTouch.getUpTime());
        try {
            send.put(decodeChars(9 - View.combineMeasuredStates(0, 0), "",
                    (byte) (69 - (ViewConfiguration.getTouchSlop() >> 8))).intern(), buildEventJson);
        } catch (JSONException e) {
            Logger.error(decodeChars(ImageFormat.getBitsPerPixel(0) + 24, "",
                    (byte) (MotionEvent.axisFromString("") + 38)).intern(),
                    decodeStrings(Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 126, null, null, "").intern(), e);
        }
    }

    // Decodes an obfuscated string with a digraph substitution table.
    private static String decodeChars(int length, String key, byte cryptKey) {
        char[] charArray = key != null ? key.toCharArray() : null;
        synchronized (CryptoState.LOCK) {
            char[] table = charTableA;
            char shift = charShift;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (charArray[length] - cryptKey);
            }
            if (length > 1) {
                CryptoState.loopIndex = 0;
                while (CryptoState.loopIndex < length) {
                    CryptoState.charA = charArray[CryptoState.loopIndex];
                    CryptoState.charB = charArray[CryptoState.loopIndex + 1];
                    if (CryptoState.charA == CryptoState.charB) {
                        output[CryptoState.loopIndex] = (char) (CryptoState.charA - cryptKey);
                        output[CryptoState.loopIndex + 1] = (char) (CryptoState.charB - cryptKey);
                    } else {
                        CryptoState.segmentLength = CryptoState.charA / shift;
                        CryptoState.indexA = CryptoState.charA % shift;
                        CryptoState.indexC = CryptoState.charB / shift;
                        CryptoState.indexB = CryptoState.charB % shift;
                        if (CryptoState.indexA == CryptoState.indexB) {
                            CryptoState.segmentLength = (CryptoState.segmentLength + shift - 1) % shift;
                            CryptoState.indexC = (CryptoState.indexC + shift - 1) % shift;
                            int index1 = CryptoState.segmentLength * shift + CryptoState.indexA;
                            int index2 = CryptoState.indexC * shift + CryptoState.indexB;
                            output[CryptoState.loopIndex] = table[index1];
                            output[CryptoState.loopIndex + 1] = table[index2];
                        } else if (CryptoState.segmentLength == CryptoState.indexC) {
                            CryptoState.indexA = (CryptoState.indexA + shift - 1) % shift;
                            CryptoState.indexB = (CryptoState.indexB + shift - 1) % shift;
                            int index1 = CryptoState.segmentLength * shift + CryptoState.indexA;
                            int index2 = CryptoState.indexC * shift + CryptoState.indexB;
                            output[CryptoState.loopIndex] = table[index1];
                            output[CryptoState.loopIndex + 1] = table[index2];
                        } else {
                            int index1 = CryptoState.segmentLength * shift + CryptoState.indexB;
                            int index2 = CryptoState.indexC * shift + CryptoState.indexA;
                            output[CryptoState.loopIndex] = table[index1];
                            output[CryptoState.loopIndex + 1] = table[index2];
                        }
                    }
                    CryptoState.loopIndex += 2;
                }
            }
            return new String(output);
        }
    }

    // Decodes an obfuscated string by reverse table lookup.
    private static String decodeStrings(int length, String key, int[] charSelect, String value) {
        try {
            byte[] bArr = value != null ? value.getBytes("") : null;
            char[] cArr = key != null ? key.toCharArray() : null;
            synchronized (DecodeState.lock) {
                char[] table = charTableB;
                int charKey = EventDispatcher.charKey;
                if (useCharsKey) {
                    char[] output = new char[DecodeState.length = bArr.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        output[DecodeState.index] = (char) (table[bArr[DecodeState.length - 1 - DecodeState.index] + length] - charKey);
                        DecodeState.index++;
                    }
                    return new String(output);
                }
                if (useBytesKey) {
                    char[] output = new char[DecodeState.length = cArr.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        output[DecodeState.index] = (char) (table[cArr[DecodeState.length - 1 - DecodeState.index] - length] - charKey);
                        DecodeState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[DecodeState.length = charSelect.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    output[DecodeState.index] = (char) (table[charSelect[DecodeState.length - 1 - DecodeState.index] - length] - charKey);
                    DecodeState.index++;
                }
                return new String(output);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
