/*
 * Posted to the main thread by CacheLoadTask.execute, it hands the parsed list to that task's
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ResultTask extends BaseTask {
    private CacheLoadTask loadTask;
    private List items;
    ResultTask(CacheLoadTask loadTask, List items) {
        this.loadTask = loadTask;
        this.items = items;
    }
    @Override
    public final void run() {
        this.loadTask.callback.onResult(this.items);
    }
}
