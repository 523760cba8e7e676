package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;

/** The activity lifecycle events that the SDK's monitors hear. */
public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
}
