/*
 * Base class for nodes in an evaluated tree: each subclass implements evaluate, and callers use
 * run, which keeps evaluating while a result's value is itself a Node. Each node may carry a
 * KeyedString context, from which getPriority reads an offset and describe builds a label.
 * joinObjects formats an array of values for subclasses' toString, and decryptString produces the
 * strings placed between and around values and before the context, working with CharPermuter under
 * its lock. The static stateIndex and counter fields are shared by all nodes and rewritten during
 * these calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class Node{
    /**
     * Optional; when null, getPriority returns -1 and describe returns an empty string.
     */
    private KeyedString context;
    private static int stateIndex;
    /**
     * Mixing constant for decryptString, passed to CharPermuter.permute and multiplied into each
     * char.
     */
    private static long key;
    private static int counter;

    public Node(KeyedString context) {
        this.context = context;
    }

    /**
     * Returning a Result whose value is another Node makes run evaluate that node next instead of
     * returning.
     */
    public abstract Result evaluate(Environment handle, ScriptContext runtime);

    /**
     * Evaluates the node and keeps evaluating while the result is itself a node.
     */
    public final Result run(Environment handle, ScriptContext runtime) {
        Result result;
        Node node;
        node = this;
        while (true) {
            result = node.evaluate(handle, runtime);
            // A null Result ends the loop and is returned unchanged.
            if (result != null) {
                int update = stateIndex + 55;
                counter = update % 128;
                int parity = update % 2;
                // Chains through node results in a loop rather than by recursion, so long chains
                // do not deepen the Java stack; a node whose result value is itself keeps the loop
                // going.
                if (result.getValue() instanceof Node) {
                    int update2 = stateIndex + 115;
                    counter = update2 % 128;
                    int parity2 = update2 % 2;
                    node = (Node) result.getValue();
                    continue;
                }
            }
            int update3 = counter + 53;
            stateIndex = update3 % 128;
            if (update3 % 2 == 0)
                return result;
            try {
                ((Node) null).superHashCode();
                return result;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Concatenates the values in order, placing a decoded string between neighbours and wrapping
     * each String value in another decoded string on both sides. Other values go through
     * StringBuilder.append, so a null element appears as "null"; an empty array gives an empty
     * string.
     */
    static String joinObjects(Object values[]) {
        StringBuilder stringbuilder = new StringBuilder();
        boolean flag = true;
        Object arr[] = values;
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            int update = counter + 15;
            stateIndex = update % 128;
            int parity = update % 2;
            Object value = arr[i];
            // flag is true only for the first value, so no separator leads the output.
            if (!flag){
                stringbuilder.append(decryptString("\ub1c8\ub1e4\u6531\u5607\u0010\u0bba", ViewConfiguration.getTapTimeout() >> 16).intern());
            }
            if (value instanceof String){
                int update2 = counter + 5;
                stateIndex = update2 % 128;
                int parity2 = update2 % 2;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // The same encoded text is decoded before and after the String value.
                stringbuilder.append(decryptString("\u37a0\u3782\u4208\u0d88\ud8e2", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1).intern());
                stringbuilder.append(value);
                stringbuilder.append(decryptString("\u37a0\u3782\u4208\u0d88\ud8e2", -1 - android.os.Process.getGidForName("")).intern());
            }else
            {
                stringbuilder.append(value);
            }
            flag = false;
        }
        String result =  stringbuilder.toString();
        int mod = counter + 67;
        stateIndex = mod % 128;
        if (!(mod % 2 != 0)){
            return result;
        }
        else {
            try{
                ((Node) null).superHashCode();
            }catch(Throwable throwable){
                throw throwable;
            }
            return result;
        }
    }

    /**
     * Returns -1 when there is no context, otherwise the context's offset.
     */
    public final int getPriority() {
        int update = stateIndex + 103;
        counter = update % 128;
        boolean result;
        if (update % 2 == 0) {
            KeyedString current = context;
            try {
                int crash = 95 / 0;
                result = current == null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else
            result = context == null;
        if (result)
            return -1;
        int priority = context.getOffset();
        int update2 = counter + 105;
        stateIndex = update2 % 128;
        int parity = update2 % 2;
        return  priority;
    }

    public final String describe() {
        boolean check2;
        int update = counter + 35;
        stateIndex = update % 128;
        if (update % 2 != 0) {
            check2 = context == null;
            try {
                int crash = 76 / 0;
            }catch (Throwable throwable) {throw throwable;}
        }else
            check2 = context == null;
        if (check2) {
            int update2 = stateIndex + 111;
            counter = update2 % 128;
            if (update2 % 2 != 0){
                return "";
            }
            try {
                ((Node) null).superHashCode();
                return "";
            } catch (Throwable throwable) {
                throw throwable;
            }
        }

        // The prefix is decoded and interned on each call, and the context is appended through its
        // toString.
        return new StringBuilder().append(decryptString("\uc078\uc058\u9fbe\uacc9\ub657\ud00f\u5e45\uc727\u0c4d\u53c2\ue2ff\u3bb7\u58a7\u676b\u2ef3", TextUtils.getTrimmedLength("")).intern()).append(context).toString();
    }

    /**
     * Holds CharPermuter.LOCK because index and temp are shared static fields. After permute, the
     * first four chars act as key material: each later char is XORed with result[index % 4] and
     * with the low 16 bits of (index - 4) * key. The output drops those four chars, so the
     * permuted array must hold at least four; a six-char array yields two chars.
     */
    private static String decryptString(String encodedString , int length){
        // A null input is passed on to permute as a null array.
        char[] encodedArray= (char[])(encodedString != null ? encodedString .toCharArray() : encodedString );
        synchronized (CharPermuter.LOCK) {
            char[] result = CharPermuter.permute(key, encodedArray, length);
            // Starts at 4 because the first four chars serve as key material and are cut from the
            // output.
            CharPermuter.index = 4;
            while (CharPermuter.index < result.length) {
                CharPermuter.temp = (CharPermuter.index - 4);
                result[CharPermuter.index] = (char) (result[CharPermuter.index] ^ result[CharPermuter.index % 4]
                        ^ CharPermuter.temp * key);
                CharPermuter.index++;

            }
            return new String(result, 4, result.length - 4);
        }
    }

    /**
     * Object.hashCode, since Node does not override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    static {
        key = -4264505039255686378L;
        counter = 1;
    }
}
