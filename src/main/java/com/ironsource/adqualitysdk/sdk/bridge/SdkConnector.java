/*
 * Connector that exposes identifying strings, sends named events with parameters, and can be
 * started and released.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface SdkConnector {
    String getAppId();

    String getDeviceId();

    String getName();

    String getPlacement();

    String getToken();

    String getUrl();

    String getVersion();

    void release();

    void send(String eventName, List<Object> params);

    void start();
}
