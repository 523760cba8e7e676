package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** 
 * <p>Simple stack of field scopes.</p>
 */
public final class FieldScopeStack {
/** 
     * <p>List of scopes, each scope being a list of {@link Field} objects.</p>
     */
    private List<List<Field>> scopes;

    /** 
     * <p>Current top index of the scope stack.</p>
     */
    private int depth;

    /** <p>Constructs a new FieldScopeStack with an initial empty scope.</p> */
    public FieldScopeStack() {
        this.scopes = new ArrayList();
        this.depth = -1;
        depth++;
        this.scopes.add(depth, new ArrayList());
    }

    /**
     * <p>Adds a field to the current scope.</p>
     *
     * @param field the Field to add to the current scope
     */
    final void addField(Field field) {
        this.scopes.get(this.depth).add(field);
    }

    /**
     * <p>Removes a field from the current scope.</p>
     *
     * @param field the Field to remove from the current scope
     */
    final void removeField(Field field) {
        this.scopes.get(this.depth).remove(field);
    }

    /** 
     * <p>Push a new scope onto the stack.</p>
     */
    final void push() {
        this.depth++;
        this.scopes.add(this.depth, new ArrayList());
    }

    /** 
     * <p>Pop the current scope from the stack.</p>
     */
    final void pop() {
        this.scopes.remove(this.depth);
        this.depth--;
    }

    /**
     * Return the underlying list of scopes (each scope is a list of {@link java.lang.reflect.Field}).
     *
     * @return the scopes
     */
    final List<List<Field>> getScopes() {
        return this.scopes;
    }
}
