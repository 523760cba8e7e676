/*
 * Sets the adapter's name from the String argument that getArgument picks out of params, then
 * returns the adapter's info, so the caller sees the state after the change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeSetterHandler implements MediationBridge.BridgeMethod {
    private MediationBridge adapter;

    BridgeSetterHandler(MediationBridge adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, ScriptContext context) {
        this.adapter.setName(MediationBridge.getArgument(params, String.class));
        return MediationBridge.getAdapterInfo(this.adapter);
    }
}
