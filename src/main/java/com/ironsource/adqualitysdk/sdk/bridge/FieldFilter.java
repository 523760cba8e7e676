/*
 * Adapts a FunctionCall into a FieldPredicate. It captures the environment, context and extra
 * arguments at construction and passes them, with each field under test, to the predicate state
 * the call returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class FieldFilter implements FieldPredicate {

    private FunctionCall call;
    private Environment handle;
    private List args;
    private ScriptContext context;

    FieldFilter(FunctionCall call, Environment handle, ScriptContext context, List args) {
        this.call = call;
        this.handle = handle;
        this.context = context;
        this.args = args;
    }

    @Override
    public final boolean matches(FieldValue field) {
        // getState() is read again on every test rather than cached here.
        return this.call.getState().matches(field, this.handle, this.context, this.args);
    }
}
