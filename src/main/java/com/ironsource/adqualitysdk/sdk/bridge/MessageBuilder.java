package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Posts a named event's JSON to the SDK's server and turns the answer into a Response; null
 * when no answer could be had.
 */
final class MessageBuilder {
    private static final int TIMEOUT_MILLIS = 10000;

    private MessageBuilder() {
    }

    static Response build(JSONObject json, String name) {
        String server = System.getProperty(AppSettings.SERVER_PROPERTY);
        if (server == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server + "/events?name=" + URLEncoder.encode(name, "UTF-8")).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(String.valueOf(json).getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int read; (read = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, read);
                    }
                }
            }
            return new Response(body.toString("UTF-8"), code, connection.getResponseMessage(), System.currentTimeMillis());
        } catch (Exception e) {
            Logger.error(MessageBuilder.class.getSimpleName(), String.valueOf(e), e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
