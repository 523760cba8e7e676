/*
 * Receives the debounced background and foreground notices that ActivityLifecycleMonitor raises.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityListener {
    void onPaused(Activity activity);

    void onResumed(Activity activity);
}
