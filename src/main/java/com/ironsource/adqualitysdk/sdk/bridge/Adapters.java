package com.ironsource.adqualitysdk.sdk.bridge;

/** Types that the ad networks' descriptors share. */
public final class Adapters {
    /** The two names that a network's descriptor gives. */
    public static final class Pair2 {
        private final String first;
        private final String second;

        public Pair2(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
