/*
 * Callback that receives a single string result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface StringCallback {

    void onResult(String key);

}
