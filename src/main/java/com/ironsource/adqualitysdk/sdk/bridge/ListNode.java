/*
 * Builds a list value from child nodes: the constructor copies the given List into a fixed array,
 * and evaluate runs the children in array order through Node.run, gathering each result's value
 * into an ArrayList that it wraps in a new Result. toString surrounds the output of
 * Node.joinObjects with two strings produced by decodeInts, a block routine keyed from the static
 * intKey table. equals and hashCode use Arrays.equals and Arrays.hashCode over the children, so
 * two nodes match only when they hold equal children in the same order. The static counter and
 * stateIndex4 fields are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListNode extends Node {
    // fields -------------------------------------------------------------------------

    private Node[] children;

    private static int[] intKey;
    private static int counter;
    private static int stateIndex4;

   	
   	/**
	 * The class constructor.
	 *
	 * @param value    The list value.
	 * @param context   The keyed string context.
	 */     
	public ListNode(List<Node> value, KeyedString context) {
		super(context);
	
		// Sizing the array to the list lets toArray fill it in place; adding or removing elements
		// in the caller's list afterwards does not change this node.
		children = new Node[value.size()];
		
		value.toArray(children);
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
    
		// A fresh list on each call, so results of earlier evaluations are not shared between
		// callers.
		List<Object> list = new ArrayList<>();
		Node[] children = this.children;
		int length = children.length;
		int i = 0;
		while (i < length) {
			int next = counter + 1;
			stateIndex4 = next % 128;
			if (next % 2 != 0) {
				// run is used rather than evaluate, so a child whose result is itself a Node is
				// evaluated through to a non-node value before it is added.
				list.add(children[i].run(handle, runtime).getValue());
				i += 4;
			} else {
				list.add(children[i].run(handle, runtime).getValue());
				i++;
			}
			int next2 = counter + 99;
			stateIndex4 = next2 % 128;
			int parity = next2 % 2;
		}
		Result result = new Result(list);
		int next = counter + 19;
		stateIndex4 = next % 128;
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

	    // Each outer part comes from decodeInts with two ints, which yields four chars before
	    // trimming to the given length; the joined children sit between them.
	    String result = new StringBuilder().append(decodeInts(new int[]{1785087619, -1311300241}, 1 - Color.blue(0)).intern()).append(joinObjects(children)).append(decodeInts(new int[]{2094228041, -1227465222}, -(byte)KeyEvent.getModifierMetaStateMask()).intern()).toString();
        int newPos = stateIndex4 + 123;
        counter = newPos % 128;
        if ((newPos % 2 == 0 ? 25 : 49) != 49) {
            try {
                int length = ((Object[])null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return result;
    }

	/**
	 * Compares two ListNode objects for equality.
	 *
	 * @param obj   The object to compare this class with.
	 * @return true if the values are equal; otherwise false.
	 */  	
	@Override
	public final boolean equals(Object obj) {
	    boolean classEquals;
	    int newPos = counter + 31;
        stateIndex4 = newPos % 128;
        if (newPos % 2 != 0) {
            try {
                int crash = 35 / 0;
                classEquals = this == obj;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (classEquals) {
                int pos = stateIndex4 + 123;
                counter = pos % 128;
                int parity = pos % 2;
                return true;
            }
        } else if (this == obj) {
            int pos = stateIndex4 + 123;
            counter = pos % 128;
            int parity = pos % 2;
            return true;
        }

		if (obj != null) {
            int pos = counter + 75;
            stateIndex4 = pos % 128;
            if (pos % 2 != 0) {
                Class<?> ownClass = getClass();
                Class<?> otherClass = obj.getClass();
                try {
                    ((ListNode) null).superHashCode();
                    classEquals = ownClass == otherClass;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (!classEquals) {
                    return false;
                }
            }
            else if (getClass() != obj.getClass()) {
                return false;
            }
            ListNode another = (ListNode) obj;
            // Element-wise comparison through each child's equals; arrays of different length
            // never match.
            return Arrays.equals(children, another.children);
        }
        return false;
	}

	/**
	 * Calculates a custom hash code for the object.
	 *
	 * @return The custom hash code for the object.
	 */  	
	@Override
	public final int hashCode() {
	    int hash;
	    int newPos = stateIndex4 + 115;
	    counter = newPos % 128;
	    if (newPos % 2 == 0) {
	        // Arrays.hashCode follows the same element order as Arrays.equals in equals, so equal
	        // nodes hash alike.
	        hash = Arrays.hashCode(children);
	        try {
	            ((ListNode) null).superHashCode();
            } catch (Throwable throwable) {
	            throw throwable;
            }
        }
        else {
	        hash = Arrays.hashCode(children);
        }
		return hash;
	}

    /**
     * Decrypts data two ints at a time as 64-bit blocks: each pair becomes left and right 32-bit
     * halves, each of 16 rounds XORs left with a key word, XORs right with mixColumn(left) and
     * swaps, then the last swap is undone and the halves are XORed with localKey[17] and
     * localKey[16]. data.length must be even, since each step reads the next int as well; two ints
     * give four chars, of which the first length are returned.
     */
    private static String decodeInts(int[] data, int length) {
        // totalCount, leftCount and rightCount are shared static fields of CipherState, so the
        // whole routine runs under its lock.
        synchronized (CipherState.lock) {
            char[] buffer = new char[4];
            char[] result = new char[data.length << 1];
            // reverse is applied to this clone rather than to the static intKey.
            int[] localKey = intKey.clone();

            CipherState.totalCount = 0;
            while (CipherState.totalCount < data.length) {
                // Splitting into 16-bit chars and rejoining rebuilds the same int; for example
                // 0x00010002 gives chars 0x0001 and 0x0002, which rejoin to 0x00010002.
                buffer[0] = (char)(data[CipherState.totalCount] >> 16);
                buffer[1] = (char)data[CipherState.totalCount];
                buffer[2] = (char)(data[CipherState.totalCount + 1] >> 16);
                buffer[3] = (char)data[CipherState.totalCount + 1];

                CipherState.leftCount = (buffer[0] << 16) + buffer[1];
                CipherState.rightCount = (buffer[2] << 16) + buffer[3];

                // reverse runs once here and once more after the block, so each block goes through
                // the same pair of calls.
                CipherState.reverse(localKey);
                for (int round = 0; round < 16; round++) {
                    CipherState.leftCount ^= localKey[round];
                    CipherState.rightCount = CipherState.mixColumn(CipherState.leftCount) ^ CipherState.rightCount;
                    int temp = CipherState.leftCount;
                    CipherState.leftCount = CipherState.rightCount;
                    CipherState.rightCount = temp;
                }
                // Undoes the swap made at the end of the last round before the final key XOR.
                int temp = CipherState.leftCount;
                CipherState.leftCount = CipherState.rightCount;
                CipherState.rightCount = temp;

                // temp holds the pre-swap left half, which after the swap equals rightCount, so
                // this XORs the right half with localKey[16].
                CipherState.rightCount = temp ^ localKey[16];
                CipherState.leftCount ^= localKey[17];

                int left = CipherState.leftCount;
                int right = CipherState.rightCount;

                buffer[0] = (char)(CipherState.leftCount >>> 16);
                buffer[1] = (char)CipherState.leftCount;
                buffer[2] = (char)(CipherState.rightCount >>> 16);
                buffer[3] = (char)CipherState.rightCount;

                CipherState.reverse(localKey);

                result[CipherState.totalCount << 1] = buffer[0];
                result[(CipherState.totalCount << 1) + 1] = buffer[1];
                result[(CipherState.totalCount << 1) + 2] = buffer[2];
                result[(CipherState.totalCount << 1) + 3] = buffer[3];

                // Steps by two because each block consumes two input ints and has written four
                // chars starting at totalCount * 2.
                CipherState.totalCount += 2;

            }

            // length trims trailing chars and must lie between 0 and data.length * 2, or the
            // String constructor throws.
            return new String(result, 0, length);
        }
    }

    /**
     * Object.hashCode as inherited through Node, which does not override it.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    static {
// Eighteen key words: sixteen used by the rounds and two used in the final XOR.
intKey = new int[]{ -802369782, 981646115, 850984173, 1596830626, 2037633970, 1360891010, -1032582426, -252748441, -1034124567, 1576953551, -733599137, 1995114075, -1308148675, -87256000, -979439800, -1872766095, -243424889, -1673053319 };
counter = 1;
}
}
