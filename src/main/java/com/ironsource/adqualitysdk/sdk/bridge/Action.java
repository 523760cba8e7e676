package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Something to run once the settings it waits on are there.
 */
public interface Action extends Runnable {
}
