package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongRequest extends Literal<Long>
{
	public LongRequest(final Long value, final KeyedString key)
	{
		super(value, key);
	}
}
