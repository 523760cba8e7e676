/*
 * Callback with separate success and failure paths, each given the Response; failure also receives
 * a message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public interface ResponseListener {

    void onSuccess(Response response) throws UnsupportedEncodingException;

    void onFailure(Response response, String errorMessage);
}
