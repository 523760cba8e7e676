package com.ironsource.adqualitysdk.sdk.bridge;

/** Base of the SDK's activity lifecycle callbacks. */
public abstract class ActivityLifecycleCallbacksAdapter implements ActivityCallbacks {
}
