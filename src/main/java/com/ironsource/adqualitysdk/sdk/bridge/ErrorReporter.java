package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reports a failure that the SDK caught in its own hooks, so that the host's code around it goes
 * on: the error is logged under its tag.
 */
public final class ErrorReporter {
    // Every caller passes false as the last argument.
    public static void report(String tag, String message, Throwable error, boolean flag) {
        Logger.error(tag, message, error);
    }

    public static void report(String tag, String message, String detail, Throwable error) {
        Logger.error(tag, message, detail, error);
    }
}
