package com.ironsource.adqualitysdk.sdk;

/**
 * The kind of ad that an ad listener is told of.
 */
public enum ISAdQualityAdType {
    BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO
}
