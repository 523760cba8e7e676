package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static int sharedA = 0;
    public static int sharedB = 0;
    public static final Object lock = new Object();
}
