package com.ironsource.adqualitysdk.sdk;

/**
 * Why the SDK's init failed.
 */
public enum ISAdQualityInitError {
    CONFIG_LOAD_TIMEOUT,
    CONNECTOR_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION
}
