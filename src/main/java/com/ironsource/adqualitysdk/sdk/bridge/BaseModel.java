/*
 * Empty abstract base type with no members, for model classes to extend.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class BaseModel {
}
