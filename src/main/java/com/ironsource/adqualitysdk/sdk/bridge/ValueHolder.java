package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> implements Supplier<T> {
    private T value;

    public ValueHolder(T t) {
        this.value = t;
    }

    @Override // Supplier
    public final T getValue() {
        return this.value;
    }
}
