/*
 * Checks the crash path that AdQualityManager.init sets up. A recording handler is made the
 * default first, init is run on the Robolectric application, and a new thread is then left to die
 * of an uncaught exception. The test expects three results: the same throwable reaches the
 * recorder, an ERROR log holds its text, and the NetworkReceiver that init registered is gone.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * Read when the test instance is built, before the test installs its recorder, so that
     * restoreHandler can put the process-wide default back and later tests don't inherit the
     * recorder.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this.previous);
    }

    @Test
    public void anUncaughtExceptionIsReportedStopsTheSendsAndReachesThePreviousHandler() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        // Set before init so that the handler init installs finds this recorder as the one to pass
        // crashes on to; the size-1 assertion below shows the crash is handed on exactly once.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        Application app = RuntimeEnvironment.getApplication();
        AdQualityManager.getInstance().init(app, "key", null, null);
        // The bridge that init made waits on its network receiver until the sends stop.
        assertEquals(1, networkReceivers(app));

        RuntimeException crash = new RuntimeException("crash");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        // join returns only after the dying thread has run the uncaught-exception handler, so the
        // assertions below already see its log, its hand-off and the unregistered receiver.
        thread.join();

        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.msg.contains("java.lang.RuntimeException: crash")));
        assertEquals(0, networkReceivers(app));
    }

    /**
     * Counts, through Robolectric's shadow application, the registered receivers whose
     * BroadcastReceiver is a NetworkReceiver; init leaves one, and the crash must take it to zero.
     */
    private static long networkReceivers(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getBroadcastReceiver() instanceof NetworkReceiver).count();
    }
}
