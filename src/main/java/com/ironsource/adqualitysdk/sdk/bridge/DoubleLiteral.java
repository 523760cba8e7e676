/*
 * Literal node holding a Double; evaluating it yields that value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleLiteral extends Literal<Double> {
    public DoubleLiteral(final Double value, final KeyedString characterInformation) {
        super(value, characterInformation);
    }
}
