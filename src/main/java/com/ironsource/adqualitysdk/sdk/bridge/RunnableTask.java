/*
 * Adapts a plain Runnable to BaseTask by running it when the task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunnableTask extends BaseTask {
    private Runnable task;

    RunnableTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void execute() {
        this.task.run();
    }
}
