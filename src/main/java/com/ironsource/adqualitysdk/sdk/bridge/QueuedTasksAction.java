/*
 * Drains the coordinator's task list and runs each task in order on the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Runs and clears the coordinator's queued tasks
final class QueuedTasksAction implements Action {
    QueuedTasksAction(final Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void run() {
        List tasks;
        // Copying and clearing before running means that tasks which queue more work leave it for
        // the next run rather than this loop.
        synchronized (this) {
            tasks = new ArrayList(Coordinator.access$5600(coordinator));
            Coordinator.access$5600(coordinator).clear();
        }
        for (final Runnable task : (List< Runnable >) tasks) {
            task.run();
        }
    }

    private Coordinator coordinator;
}
