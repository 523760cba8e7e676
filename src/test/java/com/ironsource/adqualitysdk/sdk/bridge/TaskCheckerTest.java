/*
 * Checks the two task checkers that watch the app's own tasks for one activity name. The name is
 * read through the checker's private decodeString. RunningTaskChecker reads the shadow
 * ActivityManager's running tasks and RecentTaskChecker reads its app tasks; each reports show
 * when the activity reaches the top and hide when it leaves. awaitHeard keeps the checker polling
 * by sleeping briefly and moving the main looper's clock forward. One test first loads a
 * checkInterval of 300 from a ConfigServer through AppSettings to show that the activity must stay
 * on top that long before show is reported.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

import standin.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class TaskCheckerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The one ActivityManager whose shadow each test fills with tasks; the wrapping context hands
     * out this same instance.
     */
    private final ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    // The context that a device hands the checker: it answers the service name that the checker
    // computes with the activity manager.
    private final Context context = new ContextWrapper(app) {
        @Override
        public Object getSystemService(String name) {
            Object service = super.getSystemService(name);
            // For a service name the application does not know, super gives null and this activity
            // manager is returned instead.
            return service != null ? service : activityManager;
        }
    };
    /**
     * Records "show" and "hide" in the order the checker reports them.
     */
    private final List<String> heard = new ArrayList<>();
    private final LifecycleListener listener = new LifecycleListener() {
        @Override
        public void onShow() {
            heard.add("show");
        }

        @Override
        public void onHide() {
            heard.add("hide");
        }
    };

    @Test
    public void checkedActivityComingToTheTopIsShownAndLeavingItHidden() throws Exception {
        // A single task of this app with the checked activity on top, so the first poll should
        // report show.
        shadowOf(activityManager).setTasks(Collections.singletonList(runningTask(app.getPackageName(), checkedActivity())));
        RunningTaskChecker checker = new RunningTaskChecker(context, listener);
        checker.start();
        awaitHeard(1);
        // Replacing the tasks with one whose top activity is "Other" makes a later poll report
        // hide.
        shadowOf(activityManager).setTasks(Collections.singletonList(runningTask(app.getPackageName(), "Other")));
        awaitHeard(2);
        checker.stop();
        assertEquals(Arrays.asList("show", "hide"), heard);
    }

    @Test
    public void theCheckedActivityCountsAsShownOnlyAfterStayingOnTopForTheConfiguredInterval() throws Exception {
        CountDownLatch loaded = new CountDownLatch(1);
        // The server answers with a checkInterval of 300, which AppSettings loads before the
        // checker is started.
        try (ConfigServer server = new ConfigServer("{\"checkInterval\":300}")) {
            System.setProperty(AppSettings.SERVER_PROPERTY, server.getUrl());
            AppSettings.getInstance().load(app, "key", null);
            // The listener is added after load is called, and the test waits up to 5 seconds for
            // it to count down.
            AppSettings.getInstance().addListener(loaded::countDown);
            assertTrue(loaded.await(5, TimeUnit.SECONDS));
        }
        shadowOf(activityManager).setTasks(Collections.singletonList(runningTask(app.getPackageName(), checkedActivity())));
        RunningTaskChecker checker = new RunningTaskChecker(context, listener);
        long started = System.currentTimeMillis();
        checker.start();
        awaitHeard(1);
        checker.stop();
        assertEquals(Collections.singletonList("show"), heard);
        // Show arrives only after at least 300 ms of real time, the configured interval.
        assertTrue(System.currentTimeMillis() - started >= 300);
    }

    /**
     * The other app's task has the checked activity on top but a foreign package, and this app's
     * own task has "Other" on top, so nothing may be reported; awaitHeard runs its full 200 rounds
     * here.
     */
    @Test
    public void anotherAppsTaskIsNotChecked() throws Exception {
        ActivityManager.RecentTaskInfo otherApp = new ActivityManager.RecentTaskInfo();
        otherApp.baseActivity = new ComponentName("other.app", "Main");
        otherApp.topActivity = new ComponentName("other.app", checkedActivity());
        ActivityManager.RecentTaskInfo ownApp = new ActivityManager.RecentTaskInfo();
        ownApp.baseActivity = new ComponentName(app.getPackageName(), "Main");
        ownApp.topActivity = new ComponentName(app.getPackageName(), "Other");
        ActivityManager.AppTask otherTask = ShadowAppTask.newInstance();
        shadowOf(otherTask).setTaskInfo(otherApp);
        ActivityManager.AppTask ownTask = ShadowAppTask.newInstance();
        shadowOf(ownTask).setTaskInfo(ownApp);
        shadowOf(activityManager).setAppTasks(Arrays.asList(otherTask, ownTask));
        RecentTaskChecker checker = new RecentTaskChecker(context, listener);
        checker.start();
        awaitHeard(1);
        checker.stop();
        assertEquals(Collections.emptyList(), heard);
    }

    // The activity that the checker looks for, as its own data computes the name.
    private static String checkedActivity() throws Exception {
        // The name is taken from the checker's own decoding, so the test follows whatever name the
        // checker compares against.
        Method decode = TaskChecker.class.getDeclaredMethod("decodeString", char.class, int.class, int.class);
        decode.setAccessible(true);
        return (String) decode.invoke(null, (char) 0, 8, 66);
    }

    /**
     * Builds a running task of the given package whose base activity is "Main" and whose top
     * activity is the given name.
     */
    private static ActivityManager.RunningTaskInfo runningTask(String packageName, String topActivity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(packageName, "Main");
        task.topActivity = new ComponentName(packageName, topActivity);
        return task;
    }

    /**
     * Runs at most 200 rounds of a 10 ms sleep plus a 50 ms main-looper step, which is up to 10
     * seconds of looper time, and returns without failing if the count is never reached.
     */
    private void awaitHeard(int count) throws InterruptedException {
        for (int i = 0; i < 200 && heard.size() < count; i++) {
            Thread.sleep(10);
            // The checker polls every 50 ms of the device's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
