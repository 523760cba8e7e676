/*
 * Starts a chain of hops: ReportWrapperTask runs on a background thread, ReportTask runs on the
 * main thread, then the manager's handler posts a step that puts runnable on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedReportTask extends BaseTask {
    final AdQualityManager manager;
    final Runnable runnable;

    DelayedReportTask(AdQualityManager manager, Runnable runnable) {
        this.manager = manager;
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        TaskRunner.postToBackgroundThread(new ReportWrapperTask(this));
    }
}
