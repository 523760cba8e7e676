package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The context that a config's scripts run in: the config chain whose rules they call. The session
 * (TrackingRunner) creates one for each config node; its other members come with the session.
 */
public final class ScriptContext {
    private ScopedConfig config;

    public final String getName() {
        return config.getName();
    }

    public final EventBridge getFunction(String name) {
        return config.findRule(name);
    }
}
