/*
 * Moves the init-result check onto the main thread by posting an InitResultTask, which reads this
 * task's manager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitTask extends BaseTask {
    final AdQualityManager manager;

    InitTask(AdQualityManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        TaskRunner.runOnMainThread(new InitResultTask(this));
    }
}
