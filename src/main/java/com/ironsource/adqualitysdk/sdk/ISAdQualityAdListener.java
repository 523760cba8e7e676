package com.ironsource.adqualitysdk.sdk;

/**
 * Told by the SDK when an ad that it watches is displayed or closed.
 */
public interface ISAdQualityAdListener {
    void adDisplayed(String adNetwork, ISAdQualityAdType adType);

    void adClosed(String adNetwork, ISAdQualityAdType adType);
}
