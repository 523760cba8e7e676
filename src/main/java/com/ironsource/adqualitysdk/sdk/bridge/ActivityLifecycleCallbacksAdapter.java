/*
 * Lets a monitor extend one class, override only the lifecycle events it needs, and still be
 * passed to ActivityRegistry.register as ActivityCallbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/** Base of the SDK's activity lifecycle callbacks: each call does nothing unless overridden. */
public abstract class ActivityLifecycleCallbacksAdapter implements ActivityCallbacks {
    /**
     * Keep every signature identical to the platform's; a changed parameter type would make an
     * overload that the system never calls.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
