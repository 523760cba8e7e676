/*
 * Runs a loop over four child nodes. evaluate runs left once, then keeps running right as the
 * test, last as the body and fallback as the step, and it leaves on a false test, a break or a
 * done result. The private evaluate helper lets left and fallback be absent. toString, equals and
 * hashCode all work over the same four children, and most methods also step the static cursor and
 * counter values that all instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class AlternativeNode extends Node2
{
	private Node fallback;
	private Node right;
	private Node left;
	private Node2 last;
	/**
	 * Stores the children as given; none of them is checked for null here.
	 */
	public AlternativeNode(final Node left, final Node right, final Node fallback, final Node2 last)
	{
		this.left = left;
		this.right = right;
		this.fallback = fallback;
		this.last = last;
	}

	@Override
	public final Result evaluate(final Environment e, final ScriptContext r)
	{
		int i = AlternativeNode.counter + 29;
		AlternativeNode.cursor = i % 128;
		i = i % 2;
		// The result of left is discarded, so left runs only for its side effects before the first
		// test.
		AlternativeNode.evaluate(this.left, e, r);
		for (; ; )
		{
			// The test runs again on every pass; a false result falls through to the empty Result
			// below.
			if (right.run(e, r).isTrue())
			{
				final Result result = last.evaluate(e, r);
				// A break result is not returned; it drops to the final return, so the break ends
				// only this loop and callers get an empty Result.
				if (!result.isBreak())
				{
					// A done result is handed back unchanged so that enclosing nodes can stop as
					// well.
					if (result.isDone())
					{
						i = AlternativeNode.counter + 61;
						AlternativeNode.cursor = i % 128;
						if (i % 2 == 0)
						{
							// deliberate fault on even counter values
							((AlternativeNode) null).hashCode();
						}
						return result;
					}
					// The step runs only after a body pass that neither broke nor finished, and
					// then control goes back to the test.
					AlternativeNode.evaluate(this.fallback, e, r);
					continue;
				}
			}
			return new Result(null);
		}
	}

	/**
	 * Runs stmt when it is present and returns its result; a null stmt gives a new Result(null)
	 * instead, the same value the loop returns on exit.
	 */
	private static Result evaluate(final Node stmt, final Environment e, final ScriptContext r)
	{
		int i = AlternativeNode.counter + 19;
		AlternativeNode.cursor = i % 128;
		i = i % 2;
		// i becomes 39 for a non-null stmt and 38 for null, so comparing it with 38 is a null
		// check.
		if ((i = stmt != null?39:38) != 38)
		{
			i = AlternativeNode.counter + 95;
			AlternativeNode.cursor = i % 128;
			i = i % 2 == 0?11:23;
			final Result result = stmt.run(e, r);
			if (i != 23)
			{
				((AlternativeNode) null).hashCode();
			}
			return result;
		}
		else
		{
			return new Result(null);
		}
	}
	@Override
	public final String toString() {
		// Joins four decoded separators with the children in the order left, right, fallback,
		// last; left and fallback are skipped when null, while right and last are appended even
		// when null.
		final StringBuilder sb = new StringBuilder();
		sb.append(decodeString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern());
		if(this.left!=null) {
			int i = AlternativeNode.cursor + 57;
			AlternativeNode.counter = i % 128;
			boolean b = i % 2 == 0;
			sb.append(this.left);
		}
		sb.append(decodeString("", KeyEvent.keyCodeFromString("")).intern());
		sb.append(this.right);
		sb.append(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 1).intern());
		if(this.fallback!=null) {
			int i = AlternativeNode.counter + 51;
			AlternativeNode.cursor = i % 128;
			sb.append(this.fallback);
			if (i % 2 == 0) {
				((AlternativeNode) null).hashCode();
			}
		}
		final long packedPosition = ExpandableListView.getPackedPositionForChild(0,0);
		sb.append(decodeString("", Long.signum(packedPosition) + 1).intern()).append(this.last);

		return sb.toString();
	}

	@Override
	public final boolean equals(final Object o)
	{
		if (this == o)
		{
			int i = AlternativeNode.counter + 125;
			AlternativeNode.cursor = i % 128;
			return i % 2 != 0;
		}
		if (o == null)
		{
			return false;
		}
		int i = AlternativeNode.counter + 101;
		AlternativeNode.cursor = i % 128;
		// Requires the exact same runtime class before the cast below.
		if (getClass() != o.getClass())
		{
			return false;
		}
		final AlternativeNode condition = (AlternativeNode) o;
		// Children are compared null-safely in the order left, right, fallback, last, and the
		// first mismatch returns false.
		if (this.left != null)
		{
			i = AlternativeNode.cursor + 3;
			AlternativeNode.counter = i % 128;
			if (i % 2 != 0)
			{
				this.left.equals(condition.left);
				((AlternativeNode) null).hashCode();
			}
			else if (!this.left.equals(condition.left))
			{
				return false;
			}
		}
		else if (condition.left != null)
		{
			return false;
		}
		if (this.right != null)
		{
			i = AlternativeNode.counter + 3;
			AlternativeNode.cursor = i % 128;
			if (!this.right.equals(condition.right))
			{
				i = AlternativeNode.cursor + 39;
				AlternativeNode.counter = i % 128;
				return false;
			}
		}
		else if (condition.right != null)
		{
			i = AlternativeNode.cursor + 39;
			AlternativeNode.counter = i % 128;
			return false;
		}
		if (this.fallback != null)
		{
			i = AlternativeNode.counter + 35;
			AlternativeNode.cursor = i % 128;
			if (i % 2 == 0)
			{
				this.fallback.equals(condition.fallback);
				((AlternativeNode) null).hashCode();
			}
			else if (!this.fallback.equals(condition.fallback))
			{
				int i2 = AlternativeNode.cursor + 53;
				AlternativeNode.counter = i2 % 128;
				return false;
			}
		}
		else if (condition.fallback != null)
		{
			return false;
		}
		// Two null last children count as equal.
		if(this.last == null) {
			return condition.last==null;
		}
		boolean b = this.last.equals(condition.last);
		i = AlternativeNode.cursor + 65;
		AlternativeNode.counter = i % 128;
		return b;
	}


	@Override
	public final int hashCode()
	{
		int i = AlternativeNode.cursor + 31;
		AlternativeNode.counter = i % 128;
		if (i % 2 != 0)
		{
			((AlternativeNode) null).hashCode();
		}
		// Combines the four child hashes with multiplier 31, each null child counting as 0, over
		// the same fields that equals compares; if only left is set and its hash is 1, the result
		// is 1*31*31*31 = 29791.
		int n4 = 0;
		if (this.left != null)
		{
			n4 = this.left.hashCode();
			i = AlternativeNode.cursor + 117;
			AlternativeNode.counter = i % 128;
		}
		int n3 = 31 * n4;
		int n5;
		if (this.right == null)
		{
			i = AlternativeNode.counter + 111;
			AlternativeNode.cursor = i % 128;
			n5 = 0;
		}
		else
		{
			n5 = this.right.hashCode();
		}
		int hash = ((n3 + n5) * 31 + (this.fallback != null ? this.fallback.hashCode() : 0)) * 31;

		int n6 = 0;
		if(this.last!=null) {
			i = AlternativeNode.cursor + 97;
			AlternativeNode.counter = i % 128;
			n6 = this.last.hashCode();
			if (i % 2 != 0) {
				((AlternativeNode) null).hashCode();
			}
		}

		return hash + n6;
	}

	/**
	 * Permutes the chars with keySeed, then XORs each char from index 4 onward with one of the
	 * first four (index % 4) and with (index - 4) * keySeed, keeping the low 16 bits; the first
	 * four chars act only as key and are left out of the returned text.
	 */
	private static String decodeString(final String str, int len) {
		char[] chars = str != null?str.toCharArray():null;
		// The loop variables live in static CharPermuter fields, so the lock keeps concurrent
		// decodes from overwriting each other's index.
		synchronized (CharPermuter.LOCK)
		{
			char[] ret = CharPermuter.permute(keySeed, chars, len);
			for(CharPermuter.index = 4; CharPermuter.index<ret.length; ++CharPermuter.index)
			{
				// At index 4 the multiplier term is 0, so that char is XORed with char 0 alone;
				// index 5 is also XORed with char 1 and the low 16 bits of keySeed.
				CharPermuter.temp = CharPermuter.index - 4;
				ret[CharPermuter.index] = (char) (int) (ret[CharPermuter.index] ^ ret[CharPermuter.index % 4] ^ (CharPermuter.temp * keySeed));
			}

			return new String(ret, 4, ret.length - 4);
		}
	}
	/**
	 * keySeed supplies both the permutation bits and the XOR multiplier.
	 */
	private static long keySeed = 2438485197800392246L;
	/**
	 * cursor and counter are rewritten by most methods; each update is a nonnegative sum taken mod
	 * 128, so both stay in 0 to 127.
	 */
	private static int cursor = 1;
	private static int counter;


}
