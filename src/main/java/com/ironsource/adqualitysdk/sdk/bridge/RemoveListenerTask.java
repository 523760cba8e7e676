/*
 * Looks up the CallbackEntry under key and passes the listener to its addResultListener method. A
 * cleared map or an unknown key makes the task a no-op.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveListenerTask extends BaseTask {
    private CallbackManager outer;
    private CallbackEntry.ResultListener listener;
    private String key;

    RemoveListenerTask(CallbackManager outer, String key, CallbackEntry.ResultListener listener) {
        this.outer = outer;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        CallbackEntry entry = this.outer.entries != null ? this.outer.entries.get(this.key) : null;
        if (entry != null) {
            entry.addResultListener(this.listener);
        }
    }
}
