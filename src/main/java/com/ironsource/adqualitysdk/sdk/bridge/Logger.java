package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/**
 * The SDK's log: each message goes to the Android log under its tag, followed
 * by whatever extra values the caller hands in.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message, Object... extra) {
        Log.d(tag, text(message, extra));
    }

    public static void info(String tag, String message, Object... extra) {
        Log.i(tag, text(message, extra));
    }

    public static void warn(String tag, String message, Object... extra) {
        Log.w(tag, text(message, extra));
    }

    public static void error(String tag, String message, Object... extra) {
        Log.e(tag, text(message, extra));
    }

    private static String text(String message, Object... extra) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object value : extra) {
            text.append(' ').append(value instanceof Throwable ? Log.getStackTraceString((Throwable) value) : value);
        }
        return text.toString();
    }
}
