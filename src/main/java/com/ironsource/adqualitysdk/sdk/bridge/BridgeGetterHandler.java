/*
 * Reads a named property from the adapter, taking the property name from the first parameter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeGetterHandler implements MediationBridge.BridgeMethod {
    private MediationBridge adapter;

    BridgeGetterHandler(MediationBridge adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> params, ScriptContext context) {
        // An empty parameter list or a first parameter that is not a String throws here.
        return MediationBridge.getProperty(this.adapter, (String) params.get(0));
    }
}
