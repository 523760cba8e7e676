/*
 * Drives a real activity through pause, stop and resume and checks what the monitor reports. A
 * pause that ends in resume reports nothing, a stop leads to background and then foreground, and
 * nothing is reported after destroy.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQuality;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleMonitorTest {
    @Test
    public void theAppGoingToTheBackgroundAndBackReachesTheListener() {
        Context app = RuntimeEnvironment.getApplication();
        // With no network, initialisation makes no server request, as InitTest checks, so no
        // server is needed here.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ISAdQuality.initialize(app, "key", null, null);

        List<String> seen = new ArrayList<>();
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor(new ActivityListener() {
            @Override
            public void onPaused(Activity activity) {
                seen.add("background");
            }

            @Override
            public void onResumed(Activity activity) {
                seen.add("foreground");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start().resume();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A pause and resume without a stop stay silent even after the looper has run for a full
        // second.
        assertEquals(List.of(), seen);

        // The full route into background is pause, saving state and stop. After a second of looper
        // time, background has been reported, and restart with resume adds foreground.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        assertEquals(List.of("background", "foreground"), seen);

        monitor.destroy();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After destroy, a later pause reports nothing.
        assertEquals(List.of("background", "foreground"), seen);
    }
}
