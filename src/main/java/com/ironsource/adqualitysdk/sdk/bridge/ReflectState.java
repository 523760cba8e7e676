package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * <p>ReflectState holds a primary value store and a secondary field matcher set.</p>
 */
public final class ReflectState {
    private ValueStore primary = new ValueStore();
    private FieldMatcherSet secondary = new FieldMatcherSet();
/**
     * <p>Return the primary value store.</p>
     *
     * @return primary ValueStore
     */
    public final ValueStore getPrimary() {
        return this.primary;
    }

    /** 
     * <p>Return the secondary field matcher set.</p>
     *
     * @return secondary FieldMatcherSet
     */
    public final FieldMatcherSet getSecondary() {
        return this.secondary;
    }
}
