/*
 * Checks TaskRunner's two routes. runOnMainThread, called from the test thread, has run its task
 * by the time it returns, on the main looper. postToBackgroundThread runs tasks on a thread that
 * is not the main looper's. A task whose execute throws has the throwable passed to its onError,
 * and the task posted after it still runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void tasksRunOnTheirThreadsAndAFailingTaskKeepsTheThreadAlive() throws Exception {
        AtomicReference<Looper> seen = new AtomicReference<>();
        TaskRunner.runOnMainThread(() -> seen.set(Looper.myLooper()));
        // The looper is checked right after the call, so the task ran before runOnMainThread
        // returned.
        assertSame(Looper.getMainLooper(), seen.get());

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        TaskRunner.postToBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                throw new IllegalStateException("fails");
            }

            @Override
            public void onError(Throwable th) {
                failure.set(th);
            }
        });
        TaskRunner.postToBackgroundThread(() -> {
            seen.set(Looper.myLooper());
            done.countDown();
        });
        // Runs any work that is waiting on the main looper before the test waits on the latch.
        ShadowLooper.idleMainLooper();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper(), seen.get());
        // The failure is read only after the second task has finished, so this relies on the
        // failing task's onError having run by then.
        assertEquals("fails", failure.get().getMessage());
    }
}
