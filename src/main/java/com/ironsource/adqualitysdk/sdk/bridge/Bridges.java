package com.ironsource.adqualitysdk.sdk.bridge;

/** The kinds of clients that the SDK puts on a web view. */
public final class Bridges {
    /** A wrapping chrome client that the SDK put on a web view. */
    public interface ScriptBridge {
    }
}
