/*
 * A literal node for an Integer value that passes the value and key unchanged to Literal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerRequest extends Literal<Integer>
{
	public IntegerRequest(final Integer value, final KeyedString key)
	{
		super(value, key);
	}
}
