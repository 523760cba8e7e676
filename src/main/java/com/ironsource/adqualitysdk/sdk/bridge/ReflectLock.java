package com.ironsource.adqualitysdk.sdk.bridge;

/** The lock that ValueStore's shared search state is held under. */
final class ReflectLock {
}
