/*
 * Posted to the main thread by RetryTask.run, it passes the stored-entry count to that task's
 * retry callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryResultTask extends BaseTask {
    private RetryTask retryTask;
    private int count;
    RetryResultTask(RetryTask retryTask, int count) {
        this.retryTask = retryTask;
        this.count = count;
    }
    @Override
    public final void run() {
        this.retryTask.callback.onResult(this.count);
    }
}
