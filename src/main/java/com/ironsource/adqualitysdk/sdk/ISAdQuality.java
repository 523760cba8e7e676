package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.AdQualityManager;

/**
 * The host app's entry into the SDK.
 */
public final class ISAdQuality {
    private ISAdQuality() {
    }

    /**
     * Starts the SDK for the app; the init listener hears how it went, and the ad listener
     * (which may be null) hears of the ads that the SDK sees displayed and closed.
     */
    public static void initialize(Context context, String appKey, ISAdQualityInitListener initListener, ISAdQualityAdListener adListener) {
        AdQualityManager.getInstance().init(context, appKey, initListener, adListener);
    }
}
