/*
 * Drives JsBridge sends against a local ConfigServer whose URL is put in the
 * AppSettings.SERVER_PROPERTY system property before the bridge is built. Network changes are made
 * by replacing the shadow ConnectivityManager's active network, then handing the bridge's
 * NetworkReceiver (from getWebHost) an Intent through onReceive directly. Every listener answer
 * lands in heard, and waitFor polls while idling the main looper so that main-thread work can
 * finish. Sends are held until the receiver reports a connection.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    // The context that the system hands the receiver: it answers the service name that the
    // receiver computes with the connectivity manager.
    private final Context broadcastContext = new ContextWrapper(app) {
        @Override
        public Object getSystemService(String name) {
            // The plain application context gives null for a service name it does not know, and
            // only then is the connectivity manager returned in its place.
            Object service = super.getSystemService(name);
            return service != null ? service : super.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    };
    /**
     * One entry per listener answer: "code data" on success, as in "200 {}", or "failed " followed
     * by the error message.
     */
    private final List<String> heard = new ArrayList<>();
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(Response response) {
            heard.add(response.getStatus().getCode() + " " + response.getData());
        }

        @Override
        public void onFailure(Response response, String errorMessage) {
            heard.add("failed " + errorMessage);
        }
    };

    @Test
    public void anEventWaitsForTheNetworkAndThenReachesTheServer() throws Exception {
        try (ConfigServer server = new ConfigServer("{}")) {
            // Set before the bridge is made so that its sends reach this server, whose answer body
            // is the "{}" given to its constructor.
            System.setProperty(AppSettings.SERVER_PROPERTY, server.getUrl());
            JsBridge bridge = new JsBridge(app);

            bridge.sendEvent("shown", new JSONObject().put("id", 1), listener);
            // No network has been announced yet, so this waits out the full 300 ms, and the
            // assertion below checks that the event was held rather than sent or failed.
            waitFor(() -> !heard.isEmpty(), 300);
            assertEquals(List.of(), heard);

            setNetwork(true);
            // With the active network now connected, a plain Intent makes the receiver see the
            // network as up, which releases the held event.
            bridge.getWebHost().onReceive(broadcastContext, new Intent());
            waitFor(() -> !heard.isEmpty(), 20000);
            assertEquals(List.of("200 {}"), heard);
            // The server logs each request as method, path with query and body, so this shows the
            // event name travels in the query and the JSON data as the body.
            assertTrue(server.getRequests().contains("POST /events?name=shown {\"id\":1}"));
        }
    }

    @Test
    public void theReceiverFollowsTheNetworkAndUnnamedOrUnansweredSendsFail() throws Exception {
        String url;
        // The server is closed at once, so its URL names a port with nothing listening and every
        // send made afterwards gets no answer.
        try (ConfigServer server = new ConfigServer("{}")) {
            url = server.getUrl();
        }
        System.setProperty(AppSettings.SERVER_PROPERTY, url);
        JsBridge bridge = new JsBridge(app);
        NetworkReceiver receiver = bridge.getWebHost();
        setNetwork(true);
        receiver.onReceive(broadcastContext, new Intent());
        waitFor(receiver::isConnected, 20000);
        // An event without a name is only logged: its listener never hears of it.
        bridge.sendEvent("", new JSONObject(), listener);
        bridge.sendEvent("shown", new JSONObject(), listener);
        waitFor(() -> !heard.isEmpty(), 20000);
        // Two events were sent but only one answer arrives: the named one, which fails because the
        // server is gone.
        assertEquals(1, heard.size());
        // The failure message for a send that got no answer ends in -1; the message itself is
        // passed as the assertion text so that a mismatch shows it.
        assertTrue(heard.get(0), heard.get(0).startsWith("failed ") && heard.get(0).endsWith("-1"));

        // EXTRA_NO_CONNECTIVITY set to true makes the receiver report no connection, even though
        // the shadow's active network is still connected.
        receiver.onReceive(broadcastContext, new Intent().putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        waitFor(() -> !receiver.isConnected(), 20000);
        assertFalse(receiver.isConnected());
        // A plain Intent again, with the network still up, brings the receiver back to connected;
        // the network then going down is shown by the next two steps.
        receiver.onReceive(broadcastContext, new Intent());
        waitFor(receiver::isConnected, 20000);
        setNetwork(false);
        receiver.onReceive(broadcastContext, new Intent());
        waitFor(() -> !receiver.isConnected(), 20000);
        assertFalse(receiver.isConnected());
    }

    /**
     * Replaces the shadow's active network with a Wi-Fi network that is available and is in the
     * CONNECTED state when up is true and DISCONNECTED otherwise.
     */
    private void setNetwork(boolean up) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Returns when the condition holds or the time runs out, and never fails by itself, so callers
     * assert afterwards; each round sleeps 20 ms and then runs pending main-looper work.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
