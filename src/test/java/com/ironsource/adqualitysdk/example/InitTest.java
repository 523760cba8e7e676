/*
 * Checks three init outcomes through the example activity. A served config succeeds after a config
 * request carrying the app key. An unreachable or unreadable config gives CONFIG_LOAD_TIMEOUT. No
 * network gives NO_NETWORK_CONNECTION without any request.
 */
package com.ironsource.adqualitysdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ironsource.adqualitysdk.sdk.bridge.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @Test
    public void initSucceedsOnTheServedConfig() throws Exception {
        try (ConfigServer server = new ConfigServer("{}")) {
            System.setProperty(AppSettings.SERVER_PROPERTY, server.getUrl());
            assertEquals("init succeeded", initialize());
            // The first recorded request starts with its method and path, so the app key travels
            // in the query string.
            assertTrue(server.getRequests().get(0).startsWith("GET /config?appKey=" + ExampleHostActivity.APP_KEY));
        }
    }

    @Test
    public void initFailsWhenTheConfigCantBeLoaded() throws Exception {
        String url;
        try (ConfigServer server = new ConfigServer("{}")) {
            url = server.getUrl();
        }
        // The URL belongs to a server that the try block has already closed, so the SDK is pointed
        // at an address nothing serves any more.
        System.setProperty(AppSettings.SERVER_PROPERTY, url);
        assertEquals("init failed: CONFIG_LOAD_TIMEOUT", initialize());

        try (ConfigServer server = new ConfigServer("not a config")) {
            System.setProperty(AppSettings.SERVER_PROPERTY, server.getUrl());
            // A body that isn't JSON is reported with the same error as the failed connection.
            assertEquals("init failed: CONFIG_LOAD_TIMEOUT", initialize());
        }
    }

    @Test
    public void initFailsWithoutANetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try (ConfigServer server = new ConfigServer("{}")) {
            System.setProperty(AppSettings.SERVER_PROPERTY, server.getUrl());
            assertEquals("init failed: NO_NETWORK_CONNECTION", initialize());
            // No request reaches the server, so the network check comes before the config request.
            assertTrue(server.getRequests().isEmpty());
        }
    }

    private static String initialize() throws InterruptedException {
        return ExampleHostRun.waitForResult(Robolectric.buildActivity(ExampleHostActivity.class).create().get());
    }
}
