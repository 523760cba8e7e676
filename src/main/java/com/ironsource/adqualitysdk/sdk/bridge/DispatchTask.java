/*
 * Completes the CallbackEntry stored under key with the given TrackingRunner; ReportSendTask posts
 * this task to the main thread once a tracker is available.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends BaseTask {
    private CallbackManager outer;
    private String key;
    private TrackingRunner result;
    private boolean flag;

    DispatchTask(CallbackManager outer, String key, TrackingRunner result, boolean flag) {
        this.outer = outer;
        this.key = key;
        this.result = result;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        // Nothing happens when the map has been cleared or holds no entry for key.
        CallbackEntry entry = this.outer.entries != null ? this.outer.entries.get(this.key) : null;
        if (entry != null) {
            entry.complete(this.result);
        }
    }
}
