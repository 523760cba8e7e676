/*
 * Scopes form a chain through parent. lookup and store both walk outward from this scope and act
 * on the first scope whose map has the key, so an inner binding shadows outer ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** A scope of script variables; a name that is not here is looked up and stored in the parent. */
public final class Environment {
    private Map<String, Object> values;
    private Environment parent;

    public Environment(Environment parent) {
        this(new HashMap<String, Object>(), parent);
    }

    /**
     * The map is kept as given, not copied, so stores into this scope show up in the caller's map.
     */
    public Environment(Map<String, Object> values, Environment parent) {
        this.values = values;
        this.parent = parent;
    }

    public final Object lookup(String key) {
        for (Environment scope = this; scope != null; scope = scope.parent) {
            // The test uses containsKey rather than get, so a key bound to null stops the search
            // and yields null instead of a parent's value.
            if (scope.values.containsKey(key)) {
                return scope.values.get(key);
            }
        }
        return null;
    }

    public final void store(String key, Object value) {
        for (Environment scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(key)) {
                scope.values.put(key, value);
                return;
            }
        }
        // A key found in no scope is created in this innermost scope, never in a parent.
        values.put(key, value);
    }
}
