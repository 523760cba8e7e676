/*
 * Exposes functions that scripts call with a list of arguments. createCall and createResultCall
 * look up a named function with findMethod and wrap it as a deferred PendingCall or a callable
 * ResultCall. The other methods pass task control (start, stop, cancel, remove, progress, delayed
 * scheduling) to ScriptContext. getContextArg and getLongArg pull the task and the numeric value
 * out of the list. Most methods also advance the shared static counters stateA and stateB. When a
 * lookup fails, the error is logged under the context's tag and null is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public final class JsBridgeFunctions extends BaseNode {
    /**
     * Subtracted from every character in decodeString, after the shift has been added.
     */
    private static int xorKey = 157;
    /**
     * stateA and stateB are always set to (other counter + constant) % 128, so they stay within
     * 0..127. For example, stateA 1 plus 93 gives 94 for stateB.
     */
    private static int stateA = 1;
    private static int stateB;

    /**
     * Takes the function name from args[0] and its argument list from args[1], then builds a
     * PendingCall bound to the given environment and context without running it. Callers must
     * expect null, because any exception from the lookup or argument extraction is caught here.
     */
    public final BaseTask createCall(ScriptContext context, List<Object> args, Environment environment) {
        PendingCall call;
        try {
            EventBridge function = this.findMethod(context, getArg(args, 0, String.class));
            List<Object> callArgs = this.getListArg(args, 1);
            call = new PendingCall(callArgs, function, environment, context);
        } catch (Exception e) {
            // The message text is built at runtime by decodeString; the TextUtils calls only
            // supply its numeric parameters.
            Logger.error(context.getTag(),
                    decodeString("",
                    true, 3 - TextUtils.indexOf("", "", 0, 0), 30 - TextUtils.indexOf("", "", 0),
                    255 - TextUtils.getOffsetAfter("", 0)).intern(), e);
            return null;
        }
        // Runs only on success. For example, with stateA at 1, next is 94 and stateB becomes 94.
        int next = stateA + 93;
        stateB = next % 128;
        int parity = next % 2;
        return call;
    }

    /**
     * Cancels the task found in args[0] through the static ScriptContext.cancelTask, then returns
     * null for the script.
     */
    public final Object clearStorage(List<Object> args) {
        int next = stateB + 99;
        stateA = next % 128;
        int parity = next % 2;
        ScriptContext.cancelTask(getContextArg(args));
        int after = stateA + 95;
        stateB = after % 128;
        if ((after % 2 != 0 ? 5 : 71) != 71) {
            try {
                int trap = 40 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Removes the task in args[0] through the static ScriptContext.removeTask and returns null.
     */
    public final Object removeStorage(List<Object> args) {
        int next = stateB + 97;
        stateA = next % 128;
        int parity = next % 2;
        ScriptContext.removeTask(getContextArg(args));
        int after = stateA + 101;
        stateB = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Sets the progress of the task in args[0] to the value from getLongArg. Both branches make
     * the same setProgress call.
     */
    public final Object deleteProperty(List<Object> args) {
        int next = stateB + 123;
        stateA = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            ScriptContext.setProgress(getContextArg(args), getLongArg(args));
            try {
                int trap = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ScriptContext.setProgress(getContextArg(args), getLongArg(args));
        }
        return null;
    }

    /**
     * Unlike the static task helpers, starting a task goes through the given context instance.
     */
    public final Object setProperty(ScriptContext context, List<Object> args) {
        int next = stateA + 35;
        stateB = next % 128;
        int parity = next % 2;
        context.startTask(getContextArg(args));
        int after = stateA + 125;
        stateB = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 99 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Stops the task in args[0] through the given context instance and returns null.
     */
    public final Object setStorage(ScriptContext context, List<Object> args) {
        int next = stateA + 123;
        stateB = next % 128;
        int parity = next % 2;
        context.stopTask(getContextArg(args));
        int after = stateA + 31;
        stateB = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Schedules the task in args[0] on the given context, with the delay taken from getLongArg.
     * For example, args [task, 250] pass 250L, and args [task] pass 0L.
     */
    public final Object getStorage(ScriptContext context, List<Object> args) {
        int next = stateB + 105;
        stateA = next % 128;
        int parity = next % 2;
        if ((parity == 0 ? 1 : 0) != 0) {
            context.scheduleDelayed(getContextArg(args), getLongArg(args));
            try {
                int trap = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context.scheduleDelayed(getContextArg(args), getLongArg(args));
        }
        int after = stateB + 119;
        stateA = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Works like createCall but stores no argument list, because a ResultCall receives its
     * arguments each time it is invoked. Returns null on a failed lookup.
     */
    public final Object createResultCall(ScriptContext context, List<Object> args, Environment environment) {
        ResultCall call;
        try {
            EventBridge function = this.findMethod(context, getArg(args, 0, String.class));
            call = new ResultCall(function, environment, context);
        } catch (Exception e) {
            Logger.error(context.getTag(),
                    decodeString("",
                    false, 6 - (byte) KeyEvent.getModifierMetaStateMask(),
                    21 - (ViewConfiguration.getLongPressTimeout() >> 16), View.resolveSize(0, 0) + 254).intern(), e);
            return null;
        }
        int next = stateA + 21;
        stateB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return call;
            } catch (Throwable e) {
                throw e;
            }
        }
        return call;
    }

    /**
     * Expects an Invocable in args[0], such as the ResultCall from createResultCall, and a list in
     * args[1]. It invokes the Invocable right away. Nothing is caught here, so errors from the
     * invoked function reach the caller.
     */
    public final Object getValue(List<Object> args) {
        int next = stateA + 9;
        stateB = next % 128;
        int parity = next % 2;
        Invocable function = getArg(args, 0, Invocable.class);
        List<Object> callArgs = this.getListArg(args, 1);
        Object result = function.invoke(callArgs);
        int after = stateA + 119;
        stateB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Reads args[0] as the BaseTask that the task-control methods act on.
     */
    private static BaseTask getContextArg(List<Object> args) {
        int next = stateA + 95;
        stateB = next % 128;
        int parity = next % 2;
        BaseTask task = getArg(args, 0, BaseTask.class);
        int after = stateA + 83;
        stateB = after % 128;
        if ((after % 2 != 0 ? 23 : 6) != 6) {
            try {
                int length = ((Object[]) null).length;
                return task;
            } catch (Throwable e) {
                throw e;
            }
        }
        return task;
    }

    /**
     * Returns the numeric argument widened from Integer to long, or 0 when no usable value is
     * present. For example, [task, 500] gives 500L and [task] gives 0L.
     */
    private static long getLongArg(List<Object> args) {
        int next = stateA + 23;
        stateB = next % 128;
        int parity = next % 2;
        long value = 0L;
        if (args.size() > 1 && (hasArgOfType(args, 1, Integer.class) ? 1 : 0) != 0) {
            value = getArg(args, 1, Integer.class).intValue();
        } else if ((args.size() > 2 ? 48 : 84) != 84) {
            int branch = stateB + 77;
            stateA = branch % 128;
            value = ((branch % 2 == 0 ? 51 : 16) != 51 ? getArg(args, 2, Integer.class) : getArg(args, 4, Integer.class))
                    .intValue();
        }
        return value;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String encoded, boolean reverse, int rotation, int length, int shift) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The shared CharShiftState fields are used as loop state, so the lock stops concurrent
        // calls from overwriting each other's index. The output length comes from the length
        // parameter, so the source must hold at least that many characters.
        synchronized (CharShiftState.lock) {
            char[] decoded = new char[length];
            CharShiftState.index = 0;
            while (CharShiftState.index < length) {
                CharShiftState.current = source[CharShiftState.index];
                decoded[CharShiftState.index] = (char) (CharShiftState.current + shift);
                decoded[CharShiftState.index] -= xorKey;
                CharShiftState.index++;
            }
            // Rotates the decoded array left by rotation. For example, length 5 and rotation 2
            // turn "abcde" into "cdeab": "ab" is copied to the end, then "cde" to the front.
            if (rotation > 0) {
                CharShiftState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CharShiftState.rotation, CharShiftState.rotation);
                System.arraycopy(copy, CharShiftState.rotation, decoded, 0, length - CharShiftState.rotation);
            }
            // Reversal is applied after the rotation, so the order of these two steps changes the
            // result.
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = decoded[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }
}
