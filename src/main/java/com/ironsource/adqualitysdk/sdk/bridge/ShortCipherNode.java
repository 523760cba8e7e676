/*
 * A node whose evaluate returns a new empty Result after calling finish on it, and whose toString
 * decodes text with decodeChars, a running-sum decoder over a static byte or short table. The
 * static cursor and counter values are stepped on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class ShortCipherNode extends Node2
{
	private static short[] shortTable;
	private static byte[] byteTable = {};
	@Override
	public final Result evaluate(final Environment e, final ScriptContext r)
	{
		final Result result = new Result(null);
		result.finish();
		int i = cursor + 27;
		counter = i % 128;
		int i2 = i % 2;
		return result;
	}

	@Override
	public final String toString() {
		int i = ShortCipherNode.counter + 79;
		ShortCipherNode.cursor = i % 128;
		boolean b = i % 2 != 0;
		int totalTime = ViewConfiguration.getTapTimeout();
		String toString = decodeChars(1018950823 - (totalTime >> 16),
				(ViewConfiguration.getScrollBarSize() >> 8) + 322477385, (byte) (107 - TextUtils.indexOf("", '0')),  (short) (KeyEvent.keyCodeFromString("") - 3), KeyEvent.getDeadChar(0,0)- 84).intern();
		i = ShortCipherNode.counter + 33;
		ShortCipherNode.cursor = i % 128;
		if (i % 2 == 0) {
			// deliberate fault on even counter values
			int trap = 29 / 0;
		}
		return toString;
	}
	/**
	 * The length is len + offsetB, and a length of -1 means it is read from the table at skip +
	 * keyB. The first char is firstChar + keyA, and each later char is the previous one plus
	 * ((entry + start) ^ key), with entries read backward. For example, previous 'a' (97), entry
	 * 3, start 0 and key 1 add 3 ^ 1 = 2, giving 'c'. A length of 0 or less returns an empty
	 * string.
	 */
	private static String decodeChars(final int skip, final int firstChar, final byte key, final short start, final int len) {
		String result;
		// The DecodeBuffer fields are shared static state, so decoding must hold this lock.
		synchronized (DecodeBuffer.lock) {
			final StringBuilder sb = new StringBuilder();
			int maxLen = len + offsetB;
			boolean count = maxLen == -1;
			if (count)
				if (ShortCipherNode.byteTable != null)
					maxLen = (byte) (ShortCipherNode.byteTable[skip + keyB] + offsetB);
				else
					maxLen = (short) (ShortCipherNode.shortTable[skip + keyB] + offsetB);
			if (maxLen > 0) {
				// Points at the last of the maxLen - 1 table entries to be read; when the length
				// came from the table, the +1 moves the run past that length entry.
				DecodeBuffer.position = skip + maxLen - 2 + keyB + (count ? 1 : 0);
				DecodeBuffer.key = key;
				DecodeBuffer.currentChar = (char) (firstChar + keyA);
				sb.append(DecodeBuffer.currentChar);
				DecodeBuffer.previousChar = DecodeBuffer.currentChar;
				for (DecodeBuffer.counter = 1; DecodeBuffer.counter < maxLen; ++DecodeBuffer.counter) {
					// byteTable is initialized to an array, so this branch reads bytes; shortTable
					// is used only when byteTable is null.
					if (ShortCipherNode.byteTable != null) {
						final byte byteItem = ShortCipherNode.byteTable[DecodeBuffer.position--];
						DecodeBuffer.currentChar = (char) (DecodeBuffer.previousChar + (((byte) (byteItem + start)) ^ DecodeBuffer.key));
					} else {
						final short pos = ShortCipherNode.shortTable[DecodeBuffer.position--];
						DecodeBuffer.currentChar = (char) (DecodeBuffer.previousChar + (((short) (pos + start)) ^ DecodeBuffer.key));
					}
					sb.append(DecodeBuffer.currentChar);
					DecodeBuffer.previousChar = DecodeBuffer.currentChar;
				}
			}
			result = sb.toString();
		}
		return result;
	}
	private static int cursor = 1;
	private static int keyB = -1018950823;
	private static int offsetB = 83;
	private static int keyA = -322477287;
	private static int counter;
}
