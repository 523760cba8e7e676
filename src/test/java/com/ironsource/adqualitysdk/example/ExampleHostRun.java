/*
 * Serves an empty JSON config and points the SDK's server property at it before creating the
 * activity. It then expects the first reported line to be init succeeded.
 */
package com.ironsource.adqualitysdk.example;

import static org.junit.Assert.assertEquals;

import com.ironsource.adqualitysdk.sdk.bridge.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.ConfigServer;

/**
 * Runs the example host against the stand-in server: README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostRun {
    @Test
    public void startsTheSdk() throws Exception {
        try (ConfigServer server = new ConfigServer("{}")) {
            System.setProperty(AppSettings.SERVER_PROPERTY, server.getUrl());
            ExampleHostActivity host = Robolectric.buildActivity(ExampleHostActivity.class).create().get();
            assertEquals("init succeeded", waitForResult(host));
        }
    }

    static String waitForResult(ExampleHostActivity host) throws InterruptedException {
        // Polls every 20 ms for up to 20 seconds, running posted main-thread work each time. It
        // returns null on timeout, so the caller's assertion fails instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (host.result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return host.result;
    }
}
