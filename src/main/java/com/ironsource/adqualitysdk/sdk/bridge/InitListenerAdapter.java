package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListenerAdapter implements ISAdQualityInitListener {
    private InitTask block;

    InitListenerAdapter(InitTask task) {
        this.block = task;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        this.block.manager.onInitSuccess();
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String error_msg) {
        this.block.manager.onInitFailed(error, error_msg);
    }
}
