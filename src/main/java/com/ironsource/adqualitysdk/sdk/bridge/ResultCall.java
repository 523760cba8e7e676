/*
 * Dispatches the stored function with the caller's arguments on each invoke and returns the
 * resolved result. Unlike PendingCall, it does not add itself to the arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ResultCall implements Invocable {
    private EventBridge function;
    private Environment callback;
    private ScriptContext context;

    ResultCall(EventBridge function, Environment callback, ScriptContext context) {
        this.function = function;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(List<Object> args) {
        return this.function.dispatch(this.callback, this.context, args).resolve();
    }
}
