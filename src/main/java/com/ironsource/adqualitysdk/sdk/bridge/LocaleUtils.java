/*
 * Reports whether the JVM default locale equals Locale.US exactly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Locale;

public final class LocaleUtils {

    public static boolean isUsLocale() {
        return Locale.US.equals(Locale.getDefault());
    }
}
