/*
 * Base type for executable nodes that evaluate to a Result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Node2 {
    public abstract Result evaluate(Environment environment, ScriptContext context);
}
