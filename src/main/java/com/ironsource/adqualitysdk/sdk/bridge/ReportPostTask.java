/*
 * Last hop of the delayed report chain: posts the runnable held by DelayedReportTask to the main
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportPostTask extends BaseTask {
    private ReportTask owner;

    ReportPostTask(ReportTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        TaskRunner.postToMainThread(this.owner.outer.outer.runnable);
    }
}
