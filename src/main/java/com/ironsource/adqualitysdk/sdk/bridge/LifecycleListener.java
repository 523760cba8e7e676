/*
 * Callback pair for something becoming hidden or shown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface LifecycleListener {
    void onHide();

    void onShow();
}
