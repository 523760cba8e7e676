/*
 * Holds a literal string in a node tree. The constructor passes the text through
 * JsonValueParser.intern, so equal literals share one instance; evaluate hands the text and a
 * string built by decodeString to ReflectLock.resolve, pushes what that returns onto the runtime
 * obtained from ScriptContext.getRuntime, and wraps the push result in a Result. toString returns
 * the text itself, while equals and hashCode compare by text, with null equal only to null. The
 * static seed and counter fields are shared across instances, and decodeString keeps its working
 * state in DecodeBuffer under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LiteralNode extends Node {
    // fields -------------------------------------------------------------------------

    private String text;
    private static short[] shortKey;
    /**
     * Table read by decodeString; while it is non-null, decodeString reads it rather than
     * shortKey.
     */
    private static byte[] byteKey = {0, 18, -11, 9, 53, 0};
    /**
     * Added to encodedOffset when indexing the tables; evaluate passes an encodedOffset that
     * subtracts this same value, so the index reduces to getTapTimeout() >> 16.
     */
    private static int offset = 1425431035;
    /**
     * Added to saltValue to form the first decoded char.
     */
    private static int salt = 1862213485;
    /**
     * Added to totalLength to give the number of chars decodeString produces.
     */
    private static int shift = 84;
   	
   	/**
	 * The class constructor.
	 *
	 * @param text      The literal text.
	 * @param context   The keyed string context.
	 */  
	public LiteralNode(String text, KeyedString context) {
		super(context);
		
		// A null text stays null, because the cache maps null to null.
		this.text = JsonValueParser.intern(text);
	}
	
	// Node implementation ----------------------------------------------------------
	
	/**
	 * Evaluates the node.
	 *
	 * @param handle    The callback handle.
	 * @param runtime   The script runtime.
	 *
	 * @return The result.
	 */    
	@Override
	public final Result evaluate(Environment handle, ScriptContext runtime) {
	    // The decoded string is rebuilt and interned on each call; only the result of push reaches
	    // the returned Result.
	    Result result = new Result(runtime.getRuntime().push(ReflectLock.resolve(this.text, decodeString((ViewConfiguration.getTapTimeout() >> 16) - 1425431035, -1862213439 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (byte) ExpandableListView.getPackedPositionType(0L), (short) TextUtils.getTrimmedLength(""), -78 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())));
	    int next = seed + 23;
	    counter = next % 128;
	    int parity = next % 2;
	    return result;
	}

	
	/**
	 * Returns the string representation of the node.
	 *
	 * @return The string representation of the node.
	 */    
	@Override    
	public final String toString() {
	    int next = seed + 1;
	    counter = next % 128;
	    int odd = next % 2 != 0 ? 1 : 0;
	    String result = text;
	    if (odd == 1) {
	        try {
	            ((LiteralNode) null).superHashCode();
	        } catch (Throwable throwable) {
	            throw throwable;
	        }
	    }
	    int next2 = counter + 117;
	    seed = next2 % 128;
	    int parity = next2 % 2;
		return result;
	}
	
	/**
	 * Compares two literal nodes for equality.
	 *
	 * @param obj   The object to compare this class with.
	 * @return true if the values are equal; otherwise false.
	 */    
	@Override
	public final boolean equals(Object obj) {
	
		if (this == obj)
			return true;
			
		if (obj != null) {
			int next = seed + 75;
			counter = next % 128;
			if ((next % 2 != 0 ? 0 : 1) != 1) {
				Class<?> ownClass = getClass();
				Class<?> otherClass = obj.getClass();
				int differs;
				try {
					int crash = 24 / 0;
					differs = ownClass != otherClass ? 1 : 0;
				} catch (Throwable throwable) {
					throw throwable;
				}
				if (differs == 1) {
					int mod = counter + 65;
					seed = mod % 128;
					int parity = mod % 2;
					return false;
				}
			} else if (getClass() != obj.getClass()) {
				int mod = counter + 65;
				seed = mod % 128;
				int parity = mod % 2;
				return false;
			}

			LiteralNode another = (LiteralNode)obj;
		
			// Texts compare with String.equals, so copies with the same chars match even if they
			// are different instances.
			if (text != null) {
				int mod = seed + 99;
				counter = mod % 128;
				int odd = mod % 2 != 0 ? 1 : 0;
				boolean equals = text.equals(another.text);
				if (odd == 1) {
					try {
						int crash = 64 / 0;
					} catch (Throwable throwable) {
						throw throwable;
					}
				}
				return equals;
			}
			return another.text == null;
		}

		int mod = counter + 65;
		seed = mod % 128;
		int parity = mod % 2;
		return false;
	}
	
	/**
	 * Calculates a custom hash code for the object.
	 *
	 * @return The custom hash code for the object.
	 */	
	@Override
	public final int hashCode() {	
		// Null text hashes to 0, matching equals, where two null texts are equal.
		if (text == null) {
			return 0;
		}

		int next = seed + 37;
		counter = next % 128;
		int odd = next % 2 != 0 ? 1 : 0;
		int hash = text.hashCode();
		if (odd == 1) {
			try {
				((LiteralNode) null).superHashCode();
			} catch (Throwable throwable) {
				throw throwable;
			}
		}
		int next2 = seed + 43;
		counter = next2 % 128;
		int parity = next2 % 2;
		
		return hash;
	}

    /**
     * Rebuilds a string from running differences: the first char is saltValue + salt, and each
     * later char is the previous char plus ((tableEntry + decodeKey) ^ baseValue), with table
     * entries read backwards. The result has shift + totalLength chars, or a length read from the
     * table when that sum is -1, and a length of zero or less gives an empty string. For example
     * totalLength -80 gives 4 chars: one from the salt and three from table entries.
     */
    private static String decodeString(int encodedOffset, int saltValue, byte baseValue, short decodeKey, int totalLength) {
        synchronized (DecodeBuffer.lock) {
            StringBuilder result = new StringBuilder();
            // True only when totalLength is -85; the length then comes from the table entry at
            // offset + encodedOffset plus shift.
            boolean hasValidLength = totalLength + shift == -1;
            int segmentLength = shift + totalLength;

            if (hasValidLength) {
                if (byteKey != null) {
                    segmentLength = (byte)(byteKey[offset + encodedOffset] + shift);
                } else {
                    segmentLength = (short)(shortKey[offset + encodedOffset] + shift);
                }
            }

            if (segmentLength > 0) {
                // Starts at the segment's last table entry and walks down; for example with offset
                // + encodedOffset = 0 and 4 chars from a direct length, it reads indices 2, 1 and
                // 0.
                DecodeBuffer.position = encodedOffset + segmentLength - 2 + offset + (hasValidLength == true ? 1 : 0);
                DecodeBuffer.key = baseValue;
                DecodeBuffer.currentChar = (char)(saltValue + salt);
                result.append(DecodeBuffer.currentChar);
                DecodeBuffer.previousChar = DecodeBuffer.currentChar;
                DecodeBuffer.counter = 1;
                while (DecodeBuffer.counter < segmentLength) {
                    if (byteKey != null) {
                        byte encoded = byteKey[DecodeBuffer.position--];
                        DecodeBuffer.currentChar = (char)(DecodeBuffer.previousChar + ((byte)(encoded + decodeKey) ^ DecodeBuffer.key));
                    } else {
                        short encoded = shortKey[DecodeBuffer.position--];
                        DecodeBuffer.currentChar = (char)(DecodeBuffer.previousChar + ((short)(encoded + decodeKey) ^ DecodeBuffer.key));
                    }
                    result.append(DecodeBuffer.currentChar);
                    DecodeBuffer.previousChar = DecodeBuffer.currentChar;
                    DecodeBuffer.counter++;
                }
            }

            return result.toString();
        }
    }

    /**
     * Object.hashCode as inherited through Node.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Shared static counters written by the parity logic in every method, without a lock.
     */
    private static int counter;

    private static int seed = 1;
}
