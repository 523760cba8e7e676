/*
 * Literal node holding a Boolean; evaluating it yields that value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanLiteral extends Literal<Boolean> {

    public BooleanLiteral(final Boolean value, final KeyedString characterInformation) {
        super(value, characterInformation);
    }
}
