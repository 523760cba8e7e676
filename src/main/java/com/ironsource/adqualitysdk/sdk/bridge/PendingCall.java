/*
 * Holds a function, its argument list, an environment and a context so the call can run later as a
 * task. execute briefly puts this task at index 0 so the function receives it as its first
 * argument, then removes it. The list must therefore be mutable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class PendingCall extends BaseTask {
    private List arguments;
    private EventBridge function;
    private Environment callback;
    private ScriptContext context;

    PendingCall(List<Object> arguments, EventBridge function, Environment callback, ScriptContext context) {
        this.arguments = arguments;
        this.function = function;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void execute() {
        // If dispatch throws, the removal below is skipped and the task stays at the front of the
        // list.
        this.arguments.add(0, this);
        this.function.dispatch(this.callback, this.context, this.arguments);
        this.arguments.remove(0);
    }
}
