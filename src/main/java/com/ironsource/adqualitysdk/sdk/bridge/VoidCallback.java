/*
 * A completion signal that carries neither a result nor an error.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface VoidCallback {

    void onComplete();

}
