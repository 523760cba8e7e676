package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Target that methods are called on. */
public interface Invoker {
    Object call(ScriptContext ctx, String methodName, List<Object> args, Environment callback);
}
