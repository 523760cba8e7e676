/*
 * Represents an assignment in a node tree: evaluate runs the value node through Node.run, stores
 * the resulting value in the Environment under the key from the ErrorKeyHolder, and returns that
 * same Result. toString joins the key, a string decoded by decodeChars and the value node. equals
 * and hashCode compare both key and value, and a null field matches only null. The static
 * stateIndex3 and counter3 fields are shared by every instance and rewritten by most methods, and
 * decodeChars guards its shared loop index with a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

public final class AssignNode extends Node {
	
	/**
	 * Holder whose getKey() supplies the name the evaluated value is stored under.
	 */
	private ErrorKeyHolder key;
    /**
     * Right-hand node; its run result is both stored and returned by evaluate.
     */
    private Node value;
    /**
     * Encoded source for decodeChars; with three entries, charOffset + length must not exceed
     * three.
     */
    private static char[] charKey;
    /**
     * Mixed into each decoded char as index * longKey, cut to its low 16 bits by the char cast.
     */
    private static long longKey;
    /**
     * Static counters shared by all AssignNode instances and read and written without a lock; each
     * method adds a constant to one, stores the remainder mod 128 in the other and branches on
     * parity.
     */
    private static int counter3;
    private static int stateIndex3;

    static {
        charKey = new char[]{'\u9518', '\ua715', '\uf138'};
        longKey = 1872533389320598032L;
        counter3 = 1;
    }

	
	/**
	 * The class constructor.
	 *
	 * @param key       The variable key.
	 * @param value     The value.
	 * @param context   The keyed string context.
	 */  
    public AssignNode(ErrorKeyHolder key, Node value, KeyedString context) {
        super(context);
		
		this.key = key;
        this.value = value;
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
        int next = counter3 + 33;
        stateIndex3 = next % 128;
        Result result;
        // The branch is chosen by the parity of counter3 + 33; both branches run the value and
        // store it the same way.
        if (next % 2 == 0) {
            result = value.run(handle, runtime);
            // The Environment receives the unwrapped value, while the caller receives the Result
            // wrapper, so the store happens before the return.
            handle.store(key.getKey(), result.getValue());
        }
        else {
            result = value.run(handle, runtime);
            handle.store(key.getKey(), result.getValue());
            try {
                int crash = 62 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return result;
    }
	
	/**
	 * Returns the string representation of the node.
	 *
	 * @return The string representation of the node.
	 */  	
    @Override
    public final String toString() {
	
        // The middle part is decoded from charKey on each call and interned, so repeated calls
        // share one String instance for it.
        String res = new StringBuilder().append(key).append(decodeChars((char) (38200 - Color.green(0)), KeyEvent.getMaxKeyCode() >> 16, TextUtils.indexOf("", "", 0, 0) + 3).intern()).append(value).toString();
        int result = stateIndex3 + 69;
        counter3 = result % 128;
        if (result % 2 != 0) {

        } else {
            try {
                int length = ((Object[])null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return res;
    }

	/**
	 * Compares two  objects for equality.
	 *
	 * @param obj   The object to compare this class with.
	 * @return true if the values are equal; otherwise false.
	 */  	
    @Override
    public final boolean equals(Object obj) {
        boolean i;
        int update = stateIndex3 + 33;
        counter3 = update % 128;
        if (update % 2 == 0) {
            try {
                int length = ((Object[])null).length;
                i = this == obj;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (i) {
                return true;
            }
        }
        else if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, not just an instanceof match.
        if (obj == null || getClass() != obj.getClass()) {
            int mod = stateIndex3 + 19;
            counter3 = mod % 128;
            int parity = mod % 2;
            return false;
        }
        AssignNode another = (AssignNode) obj;
        // A null key matches only another null key; otherwise key.equals decides.
        if (key == null) {
            if (another.key != null) {
                return false;
            }
        } else {
            int mod = counter3 + 91;
            stateIndex3 = mod % 128;
            int parity = mod % 2;
            if (!key.equals(another.key)) {
                return false;
            }
        }

        // Values follow the same null rule as keys, and this comparison is the last check.
        if (value != null) {
            int mod = stateIndex3 + 13;
            counter3 = mod % 128;
            if (mod % 2 != 0) {
                return value.equals(another.value);
            }
            boolean result = value.equals(another.value);
            try {
                int length = ((Object[])null).length;
                return result;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        if (another.value != null) {
            return false;
        }
        int mod = counter3 + 87;
        stateIndex3 = mod % 128;
        int parity = mod % 2;
        int update2 = stateIndex3 + 3;
        counter3 = update2 % 128;
        if (update2 % 2 == 0) {
            try {
                int length = ((Object[])null).length;
                return true;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return true;
    }

	/**
	 * Calculates a custom hash code for the object.
	 *
	 * @return The custom hash code for the object.
	 */  	
    @Override
    public final int hashCode() {
        int hashCode;
        if (key == null) {
            int mod = stateIndex3 + 1;
            counter3 = mod % 128;
            int parity = mod % 2;
            hashCode = 0;
        }
        else {
            int update = counter3 + 81;
            stateIndex3 = update % 128;
            if (update % 2 != 0) {
                hashCode = key.hashCode();
                try {
                    int crash = 42 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            else {
                hashCode = key.hashCode();
            }
        }
        // Combines as 31 * keyHash + valueHash with 0 for a null field; for example key hash 2 and
        // value hash 5 give 67, and fields equal under equals give equal sums.
        int result = hashCode * 31;
        int i = 0;
        if (value != null) {
            int mod = stateIndex3 + 107;
            counter3 = mod % 128;
            if (mod % 2 == 0) {
                i = value.hashCode();
                try {
                    int crash = 21 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            else {
                i = value.hashCode();
            }
        }
        return result + i;
    }

    /**
     * Produces length chars: output char i is charKey[charOffset + i] XOR the low 16 bits of i *
     * longKey XOR xorKey. For i = 0 the middle term is 0, so the first char is just
     * charKey[charOffset] ^ xorKey.
     */
    private static String decodeChars(char xorKey, int charOffset, int length) {
        // CharDecoderState.index is a shared static loop counter, so the lock keeps concurrent
        // calls from advancing each other's index.
        synchronized (CharDecoderState.lock) {
            char[] result = new char[length];

            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                char encodedChar = charKey[CharDecoderState.index + charOffset];
                char baseKey = (char)(encodedChar ^ CharDecoderState.index * longKey);
                result[CharDecoderState.index] = (char)(baseKey ^ xorKey);
                CharDecoderState.index++;

            }

            return new String(result);
        }
    }
}
