package com.ironsource.adqualitysdk.sdk;

/**
 * Told by the SDK when its init has finished.
 */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
