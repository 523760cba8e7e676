package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface FieldValue<T> {
/**
     * <p>Get the value</p>
     *
     * @return T an instance of the value
     */
    T getValue();
/**
    * <p>Get the field that contains this value, if any</p>
    *
    * @return Field the field on which the reflection will work (may be null)
    */
   Field getField();
}
