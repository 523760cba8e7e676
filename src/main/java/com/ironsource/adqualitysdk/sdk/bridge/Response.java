package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Response {

    public static final class Status {
        /**
         * Status code of current Response.
         */
        private int code;
        /**
         * Message of current Response.
         */
        private String message;


        public Status(final int statusCode, final String message) {
            this.code = statusCode;
            this.message = message;
        }


        public final int getCode() {
            return code;
        }


        public final String getMessage() {
            return message;
        }
    }

    /**
     * Represents any data from given Response.
     */
    private String data;
    /**
     * Timestamp given to current Response.
     */
    private long timestamp;

    private Status status;


    public Response(final String data, final int statusCode,
                                           final String msg,
                                           final long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
        status = new Status(statusCode, msg);
    }

    /**
     * Getter for attribute data.
     *
     * @return represents attribute data value.
     */
    public final String getData() {
        return data;
    }

    /**
     * Getter for attribute data.
     *
     * @return represents attribute data as {@link JSONObject}, empty when there is no data.
     * @throws JSONException if attribute isn't a valid json.
     */
    public final JSONObject toJson() throws JSONException {
        return !TextUtils.isEmpty(data) ? new JSONObject(data) : new JSONObject();
    }

    /**
     * Getter for status attribute.
     *
     * @return represents attribute data as {@link Status}.
     */
    public final Status getStatus() {
        return status;
    }

    /**
     * Getter for timestamp attribute.
     *
     * @return long
     */
    public final long getTimestamp() {
        return timestamp;
    }
}
