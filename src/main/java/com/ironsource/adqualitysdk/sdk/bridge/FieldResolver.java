/*
 * Callback that returns the reflective fields to use for a given object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface FieldResolver {
    Field[] resolveFields(Object object);
}
