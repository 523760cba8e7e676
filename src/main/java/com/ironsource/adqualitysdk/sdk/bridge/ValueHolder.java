/*
 * Holds one value, fixed at construction, and exposes it through Supplier.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> implements Supplier<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return this.value;
    }
}
