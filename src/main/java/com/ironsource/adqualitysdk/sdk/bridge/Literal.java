/*
 * Leaf node holding a fixed value. evaluate wraps that value in a new Result on every call, and
 * toString prints a null value as "null".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Literal<T> extends Node{

    private T value;

    public Literal(final T value, final KeyedString characterInformation) {
        super(characterInformation);
        this.value = value;
    }

    @Override
    public final Result evaluate(final Environment variables, final ScriptContext context) {
        return new Result(value);
    }

    @Override
    public String toString() {
        return value + "";
    }

    /**
     * Equality needs exactly the same class plus equal or both-null values, so a BooleanLiteral
     * never equals a plain Literal<Boolean>.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Literal<?> oLiteral = (Literal<?>) o;
        return value != null ? value.equals(oLiteral.value) : oLiteral.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
