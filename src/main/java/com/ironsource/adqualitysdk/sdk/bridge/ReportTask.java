/*
 * Posts a ReportPostTask through the handler of the manager's handler holder; the manager is
 * reached through the wrapper and DelayedReportTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportTask extends BaseTask {
    final ReportWrapperTask outer;

    ReportTask(ReportWrapperTask outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        AdQualityManager.getHandlerHolder(this.outer.outer.manager).getHandler().post(new ReportPostTask(this));
    }
}
