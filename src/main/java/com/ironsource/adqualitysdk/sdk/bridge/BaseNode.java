/*
 * Static helpers that pull typed arguments out of a positional parameter list for script-callable
 * functions and look up named functions in a ScriptContext. getArg and hasArgOfType check each
 * value against a Class with isAssignableFrom and treat null as a match. getListArg and
 * getMethodArg build on them, and getMethodArg passes the name it reads to findMethod. The static
 * counters callIndex and stateIndex are shared by every helper and rewritten on each call, so
 * concurrent callers interleave their updates.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class BaseNode {

    /**
     * Seed used by decodeString both for the permutation and for the per-position mask.
     */
    private static long key = -1544992512289325557L;
    private static int callIndex = 0;
    private static int stateIndex = 1;

    // Decodes an obfuscated string constant with the XOR key.
    private static String decodeString(String input, int offset) {
        // Runs under CharPermuter.LOCK because the loop counter and scratch value live in
        // CharPermuter's static fields. After the permutation, each char from position 4 on is
        // XORed with one of the first four chars and with (position - 4) times the key. Those
        // first four chars are then dropped from the returned string.
        char[] chars = (input != null) ? input.toCharArray() : null;
        synchronized (CharPermuter.LOCK) {
            chars = CharPermuter.permute(key, chars, offset);
            for (CharPermuter.index = 4; CharPermuter.index < chars.length; CharPermuter.index++) {
                CharPermuter.temp = CharPermuter.index - 4;
                chars[CharPermuter.index] =
                        ((char) ((chars[CharPermuter.index] ^ chars[CharPermuter.index % 4]) ^
                                ((CharPermuter.temp * key))));
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    // Returns the argument at idx (null passes), failing if it is not of classType.
    public static <T> T getArg(List<Object> parameters, int idx, Class<T> classType) {
        // Counter updates like this recur in every helper; each result is reduced mod 128, so
        // callIndex and stateIndex stay within 0 to 127.
        int next = stateIndex + 15;
        callIndex = next % 128;
        Object value;
        if (next % 2 != 0) {
            value = parameters.get(idx);
            int fault = 40 / 0;
            if (value == null) {
                next = stateIndex + 53;
                callIndex = next % 128;
                return (T) value;
            }
        } else {
            // An index past the end of the list throws IndexOutOfBoundsException from the List
            // itself.
            value = parameters.get(idx);
            // A null element is returned as is whatever classType is, so callers must handle null
            // results.
            if (value == null) {
                next = stateIndex + 53;
                callIndex = next % 128;
                return (T) value;
            }
        }

        next = callIndex + 51;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            boolean assignable = classType.isAssignableFrom(value.getClass());
            ((BaseNode) null).superHashCode();
            if (assignable) {
                next = stateIndex + 53;
                callIndex = next % 128;
                return (T) value;
            }
        } else if (classType.isAssignableFrom(value.getClass())) {
            next = stateIndex + 53;
            callIndex = next % 128;
            return (T) value;
        }

        // The message holds the actual class name and the requested class name, e.g.
        // java.lang.Integer and java.lang.String, each after a decoded text piece.
        throw new ClassCastException(new StringBuilder()
                .append(decodeString("", 1 - TextUtils.indexOf("", "")).intern())
                .append(value.getClass().getName())
                .append(decodeString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern())
                .append(classType.getName()).toString());
    }

    /**
     * Non-throwing form of getArg's check: returns true for null or for a value whose class is
     * assignable to classType, and false otherwise; an index past the end still throws from the
     * List.
     */
    protected static <T> boolean hasArgOfType(List<Object> parameters, int idx, Class<T> classType) {
        int next = callIndex + 39;
        stateIndex = next % 128;
        Object value;
        if (next % 2 == 0) {
            value = parameters.get(idx);
            int fault = 88 / 0;
            if (value == null) {
                return true;
            }
        } else {
            value = parameters.get(idx);
            if (value == null) {
                return true;
            }
        }

        if (!classType.isAssignableFrom(value.getClass())) {
            next = stateIndex + 103;
            callIndex = next % 128;
            if (next % 2 == 0) {
                return false;
            }
            int length = ((Object[]) null).length;
            return false;
        }
        return true;
    }

    /**
     * Reads the parameter at idx as a String function name and resolves it through findMethod, so
     * a non-string argument fails with ClassCastException and an unknown name fails with
     * NoSuchMethodException.
     */
    protected static EventBridge getMethodArg(ScriptContext context, List<Object> parameters, int idx)
            throws NoSuchMethodException {
        int next = stateIndex + 93;
        callIndex = next % 128;
        EventBridge method;
        if (next % 2 == 0) {
            method = findMethod(context, getArg(parameters, idx, String.class));
        } else {
            method = findMethod(context, getArg(parameters, idx, String.class));
            int length = ((Object[]) null).length;
        }
        next = stateIndex + 89;
        callIndex = next % 128;
        return method;
    }

    protected static EventBridge findMethod(ScriptContext context, String name)
            throws NoSuchMethodException {
        // A null result from getFunction counts as an unknown name; the exception message places
        // the name between two decoded pieces.
        EventBridge method = context.getFunction(name);
        if (method == null) {
            throw new NoSuchMethodException(new StringBuilder()
                    .append(decodeString("",
                            -ExpandableListView.getPackedPositionChild(0L)).intern())
                    .append(name)
                    .append(decodeString("",
                            -ExpandableListView.getPackedPositionChild(0L)).intern())
                    .toString());
        }
        int next = callIndex + 109;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next = stateIndex + 1;
        callIndex = next % 128;
        return method;
    }

    /**
     * Falls back to a new empty ArrayList when idx is past the end or the element is not a List. A
     * null element passes hasArgOfType and getArg returns it, so the result is then null rather
     * than empty; e.g. [a, b] with idx 2 gives [], and [a, null] with idx 1 gives null.
     */
    protected static List<Object> getListArg(List<Object> parameters, int idx) {
        List list = new ArrayList();
        if (parameters.size() > idx) {
            int next = stateIndex + 47;
            callIndex = next % 128;
            if (next % 2 == 0) {
                if (hasArgOfType(parameters, idx, List.class)) {
                    list = getArg(parameters, idx, List.class);
                }
            } else {
                boolean isList = hasArgOfType(parameters, idx, List.class);
                int fault = 82 / 0;
                if (isList) {
                    list = getArg(parameters, idx, List.class);
                }
            }
        }
        int next = callIndex + 21;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((BaseNode) null).superHashCode();
            return list;
        }
        return list;
    }

    /**
     * Returns Object's hashCode for this instance, bypassing any override in subclasses.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
