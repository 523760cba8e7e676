/*
 * Callable that receives a method name, arguments, a script context and an environment.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface BridgeFunction {
    Object invoke(String methodName, List<Object> args, ScriptContext bridgeCallContext, Environment environment);
}
