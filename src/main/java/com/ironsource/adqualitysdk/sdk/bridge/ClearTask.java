/*
 * Empties the manager's entry map and then drops it, so later lookups by the other tasks find null
 * and skip their work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearTask extends BaseTask {
    private CallbackManager outer;

    ClearTask(CallbackManager outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        this.outer.entries.clear();
        this.outer.entries = null;
    }
}
