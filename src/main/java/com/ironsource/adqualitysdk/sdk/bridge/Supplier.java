package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands out the value it holds: the host's own listener that a wrapper calls on. */
public interface Supplier<T> {
    T getValue();
}
