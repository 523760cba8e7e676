package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The settings that the SDK loads from its server at init: the session they belong to,
 * the config itself, and the actions that wait for them.
 */
public final class AppSettings {
    // The setting that holds the server's address.
    public static final String SERVER_PROPERTY = "com.ironsource.adqualitysdk.server";
    static final int TIMEOUT_MILLIS = 10000;
    private static final AppSettings instance = new AppSettings();

    private final String sessionId = UUID.randomUUID().toString();
    private final List<Action> listeners = new ArrayList<>();
    private JSONObject config;

    public interface VerifierCallback {
        void onTimeout();

        void onNoNetwork();
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    // Runs the action once the settings are loaded; at once when they already are.
    public final void addListener(Action action) {
        synchronized (this) {
            if (this.config == null) {
                this.listeners.add(action);
                return;
            }
        }
        action.run();
    }

    // How web views' clients are found, from the loaded settings.
    public final synchronized SdkConfig getSdkConfig() {
        return new SdkConfig(this.config);
    }

    // How long the checked activity stays on top before it counts as shown, from the loaded settings.
    public final synchronized long getCheckInterval() {
        return this.config != null ? this.config.optLong("checkInterval") : 0L;
    }

    // Loads the app's settings off the main thread; the callback hears why they could not be had.
    final void load(final Context context, final String appKey, final VerifierCallback callback) {
        synchronized (this) {
            this.config = null;
        }
        TaskRunner.postToBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
                if (network == null || !network.isConnected()) {
                    callback.onNoNetwork();
                    return;
                }
                JSONObject loaded;
                try {
                    loaded = new JSONObject(fetch(appKey));
                } catch (Exception e) {
                    callback.onTimeout();
                    return;
                }
                List<Action> waiting;
                synchronized (AppSettings.this) {
                    config = loaded;
                    waiting = new ArrayList<>(listeners);
                    listeners.clear();
                }
                for (Action action : waiting) {
                    action.run();
                }
            }
        });
    }

    private String fetch(String appKey) throws Exception {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            throw new IllegalStateException(SERVER_PROPERTY + " is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/config?appKey="
                + URLEncoder.encode(appKey, "UTF-8") + "&sessionId=" + this.sessionId).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            return readBody(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    // Reads an answer's body as UTF-8 text and closes the stream.
    static String readBody(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
            return body.toString("UTF-8");
        }
    }
}
