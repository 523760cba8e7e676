/*
 * Runs a body node repeatedly while a condition node evaluates to true. The condition and body
 * share the caller's Environment. A break result from the body ends the loop, and a done result is
 * passed straight out. toString joins decoded text with the condition and body. equals and
 * hashCode compare the two fields null-safely and use the same fields, so they stay consistent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class LoopNode extends Node2 {

    private static int callIndex = 1;
    private static int callIndexAlt;
    private static char[] cipherText = {};
    private static long cipherKey = -4436751096625823466L;

    /**
     * The condition is re-run before every iteration, including the first.
     */
    private Node condition;
    private Node2 body;

    public LoopNode(Node condition, Node2 body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public final Result evaluate(Environment environment, ScriptContext context) {
        // If the condition is false at the start, the body never runs and the method returns a
        // fresh Result(null).
        while (this.condition.run(environment, context).isTrue()) {
            int i = callIndex + 61;
            callIndexAlt = i % 128;
            int i2 = i % 2;
            Result evaluate = this.body.evaluate(environment, context);
            // Break leaves the loop and yields Result(null), not the break result itself, so the
            // break does not propagate past this loop.
            if (evaluate.isBreak()) {
                break;
            }
            int i3 = callIndex + 73;
            callIndexAlt = i3 % 128;
            boolean done = evaluate.isDone();
            if (i3 % 2 != 0) {
                // Always throws.
                ((LoopNode) null).superHashCode();
            }
            // Done, for example a return inside the body, is passed upward unchanged. A continue
            // or ordinary result falls through to the next condition check.
            if (done) {
                return evaluate;
            }
        }
        return new Result(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The first decoded piece goes before the condition and the second goes between the
        // condition and the body. Their arguments come from platform calls.
        sb.append(decodeString((char) (56246 - View.resolveSize(0, 0)), AndroidCharacter.getMirror('0') - 48, Color.argb(0, 0, 0, 0) + 7).intern());
        sb.append(this.condition);
        sb.append(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 7 - View.getDefaultSize(0, 0), 2 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
        sb.append(this.body);
        String intern = sb.toString();
        int i2 = callIndex + 39;
        callIndexAlt = i2 % 128;
        if (i2 % 2 != 0) {
            // Always throws.
            ((LoopNode) null).superHashCode();
        }
        return intern;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = callIndexAlt + 49;
        callIndex = i % 128;
        int i1 = i % 2;
        if (this == obj) {
            int i2 = callIndexAlt + 113;
            callIndex = i2 % 128;
            if (i2 % 2 == 0) {
                // Always throws.
                ((LoopNode) null).superHashCode();
            }
            return true;
        }
        // Exact class matching keeps equals symmetric with other Node2 subclasses.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoopNode loopNode = (LoopNode) obj;
        Node node = this.condition;
        // A null field on both sides counts as equal.
        if (node != null ? !node.equals(loopNode.condition) : loopNode.condition != null) {
            return false;
        }
        if (this.body == null) {
            return loopNode.body == null;
        }
        return this.body.equals(loopNode.body);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i1;
        if (this.condition == null) {
            i1 = 0;
        } else {
            int i2 = callIndex + 17;
            callIndexAlt = i2 % 128;
            i1 = this.condition.hashCode();
            if (i2 % 2 != 0) {
                // Always throws.
                int i3 = 37 / 0;
            }
        }
        // This is the 31*h(condition)+h(body) scheme, with null counted as 0. For example, hashes
        // 2 and 5 give 67.
        int i2 = i1 * 31;
        Node2 node2 = this.body;
        if (node2 != null) {
            i = node2.hashCode();
        } else {
            int i3 = callIndex + 113;
            callIndexAlt = i3 % 128;
            int i4 = i3 % 2;
        }
        return i2 + i;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char c, int i2, int i4) {
        char[] cArr;
        // The shared static counter makes the lock necessary. Each char is the cipherText char at
        // i2+counter XORed with counter*cipherKey XOR c.
        synchronized (CharDecoderState.lock) {
            cArr = new char[i4];
            CharDecoderState.counter = 0;
            while (CharDecoderState.counter < i4) {
                cArr[CharDecoderState.counter] = (char) (cipherText[CharDecoderState.counter + i2] ^ ((((long) CharDecoderState.counter) * cipherKey) ^ ((long) c)));
                CharDecoderState.counter++;
            }
        }
        return new String(cArr);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
