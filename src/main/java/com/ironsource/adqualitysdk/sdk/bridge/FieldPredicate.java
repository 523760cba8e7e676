package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A predicate that can be used to filter {@link FieldValue}s.
 * Implementations should return {@code true} when the provided field matches
 * the criteria expressed by the predicate.
 */
public interface FieldPredicate {
/**
    * <p>Determine whether the provided {@link FieldValue} matches the predicate.</p>
    *
    * @param fieldValue the FieldValue to test
    * @return {@code true} if the value matches, {@code false} otherwise
    */
   boolean matches(FieldValue fieldValue);
}
