package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One ad network's place in the init: pending until its connector has loaded, then holding
 * what the load gave.
 */
final class CallbackEntry {
    private final String providerName;
    private boolean pending = true;
    private String result;

    CallbackEntry(String providerName) {
        this.providerName = providerName;
    }

    final boolean isPending() {
        return this.pending;
    }

    final String getResult() {
        return this.result;
    }
}
