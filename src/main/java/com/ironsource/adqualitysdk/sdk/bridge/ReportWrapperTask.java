/*
 * Runs on the background thread and brings the chain back to the main thread by posting a
 * ReportTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportWrapperTask extends BaseTask {
    final DelayedReportTask outer;

    ReportWrapperTask(DelayedReportTask outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        TaskRunner.postToMainThread(new ReportTask(this));
    }
}
