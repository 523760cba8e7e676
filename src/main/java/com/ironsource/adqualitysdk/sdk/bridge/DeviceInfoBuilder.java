/*
 * Assembles one JSONObject from stored app timestamps, two flags and a token, then merges in
 * parameters from an AdQualityManager. Every key is produced at run time by decodeString from
 * numbers computed through platform calls, not written as a literal. decodeString shifts, rotates
 * and optionally reverses characters while holding a lock on the shared DecodeState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoBuilder {
    /**
     * Returns a new object on each call. Install and update times are added only when positive,
     * the two flags only when true, and the fcmToken entry is attempted every time. Renaming a key
     * means changing the numeric arguments, since no key text appears here.
     */
    public static JSONObject buildInfoJson(String fcmToken, AdQualityManager adQualityManager, DeviceStorage deviceStorage, Context ctx, boolean enabled, SettingValue settingValue) {
        JSONObject json = new JSONObject();
        // Both lookups use this app's own package name.
        long installTime = deviceStorage.getInstallTime(ctx.getPackageName());
        long updateTime = deviceStorage.getUpdateTime(ctx.getPackageName());
        try {
            if (installTime > 0) {
                // Each platform result is reduced to a sign or a shifted value and then goes
                // straight into the amount, length and addend for decodeString. Replacing or
                // reordering any of these calls changes the key that is produced.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int amount = 2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int length = 3 - Gravity.getAbsoluteGravity(0, 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                // intern() hands back the canonical String instance for the decoded key.
                json.put(decodeString("", true, amount, length,
                        164 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(), installTime);
            }
            if (updateTime > 0) {
                int amount = TextUtils.getTrimmedLength("") + 3;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                json.put(decodeString("", false, amount,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2,
                        170 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), updateTime);
            }
            if (enabled) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float minVolume = AudioTrack.getMinVolume();
                json.put(decodeString("", false,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2,
                        2 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        Color.argb(0, 0, 0, 0) + 165).intern(), true);
            }
            if (settingValue.isActive()) {
                int amount = 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int length = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long uptimeMillis = SystemClock.uptimeMillis();
                json.put(decodeString("", false, amount, length,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 163).intern(), true);
            }
            // Unlike the entries above, the token entry has no guard.
            int amount = -16777215 - Color.rgb(0, 0, 0);
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
            long uptimeMillis = SystemClock.uptimeMillis();
            json.put(decodeString("", true, amount, length,
                    166 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), fcmToken);
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but entries added before it stay. The
            // failure is logged with two decoded strings, and the method still goes on to the
            // merge below.
            int amount = 14 - android.os.Process.getGidForName("");
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String s = decodeString("", true, amount, 27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    android.os.Process.getGidForName("") + 157).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.log(s, decodeString("", true, 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (KeyEvent.getMaxKeyCode() >> 16) + 51, 153 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), e);
        }
        // The merge also runs after a caught JSONException, device parameters first and session
        // parameters second.
        JsonArrayUtils.mergeJson(json, adQualityManager.getDeviceParams());
        JsonArrayUtils.mergeJson(json, adQualityManager.getSessionParams());
        return json;
    }

    /**
     * Builds length characters. Each one is raised by addend and lowered by xorKey. The array is
     * then rotated left by amount when amount is positive, and reversed when prepend is true.
     * amount must not exceed length, or arraycopy gets a negative size.
     */
    private static String decodeString(String str, boolean prepend, int amount, int length, int addend) {
        char[] cArray = str == null ? null : str.toCharArray();
        char[] newCharArray3;
        // The loop counter, current character and shift are static DecodeState fields, so without
        // the lock concurrent callers would overwrite each other's counter mid-loop.
        synchronized(DecodeState.lock) {
            char[] newCharArray = new char[length];
            DecodeState.index = 0;
            while(DecodeState.index < length) {
                DecodeState.current = cArray[DecodeState.index];
                // The arithmetic wraps within 16 bits. With addend 60, for example, a character
                // ends up 60 − 57 = 3 higher.
                newCharArray[DecodeState.index] = (char) (DecodeState.current+addend);
                newCharArray[DecodeState.index] = (char) (newCharArray[DecodeState.index] - xorKey);
                DecodeState.index++;
            }
            if(amount > 0) {
                DecodeState.shift = amount;
                char[] newCharArray2 = new char[length];
                System.arraycopy(newCharArray, 0, newCharArray2, 0, length);
                // This is a left rotation through a copy. With length 5 and amount 2, "abcde"
                // becomes "cdeab": the first two characters move to the end and the rest move to
                // the front.
                System.arraycopy(newCharArray2, 0, newCharArray, length-DecodeState.shift, DecodeState.shift);
                System.arraycopy(newCharArray2, DecodeState.shift, newCharArray, 0, length-DecodeState.shift);
            }
            if(prepend) {
                newCharArray3 = new char[length];
                DecodeState.index = 0;
                while(DecodeState.index < length) {
                    // Reverses the order, so "cdeab" would come out as "baedc".
                    newCharArray3[DecodeState.index] = newCharArray[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
            } else {
                newCharArray3 = newCharArray;
            }
        }
        return new String(newCharArray3);
    }

    /**
     * Subtracted from every character after addend is added; no XOR is applied with it.
     */
    private static int xorKey = 57;
}
