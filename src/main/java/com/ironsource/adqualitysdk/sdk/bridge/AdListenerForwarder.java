package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {
    private InitTask block;

    AdListenerForwarder(InitTask task) {
        this.block = task;
    }

    @Override
    public final void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (this.block.manager.getAdListener() != null) {
            this.block.manager.getAdListener().adDisplayed(str, iSAdQualityAdType);
        }
    }

    @Override
    public final void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (this.block.manager.getAdListener() != null) {
            this.block.manager.getAdListener().adClosed(str, iSAdQualityAdType);
        }
    }
}
