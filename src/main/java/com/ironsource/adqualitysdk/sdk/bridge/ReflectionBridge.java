/*
 * Script-callable reflection helpers. invokeReflective creates an instance of a class from
 * argument lists and logs a message on failure. The smaller helpers convert numbers to chars, turn
 * element classes into array classes and test whether a reflective call yields a value.
 * decodeChars builds the log message fragments from encodedChars and decodeKey under a shared
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionBridge extends BaseNode {


    private static char[] encodedChars = {};

    private static long decodeKey = -7608104219521309799L;

    /**
     * Arg 0 is the class, arg 1 an optional list of constructor arguments that defaults to empty,
     * and arg 2 an optional list of parameter classes. Without the types list, instantiate is
     * called with the arguments only. With it, the list is copied into a Class array and passed as
     * well.
     */
    public static Object invokeReflective(ScriptContext context, List<Object> functionArguments) {
        Class type = getArg(functionArguments, 0, Class.class);
        List params = new ArrayList();
        if (functionArguments.size() > 1) {
            params = getArg(functionArguments, 1, List.class);
        }
        List reflectionArgs = null;
        if (functionArguments.size() > 2) {
            reflectionArgs = getArg(functionArguments, 2, List.class);
        }
        Exception error;
        if (reflectionArgs == null) {
            try {
                return ReflectionHelper.instantiate(type, params);
            } catch (Exception e) {
                error = e;
            }
        } else {
            try {
                Class[] rawReflectionArgs = new Class[reflectionArgs.size()];
                reflectionArgs.toArray(rawReflectionArgs);
                return ReflectionHelper.instantiate(type, params, rawReflectionArgs);
            } catch (Exception e) {
                error = e;
            }
        }
        // On any exception the message lists the class name, the arguments and, when given, the
        // parameter types. The error is then logged and null is returned.
        String tag = context.getLogger().getTag();
        float maxVolume = AudioTrack.getMaxVolume();
        String message = decodeChars((char) Color.red(0), 1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), 18 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()
                + type.getName()
                + decodeChars((char) (55013 - KeyEvent.keyCodeFromString("")), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19, android.os.Process.getGidForName("") + 12).intern()
                + params
                + (reflectionArgs != null ? decodeChars((char) (59323 - (android.os.Process.myPid() >> 22)), View.MeasureSpec.getSize(0) + 30, TextUtils.getTrimmedLength("") + 13).intern() + reflectionArgs : "");
        Logger.error(tag, message, error);
        return null;
    }

    public static char toChar(List<Object> args) {
        // Keeps only the low 16 bits of the int value, so 65601 becomes 'A', because 65601 minus
        // 65536 is 65.
        return (char) getArg(args, 0, Number.class).intValue();
    }

    public static Class toArrayClass(List<Object> args) {
        // A zero-length array is created only to read its class, so String.class gives
        // String[].class.
        Object baseInstance = Array.newInstance(getArg(args, 0, Class.class), 0);
        return baseInstance.getClass();
    }

    public static boolean isResolvable(List<Object> args) {
        // Arg 0 is the target, arg 1 the method name and arg 2 the argument list. Any null result,
        // whatever its cause, reads as false.
        Object result = ReflectionHelper.invoke(getArg(args, 0, Object.class), getArg(args, 1, String.class), getArg(args, 2, List.class));
        if (result != null) {
            return true;
        }
        return false;
    }

    /**
     * Char i of the result is encodedChars[length + i], xored with the low 16 bits of i times
     * decodeKey and with key. So length is the start offset, and extraLength is the number of
     * chars produced.
     */
    private static String decodeChars(char key, int length, int extraLength) {
        String result;
        // CharDecoderState.index is shared by all calls, so the lock keeps concurrent decodes from
        // interleaving.
        synchronized (CharDecoderState.lock) {
            char[] decodedChars = new char[extraLength];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < extraLength) {
                decodedChars[CharDecoderState.index] = (char) ((encodedChars[CharDecoderState.index + length] ^ (CharDecoderState.index * decodeKey)) ^ key);
                CharDecoderState.index++;
            }
            result = new String(decodedChars);
        }
        return result;
    }
}
