package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Predicate that matches when the underlying field value is a {@link String}.
 */
final class StringValuePredicate implements FieldPredicate {
/**
     * <p>Tests whether the provided {@link FieldValue} contains a {@link String}.</p>
     *
     * @param value the FieldValue to test
     * @return {@code true} if the underlying value is a {@link String}, {@code false} otherwise
     */
    @Override
    public final boolean matches(FieldValue value) {
        return value.getValue() instanceof String;
    }
}
