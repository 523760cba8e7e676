/*
 * Returns the adapter's current status; the parameters and the script context are ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeStateHandler implements MediationBridge.BridgeMethod {
    private MediationBridge adapter;

    BridgeStateHandler(MediationBridge adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, ScriptContext context) {
        return this.adapter.getStatus();
    }
}
