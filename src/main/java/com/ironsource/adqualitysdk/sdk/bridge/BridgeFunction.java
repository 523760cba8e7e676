package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface BridgeFunction {
    Object invoke(String str, List<Object> list, ScriptContext bridgeCallContext, Environment environment);
}
