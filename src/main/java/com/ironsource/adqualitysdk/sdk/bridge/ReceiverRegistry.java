/*
 * Reaches a receiver host only through reflection. getReceiverClass loads a class by a decoded
 * name, and getHost invokes a static method on it with a Context. registerReceiver and
 * unregisterReceiver then call decoded-name methods on that host. Callers are expected to obtain
 * the host first and pass the same host and receiver to both calls. Access and invocation failures
 * are swallowed: getHost returns null, and the other two return silently.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReceiverRegistry {
    // Branch counters; odd/even values decide which path runs and whether a forced exception is raised.
    private static int flowCounter = 1;
    private static int callCounter;
    /**
     * Key for decrypt. Each decoded character is also XORed with its offset times this value.
     */
    private static long cipherKey = -115586262927734036L;

    /**
     * The method is resolved through ReflectionHelper with the context as its argument list. It is
     * invoked with a null target, i.e. as a static method. IllegalAccessException and
     * InvocationTargetException give null; other exceptions propagate.
     */
    public static Object getHost(Context context) {
        int i = flowCounter + 55;
        callCounter = i % 128;
        Object result;
        try {
            if (i % 2 == 0) {
                // TextUtils.lastIndexOf("", '0') is -1, so the seed is 0.
                result = ReflectionHelper.getMethodByName(getReceiverClass(), decrypt("", TextUtils.lastIndexOf("", '0') + 1).intern(), Arrays.asList(new Object[]{context})).invoke(null, context);
            } else {
                Method method = ReflectionHelper.getMethodByName(getReceiverClass(), decrypt("", 0 / TextUtils.lastIndexOf("", 'Z')).intern(), Arrays.asList(new Object[]{context}));
                Object[] args = new Object[1];
                args[1] = context;
                result = method.invoke(null, args);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
        int i2 = flowCounter + 5;
        callCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    /**
     * Resolves the method on the host from the receiver and filter and invokes it on the host. A
     * failure returns quietly, so callers cannot tell whether registration happened.
     */
    public static void registerReceiver(Object host, BroadcastReceiver receiver, IntentFilter intentFilter) {
        int i = callCounter + 109;
        flowCounter = i % 128;
        try {
            // The jump tap timeout is far below 65536, so shifting it right by 16 gives a seed of
            // 0.
            ReflectionHelper.getMethodByName(host, decrypt("", ViewConfiguration.getJumpTapTimeout() >> 16).intern(), Arrays.asList(new Object[]{receiver, intentFilter})).invoke(host, receiver, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int i2 = callCounter + 101;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Mirror of registerReceiver with only the receiver as argument, and with the same silent
     * return on failure.
     */
    public static void unregisterReceiver(Object host, BroadcastReceiver receiver) {
        int i = flowCounter + 45;
        callCounter = i % 128;
        try {
            // getCapsMode with no requested modes returns 0, which is used as the seed.
            ReflectionHelper.getMethodByName(host, decrypt("", TextUtils.getCapsMode("", 0, 0)).intern(), Arrays.asList(new Object[]{receiver})).invoke(host, receiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int i2 = callCounter + 87;
        flowCounter = i2 % 128;
    }

    /**
     * getHost uses this class to find the static method that supplies the host.
     */
    public static Class getReceiverClass() {
        int i = flowCounter + 13;
        callCounter = i % 128;
        // Fading edge lengths are small, so the shift gives a seed of 0.
        Class loadClass = ReflectionHelper.loadClass(decrypt("", ViewConfiguration.getFadingEdgeLength() >> 16).intern(), false);
        int i2 = callCounter + 69;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return loadClass;
        }
        int i3 = 11 / 0;
        return loadClass;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String encrypted, int seed) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        synchronized (CharPermuter.lock) {
            char[] buffer = CharPermuter.permute(cipherKey, chars, seed);
            CharPermuter.index = 4;
            while (CharPermuter.index < buffer.length) {
                CharPermuter.offset = CharPermuter.index - 4;
                buffer[CharPermuter.index] = (char) (int) (buffer[CharPermuter.index] ^ buffer[CharPermuter.index % 4] ^ CharPermuter.offset * cipherKey);
                CharPermuter.index++;
            }
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }
}
