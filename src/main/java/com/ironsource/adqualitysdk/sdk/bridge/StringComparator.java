/*
 * Orders strings by passing each pair to Clock.compare.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class StringComparator implements Comparator<String> {
    @Override
    public final int compare(String first, String second) {
        return Clock.compare(first, second);
    }
}
