/*
 * Forwards init success and failure from the public init listener to the owning task's manager,
 * passing the error and message through unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListenerAdapter implements ISAdQualityInitListener {
    private InitTask owner;

    InitListenerAdapter(InitTask task) {
        this.owner = task;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        this.owner.manager.onInitSuccess();
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        this.owner.manager.onInitFailed(error, message);
    }
}
