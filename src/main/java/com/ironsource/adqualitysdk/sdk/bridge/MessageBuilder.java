/*
 * Builds the request URL from a system property plus the encoded event name, uses one timeout for
 * both connecting and reading, and disconnects whatever the outcome.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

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
    private MessageBuilder() {
    }

    static Response build(JSONObject json, String name) {
        HttpURLConnection connection = null;
        try {
            // With the property unset, the URL starts with the text null and has no protocol, so
            // the constructor throws and the method returns null.
            connection = (HttpURLConnection) new URL(System.getProperty(AppSettings.SERVER_PROPERTY) + "/events?name=" + URLEncoder.encode(name, "UTF-8")).openConnection();
            connection.setConnectTimeout(AppSettings.TIMEOUT_MILLIS);
            connection.setReadTimeout(AppSettings.TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(String.valueOf(json).getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and up are read from the error stream and still give a Response; a
            // missing stream gives an empty body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in != null ? AppSettings.readBody(in) : "";
            return new Response(body, code, connection.getResponseMessage(), System.currentTimeMillis());
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
