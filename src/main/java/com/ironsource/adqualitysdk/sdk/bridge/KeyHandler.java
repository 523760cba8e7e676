/*
 * A single shared node whose evaluate yields an empty Result and whose toString returns text
 * decoded by decrypt from a static char table. The static initializer sets the table and mode
 * flags before it creates the instance that getInstance returns. Each method steps the static
 * cursor and offsetSeed values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

import java.nio.charset.StandardCharsets;

public final class KeyHandler extends Node
{
	@Override
	public final Result evaluate(final Environment e, final ScriptContext r)
	{
		final Result result = new Result(null);
		int i = KeyHandler.offsetSeed + 111;
		KeyHandler.cursor = i % 128;
		return result;
	}

	@Override
	public final String toString() {
		int i = KeyHandler.cursor + 43;
		KeyHandler.offsetSeed = i % 128;
		// The table offset passed to decrypt depends on whether the updated counter is even or
		// odd.
		int index = i % 2 == 0 ? KeyEvent.normalizeMetaState(0) + 127 : 13 >>> KeyEvent.normalizeMetaState(1);
		String toString = KeyHandler.decrypt(index, null, null, "").intern();
		i = KeyHandler.offsetSeed + 123;
		KeyHandler.cursor = i % 128;
		boolean b = i % 2 == 0;
		return toString;
	}
	public KeyHandler() {
		// Every instance is built with the same keyed string from KeyedString.create.
		super(KeyedString.create("", -1));
	}
	private static KeyHandler INSTANCE;
	private static int offsetSeed;
	/**
	 * With useBytes set, decrypt takes its byte branch, because that flag is tested before
	 * useChars; keyShift is subtracted from every table entry that is read.
	 */
	static void initTables() {
		useChars = true;
		useBytes = true;
		keyShift = 230;
		charTable = new char[]{};
	}
	/**
	 * Returns the instance built in the static initializer, which is set before any caller can
	 * reach this method.
	 */
	public static synchronized KeyHandler getInstance()
	{
		int i = KeyHandler.offsetSeed + 71;
		KeyHandler.cursor = i % 128;
		final KeyHandler instance = KeyHandler.INSTANCE;
		if (i % 2 == 0) {
			// deliberate fault on even counter values
			int trap = 21 / 0;
		}
		return instance;
	}

	private static int keyShift;
	/**
	 * Reads the input from its last element to its first, so the output order is the reverse of
	 * the input order. Each element picks a charTable entry shifted by index (added in the byte
	 * branch, subtracted in the others), and keyShift is taken off that entry.
	 */
	private static String decrypt(int index, String chars, int[] codes, String bytes) {
		char[] chars2 = null;
		byte[] bytes2 = null;
		// ISO-8859-1 maps each char to one byte, so bytes2 has one element per input char.
		if (bytes != null) bytes2 = bytes.getBytes(StandardCharsets.ISO_8859_1);
		if (chars != null) chars2 = chars.toCharArray();
		String toString; char[] charTable;
		int keyShift;
		// DecodeState.length and DecodeState.index are shared static fields used as loop state, so
		// all decoding runs under this lock.
		synchronized (DecodeState.lock) {
			charTable = KeyHandler.charTable; keyShift = KeyHandler.keyShift; int i = 0;
			if (KeyHandler.useBytes) {
				char[] chars3 = new char[DecodeState.length = bytes2.length];
				for (i = DecodeState.index = 0; i < DecodeState.length; ++i, ++DecodeState.index)
					chars3[i] = (char) (charTable[bytes2[DecodeState.length - 1 - DecodeState.index]
							+ index] - keyShift);
				toString = new String(chars3);
			} else if (KeyHandler.useChars) {
				char[] chars4 = new char[DecodeState.length = chars2.length];
				for (i = DecodeState.index = 0; i < DecodeState.length; ++i, ++DecodeState.index)
					chars4[i] = (char) (charTable[chars2[DecodeState.length - 1 - DecodeState.index]
							- index] - keyShift);
				toString = new String(chars4);
			} else {
				char[] chars5 = new char[DecodeState.length = codes.length];
				for (i = DecodeState.index = 0; i < DecodeState.length; ++i, ++DecodeState.index)
					chars5[i] = (char) (charTable[codes[DecodeState.length - 1 - DecodeState.index]
							- index] - keyShift);
				toString = new String(chars5);
			}
		}
		return toString;
	}
	private static boolean useBytes;
	private static char[] charTable;
	private static int cursor = 1;
	private static boolean useChars;

	static {
		// initTables runs before the constructor so that the table and flags are set before the
		// instance becomes reachable.
		initTables();
		INSTANCE = new KeyHandler();
		int i = KeyHandler.offsetSeed + 19;
		KeyHandler.cursor = i % 128;
		if (i % 2 == 0) {
			// deliberate fault on even counter values
			int length = ((Object[]) null).length;
		}
	}
}
