/*
 * Runs a list of Node2 steps in order and stops at the first step whose result is done, break or
 * continue, handing that result back so an enclosing node can act on it. evaluate builds one
 * Environment from the caller's and shares it across every step. toString wraps each step's text
 * in strings built by decodeString. equals and hashCode both work element by element over the
 * steps array, which keeps them consistent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public final class ChainNode extends Node2 {

    /**
     * Static counters shared by every instance. Each update takes a non-negative sum modulo 128,
     * so the values stay in 0..127.
     */
    private static int callIndex = 1;
    private static int callIndexAlt;
    /**
     * cipherText and cipherKey are the inputs to decodeString.
     */
    private static char[] cipherText = {};
    private static long cipherKey = -7160543287808612814L;

    /**
     * Steps in execution order. The array is filled once in the constructor.
     */
    private Node2[] steps;

    public ChainNode(List<Node2> list) {
        // The array is sized to the list, so toArray fills it in the list's order. An empty list
        // gives a chain that evaluates to the initial Result(null).
        this.steps = new Node2[list.size()];
        list.toArray(this.steps);
    }

    @Override
    public final Result evaluate(Environment environment, ScriptContext context) {
        // This is the result returned when there are no steps. Otherwise the last result assigned
        // is returned.
        Result result = new Result(null);
        // All steps run against this single Environment, not the caller's, so every step sees the
        // same one.
        Environment environment2 = new Environment(environment);
        for (Node2 node2 : this.steps) {
            int i1 = callIndexAlt + 9;
            callIndex = i1 % 128;
            result = node2.evaluate(environment2, context);
            boolean done = result.isDone();
            if (i1 % 2 == 0) {
                // Always throws.
                int i5 = 56 / 0;
            }
            // A continue result also ends the chain. For example, if step 2 of 3 returns continue,
            // step 3 is skipped and an enclosing LoopNode sees neither break nor done, so it
            // re-checks its condition.
            if (done || result.isBreak() || result.isContinue()) {
                int i4 = callIndexAlt + 53;
                callIndex = i4 % 128;
                if (i4 % 2 == 0) {
                    // Always throws.
                    ((ChainNode) null).superHashCode();
                }
                return result;
            }
        }
        int i = callIndex + 25;
        callIndexAlt = i % 128;
        int i2 = i % 2;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        char c = (char) (14592 - AndroidCharacter.getMirror('0'));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The arguments are computed from platform calls and passed to decodeString as key, start
        // offset and length.
        sb.append(decodeString(c, (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) - 1, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2).intern());
        // Each step's text is placed between two decoded pieces.
        for (Node2 node2 : this.steps) {
            int i = callIndex + 89;
            callIndexAlt = i % 128;
            int i2 = i % 2;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            sb.append(decodeString((char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 56631), ExpandableListView.getPackedPositionChild(0L) + 3, (ViewConfiguration.getTouchSlop() >> 8) + 4).intern());
            sb.append(node2.toString());
            char c1 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            sb.append(decodeString(c1, (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 6, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern());
        }
        char c2 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        // A final decoded piece closes the text.
        String intern = sb.append(decodeString(c2, (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 7, (android.os.Process.myTid() >> 22) + 1).intern()).toString();
        int i4 = callIndexAlt + 31;
        callIndex = i4 % 128;
        if (i4 % 2 == 0) {
            // Always throws.
            int i5 = 19 / 0;
        }
        return intern;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = callIndexAlt + 55;
        callIndex = i % 128;
        int i1 = i % 2;
        if (this == obj) {
            return true;
        }
        // Exact class matching makes equals symmetric even with other Node2 subclasses.
        if (obj == null || getClass() != obj.getClass()) {
            int i2 = callIndex + 19;
            callIndexAlt = i2 % 128;
            if (i2 % 2 != 0) {
                // Always throws.
                int length = ((Object[]) null).length;
            }
            return false;
        }
        ChainNode chainNode = (ChainNode) obj;
        Node2[] node2Arr = this.steps;
        // Arrays.equals compares element by element using each step's equals. Two null arrays
        // count as equal.
        if (node2Arr != null) {
            return Arrays.equals(node2Arr, chainNode.steps);
        }
        if (chainNode.steps == null) {
            return true;
        }
        int i2 = callIndexAlt + 83;
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            // Always throws.
            int i3 = 49 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = callIndex + 99;
        callIndexAlt = i % 128;
        int i1 = i % 2;
        Node2[] node2Arr = this.steps;
        // A null array hashes to 0, so it matches the null-to-null case in equals.
        if (node2Arr == null) {
            return 0;
        }
        int i2 = callIndex + 65;
        callIndexAlt = i2 % 128;
        int i3 = i2 % 2;
        // Arrays.hashCode combines each step's hashCode in order, consistent with Arrays.equals.
        int hashCode = Arrays.hashCode(node2Arr);
        int i4 = callIndex + 105;
        callIndexAlt = i4 % 128;
        int i5 = i4 % 2;
        return hashCode;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char c, int i, int i3) {
        char[] cArr;
        // The loop counter is a static field shared across classes, so the lock serialises
        // concurrent decodes. Each output char is the cipherText char at offset i+counter XORed
        // with counter*cipherKey XOR c, truncated to 16 bits.
        synchronized (CharDecoderState.lock) {
            cArr = new char[i3];
            CharDecoderState.counter = 0;
            while (CharDecoderState.counter < i3) {
                cArr[CharDecoderState.counter] = (char) (cipherText[CharDecoderState.counter + i] ^ ((((long) CharDecoderState.counter) * cipherKey) ^ ((long) c)));
                CharDecoderState.counter++;
            }
        }
        return new String(cArr);
    }

    private int superHashCode() {
        // Node2 does not override hashCode, so this returns Object's identity hash.
        return super.hashCode();
    }
}
