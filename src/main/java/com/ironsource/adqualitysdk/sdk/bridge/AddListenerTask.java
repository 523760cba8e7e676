/*
 * Looks up the CallbackEntry stored under key in the manager's entries map and adds the given
 * ready listener to it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AddListenerTask extends BaseTask {
    private CallbackManager outer;
    private CallbackEntry.ReadyListener listener;
    private String key;

    AddListenerTask(CallbackManager outer, String key, CallbackEntry.ReadyListener listener) {
        this.outer = outer;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // ClearTask sets entries to null, so a cleared map or an unknown key makes this task do
        // nothing.
        CallbackEntry entry = this.outer.entries != null ? this.outer.entries.get(this.key) : null;
        if (entry != null) {
            entry.addReadyListener(this.listener);
        }
    }
}
