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
        this.block.controller.onInitSuccess();
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String error_msg) {
        this.block.controller.onInitFailed(error, error_msg);
    }
}
