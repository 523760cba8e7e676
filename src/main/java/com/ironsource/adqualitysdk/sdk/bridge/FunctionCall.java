/*
 * Collects a call specification from chained script calls and hands it out once finished.
 * Dispatcher.invoke turns a function name into a command number. Each command either sets one
 * option on the RequestPipeline.Builder, adds a class or key to the ObjectFilter.FilterBuilder, or
 * finishes with command 15, and every setter returns the dispatcher so calls chain. finish stores
 * the built filter in the FunctionCall, whose build passes the stored names and index, plus a
 * caller-supplied predicate, to the pipeline builder. Candidate names are produced at run time by
 * xorDecode or shiftDecode, each of which guards its shared static index with its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/** A built call specification. */
public class FunctionCall {

    /**
     * Receives every option that Dispatcher.invoke sets through commands 0 to 10 and 14, and only
     * turns them into a pipeline when build is called.
     */
    private RequestPipeline.Builder builder;

    private List<String> names;

    /**
     * Passed unchanged to the pipeline builder on each build call.
     */
    private int index;

    /**
     * Only Dispatcher.finish assigns this field, so getState returns null until finish has run.
     */
    private ObjectFilter state;

    /**
     * Each call delegates to the same builder, so repeated calls reuse the options gathered by the
     * dispatcher and vary only by predicate.
     */
    public final RequestPipeline build(FieldPredicate predicate) {
        return builder.build(predicate, names, index);
    }

    public final ObjectFilter getState() {
        return state;
    }

    public static final class Dispatcher extends BaseNode implements BridgeFunction {
        /**
         * Static counters shared by every dispatcher and kept in 0..127 by the mod-128 updates.
         * Their parity decides between commands 0 and 1 for one name and between 2 and 3 for
         * another.
         */
        private static int flowState;
        private static int flowStep = 1;
        /**
         * Indexed by xorDecode at position plus offset.
         */
        private static char[] xorTable = {};
        /**
         * Multiplied by the character position inside xorDecode, so the same table entry decodes
         * differently at each position.
         */
        private static long xorKey = -5379951283259781577L;
        /**
         * The slice from params[0] of length params[1] is copied by shiftDecode before any
         * transform.
         */
        private static char[] shiftTable = {};
        /**
         * One FunctionCall per dispatcher; finish returns this same object each time, so later
         * setter calls still change what was returned.
         */
        private FunctionCall target = new FunctionCall();
        private ObjectFilter.FilterBuilder stateBuilder;

        /**
         * Stores the given list reference and index directly, then starts an empty filter builder.
         */
        public Dispatcher(List<String> names, int index) {
            target.builder = new RequestPipeline.Builder();
            target.names = names;
            target.index = index;
            stateBuilder = new ObjectFilter.FilterBuilder();
        }

        /**
         * Ends a chain: it builds the filter from everything added so far and attaches it to the
         * shared target.
         */
        private FunctionCall finish() {
            int step = flowStep + 109;
            flowState = step % 128;
            // Calling finish again rebuilds the state, so classes or keys added between calls show
            // up in the new state.
            target.state = stateBuilder.build();
            if (step % 2 != 0) {
                // Always throws ArithmeticException.
                int guard = 26 / 0;
            }
            return target;
        }

        @Override
        public Object invoke(String circularFunctionName, List<Object> args, ScriptContext ctx, Environment callback) {
            int step = flowState + 95;
            flowStep = step % 128;
            // Computed before any lookup, so a null name throws NullPointerException here.
            int hashCode = circularFunctionName.hashCode();
            if (step % 2 == 0) {
                // Always throws ArithmeticException.
                int guard = 70 / 0;
            }
            // Function names are matched by hash code first, then by their decoded text.
            int command;
            switch (hashCode) {
                case 1766229249: {
                    if (circularFunctionName.equals(shiftDecode(null, new int[]{}, true).intern())) {
                        // Example: with flowState 0, next is 57, which is odd, so command 1
                        // (setMaxCount) is chosen; with flowState 1, next is 58, giving command 0
                        // (setLimit).
                        int next = flowState + 57;
                        flowStep = next % 128;
                        command = next % 2 == 0 ? 0 : 1;
                    } else {
                        command = -1;
                    }
                    break;
                }
                case 1689765750: {
                    command = circularFunctionName.equals(shiftDecode("", new int[]{}, true).intern()) ? 4 : -1;
                    break;
                }
                case 1202614773: {
                    // The mask, offset and length are computed from framework calls on every
                    // invocation, so the decoded text depends on what those calls return.
                    command = circularFunctionName.equals(xorDecode((char) (64250 - MotionEvent.axisFromString("")),
                            19 - TextUtils.getOffsetBefore("", 0),
                            20 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 2 : -1;
                    break;
                }
                case 1083215325: {
                    command = circularFunctionName.equals(shiftDecode("", new int[]{}, true).intern()) ? 11 : -1;
                    break;
                }
                case 1080975014: {
                    command = circularFunctionName.equals(shiftDecode("", new int[]{}, false).intern()) ? 9 : -1;
                    break;
                }
                case 923334616: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    command = circularFunctionName.equals(xorDecode((char) (Long.signum(zoomControlsTimeout) - 1),
                            124 - Long.signum(packedPositionForGroup),
                            17 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 14 : -1;
                    break;
                }
                case 902024524: {
                    char mask = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    command = circularFunctionName.equals(xorDecode(mask,
                            Long.signum(uptimeMillis) + 113,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10).intern()) ? 13 : -1;
                    break;
                }
                case 841006591: {
                    command = circularFunctionName.equals(shiftDecode("", new int[]{}, true).intern()) ? 8 : -1;
                    break;
                }
                case 94094958: {
                    if (circularFunctionName.equals(shiftDecode("", new int[]{}, false).intern())) {
                        int next = flowState + 71;
                        flowStep = next % 128;
                        command = 15;
                    } else {
                        command = -1;
                    }
                    break;
                }
                case -213689933: {
                    command = circularFunctionName.equals(xorDecode((char) (48475 - Drawable.resolveOpacity(0, 0)),
                            (ViewConfiguration.getTouchSlop() >> 8) + 58,
                            23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? 5 : -1;
                    break;
                }
                case -235079533: {
                    command = circularFunctionName.equals(shiftDecode("", new int[]{}, false).intern()) ? 10 : -1;
                    break;
                }
                case -770599694: {
                    char mask = (char) TextUtils.getOffsetAfter("", 0);
                    int offset = android.os.Process.getThreadPriority(0) + 20 >> 6;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (circularFunctionName.equals(xorDecode(mask, offset,
                            20 - Long.signum(elapsedRealtime)).intern())) {
                        int next = flowState + 117;
                        flowStep = next % 128;
                        command = 0;
                    } else {
                        command = -1;
                    }
                    break;
                }
                case -941967812: {
                    // The comparison text is built from framework-call results, like the other
                    // xorDecode cases.
                    if (circularFunctionName.equals(xorDecode((char) (Color.green(0) + 31468),
                            40 - KeyEvent.normalizeMetaState(0),
                            18 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        // Example: with flowStep 1, next is 2, which is even, so command 3
                        // (setMinCount) runs; with flowStep 2, next is 3, giving command 2
                        // (setEnabled).
                        int next = flowStep + 1;
                        flowState = next % 128;
                        command = next % 2 != 0 ? 2 : 3;
                    } else {
                        command = -1;
                    }
                    break;
                }
                case -994397843: {
                    command = circularFunctionName.equals(xorDecode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 239),
                            81 - View.getDefaultSize(0, 0),
                            18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 6 : -1;
                    break;
                }
                case -1826216039: {
                    command = circularFunctionName.equals(shiftDecode("", new int[]{}, false).intern()) ? 12 : -1;
                    break;
                }
                case -1930334554: {
                    command = circularFunctionName.equals(xorDecode((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            98 - TextUtils.indexOf("", '0', 0, 0),
                            15 - TextUtils.getCapsMode("", 0, 0)).intern()) ? 7 : -1;
                    break;
                }
                default:
                    command = -1;
                    break;
            }
            // Each setter reads only argument 0 through getArg with the type it expects, then
            // returns this so the script can chain the next call.
            switch (command) {
                case 0: {
                    target.builder.setLimit(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 1: {
                    target.builder.setMaxCount(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 2: {
                    target.builder.setEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 3: {
                    target.builder.setMinCount(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 4: {
                    target.builder.setDelay(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 5: {
                    target.builder.setEager(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 6: {
                    target.builder.setInterval(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 7: {
                    target.builder.setRepeating(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 8: {
                    target.builder.setWeight(getArg(args, 0, Integer.class).intValue());
                    return this;
                }
                case 9: {
                    target.builder.setBounded(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 10: {
                    target.builder.setShared(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                }
                case 11: {
                    // Commands 11 to 13 add to the filter builder only, so they have no effect
                    // until finish builds the state.
                    stateBuilder.addClass(getArg(args, 0, Class.class));
                    return this;
                }
                case 12: {
                    stateBuilder.addParentClass(getArg(args, 0, Class.class));
                    return this;
                }
                case 13: {
                    stateBuilder.addTargetClass(getArg(args, 0, Class.class));
                    return this;
                }
                case 14: {
                    // The single string argument is used both as the filter key and as the
                    // pipeline name, keeping the two in step.
                    String tag = getArg(args, 0, String.class);
                    stateBuilder.withKey(tag);
                    target.builder.setName(tag);
                    return this;
                }
                case 15:
                    // Returns the FunctionCall rather than the dispatcher, which ends the chain.
                    return finish();
                default:
                    // Unmatched names, including hash collisions whose text differs, fall through
                    // as command -1 and yield null.
                    return null;
            }
        }

        /**
         * Output character i is xorTable[i + offset] XOR (i * xorKey) XOR mask, cut to 16 bits.
         * For example, offset 5 and length 3 read table entries 5, 6 and 7.
         */
        private static String xorDecode(char mask, int offset, int length) {
            String result;
            // The loop index is a static field shared across calls, so the lock keeps concurrent
            // decodes from advancing each other's index.
            synchronized (XorDecodeState.lock) {
                char[] chars = new char[length];
                XorDecodeState.index = 0;
                while (XorDecodeState.index < length) {
                    chars[XorDecodeState.index] = (char) (int) (xorTable[XorDecodeState.index + offset]
                            ^ XorDecodeState.index * xorKey ^ mask);
                    XorDecodeState.index++;
                }
                result = new String(chars);
            }
            return result;
        }

        /**
         * Runs fixed stages in this order: copy a slice of shiftTable, apply optional bit
         * shifting, rotate left, reverse if asked, then subtract a delta. params must hold offset,
         * length, delta and rotation at indices 0 to 3.
         */
        private static String shiftDecode(String bits, int[] params, boolean reverse) {
            try {
                byte[] bitBytes = bits != null ? bits.getBytes("") : null;
                String result;
                synchronized (ShiftDecodeState.lock) {
                    int offset = params[0];
                    int length = params[1];
                    int delta = params[2];
                    int rotation = params[3];
                    char[] table = shiftTable;
                    char[] chars = new char[length];
                    System.arraycopy(table, offset, chars, 0, length);
                    if (bitBytes != null) {
                        char[] shifted = new char[length];
                        ShiftDecodeState.index = 0;
                        char previous = '\0';
                        while (ShiftDecodeState.index < length) {
                            // Each output character is twice the input plus the bit (0 or 1) minus
                            // the previous output, so every result depends on all earlier ones;
                            // bits must supply at least length bytes.
                            if (bitBytes[ShiftDecodeState.index] == 1) {
                                shifted[ShiftDecodeState.index] = (char) ((chars[ShiftDecodeState.index] << 1) + 1 - previous);
                            } else {
                                shifted[ShiftDecodeState.index] = (char) ((chars[ShiftDecodeState.index] << 1) - previous);
                            }
                            previous = shifted[ShiftDecodeState.index];
                            ShiftDecodeState.index++;
                        }
                        chars = shifted;
                    }
                    // Rotates left by rotation places. Example: length 5 and rotation 2 turn abcde
                    // into cdeab, since copy[0..2) lands at positions 3 and 4 and copy[2..5) at
                    // positions 0 to 2.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftDecodeState.index = 0;
                        while (ShiftDecodeState.index < length) {
                            reversed[ShiftDecodeState.index] = chars[length - ShiftDecodeState.index - 1];
                            ShiftDecodeState.index++;
                        }
                        chars = reversed;
                    }
                    // Subtracts the same delta from every character, wrapping within 16 bits; a
                    // delta of zero or below skips this step.
                    if (delta > 0) {
                        ShiftDecodeState.index = 0;
                        while (ShiftDecodeState.index < length) {
                            chars[ShiftDecodeState.index] = (char) (chars[ShiftDecodeState.index] - delta);
                            ShiftDecodeState.index++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            } catch (Throwable e) {
                // Any failure, including a charset or index error, propagates as the original
                // throwable rather than being wrapped.
                throw sneakyThrow(e);
            }
        }

        /** Rethrows any throwable without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so it never fails; the original throwable is
            // thrown unchanged, and the declared RuntimeException return exists only so callers
            // can write throw.
            throw (T) thrown;
        }
    }
}
