/*
 * Callback type that takes a list of arguments and returns an Object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Invocable {
    Object invoke(final List<Object> paramsList);
}
