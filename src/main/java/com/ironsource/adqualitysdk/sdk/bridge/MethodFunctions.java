/*
 * Script-callable wrappers that resolve java.lang.reflect.Method objects through the context's
 * resolver. Parameter 0 is the target and parameter 1 is a MethodSpec. A Class at index 0 goes to
 * the class-based resolver calls, and anything else, null included, goes to the object-based ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFunctions extends BaseNode {
    public static Method getMethod(ScriptContext ci, List<Object> parameters) {
        // The spec is read before the target, so a wrong type at index 1 throws before index 0 is
        // examined.
        MethodSpec ms = getArg(parameters, 1, MethodSpec.class);
        if (parameters.get(0) instanceof Class) {
            return ci.getResolver().resolveClassMethod(getArg(parameters, 0, Class.class),
                    ms);
        } else {

            return ci.getResolver().resolveObjectMethod(getArg(parameters, 0, Object.class), ms);
        }
    }

    public static List<Method> getMethods(ScriptContext ci, List<Object> parameters) {
        MethodSpec ms = getArg(parameters, 1, MethodSpec.class);
        if (parameters.get(0) instanceof Class) {
            return ci.getResolver().resolveClassMethods(getArg(parameters, 0, Class.class),
                    ms);
        } else {

            return ci.getResolver()
                    .resolveObjectMethods(getArg(parameters,  0, Object.class), ms);
        }
    }

    public static MethodSpec.Builder getMethodConfig(ScriptContext ci) {
        return ci.getResolver().builder();
    }
}
