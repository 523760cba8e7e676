package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this.previous);
    }

    @Test
    public void anUncaughtExceptionIsReportedStopsTheSendsAndReachesThePreviousHandler() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try (ConfigServer server = new ConfigServer("{}")) {
            System.setProperty(AppSettings.SERVER_PROPERTY, server.getUrl());
            AdQualityManager manager = AdQualityManager.getInstance();
            Context app = RuntimeEnvironment.getApplication();
            manager.init(app, "key", null, null);
            // The network is up, so an event that is sent before the crash would reach the server.
            manager.getJsBridge().getWebHost().onReceive(new ContextWrapper(app) {
                @Override
                public Object getSystemService(String name) {
                    return super.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
            }, new Intent());
            for (int i = 0; i < 1000 && !manager.isConnected(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(manager.isConnected());

            RuntimeException crash = new RuntimeException("crash");
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            thread.join();

            assertEquals(1, handedOn.size());
            assertSame(crash, handedOn.get(0));
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.msg.contains("java.lang.RuntimeException: crash")));

            List<Response> answers = new ArrayList<>();
            manager.getJsBridge().sendEvent("shown", new JSONObject(), new ResponseListener() {
                @Override
                public void onSuccess(Response response) {
                    answers.add(response);
                }

                @Override
                public void onFailure(Response response, String errorMessage) {
                    answers.add(response);
                }
            });
            for (int i = 0; i < 15; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(answers.isEmpty());
            assertTrue(server.getRequests().stream().noneMatch(request -> request.startsWith("POST /events")));
        }
    }
}
