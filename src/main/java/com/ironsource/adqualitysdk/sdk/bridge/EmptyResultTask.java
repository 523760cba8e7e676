/*
 * Posted from CacheLoadTask.onError, it gives the callback a fresh empty list so a failed load
 * still produces a non-null result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyResultTask extends BaseTask {
    private CacheLoadTask loadTask;

    EmptyResultTask(CacheLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        this.loadTask.callback.onResult(new ArrayList());
    }
}
