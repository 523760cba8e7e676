/*
 * Resolves a variable name against the environment each time it is evaluated and wraps whatever
 * lookup returns, null included, in a Result. Equality and hashing go by the key alone, so two
 * nodes with the same name are equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A variable of the script tree: evaluates to the value stored under its key. */
public final class ErrorKeyHolder extends Node {
    private String key;

    public ErrorKeyHolder(String key, KeyedString context) {
        super(context);
        this.key = JsonValueParser.intern(key);
    }

    public final String getKey() {
        return key;
    }

    @Override
    public final Result evaluate(Environment handle, ScriptContext runtime) {
        return new Result(handle.lookup(key));
    }

    @Override
    public final String toString() {
        return key;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ErrorKeyHolder && key.equals(((ErrorKeyHolder) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
