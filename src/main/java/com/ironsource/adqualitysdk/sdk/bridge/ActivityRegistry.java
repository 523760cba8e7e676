/*
 * Registers and unregisters callbacks on the application that AdQualityManager holds, looking it
 * up again on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;

/** Registers the SDK's activity lifecycle callbacks with the host's application. */
public final class ActivityRegistry {
    private static final ActivityRegistry instance = new ActivityRegistry();

    public static ActivityRegistry getInstance() {
        return instance;
    }

    public final void register(ActivityCallbacks callbacks) {
        application().registerActivityLifecycleCallbacks(callbacks);
    }

    public final void unregister(ActivityCallbacks callbacks) {
        application().unregisterActivityLifecycleCallbacks(callbacks);
    }

    /**
     * The cast expects the context stored at init, which is the application context; before
     * AdQualityManager.init it is null, and register or unregister throws NullPointerException.
     */
    private static Application application() {
        return (Application) AdQualityManager.getInstance().getContext();
    }
}
