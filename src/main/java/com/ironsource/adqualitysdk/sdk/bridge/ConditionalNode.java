package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalNode extends Node2 {

    private static int callIndex = 1;
    private static char xorKey = '\u366c';
    private static int callIndexAlt;
    private static long cipherKey;
    private static int cipherState;

    private Node condition;
    private Node2 whenTrue;
    private Node2 whenFalse;

    public ConditionalNode(Node condition, Node2 whenTrue, Node2 whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Result evaluate(Environment environment, ScriptContext context) {
        int i = callIndexAlt + 55;
        callIndex = i % 128;
        int i1 = i % 2;
        if (condition.run(environment, context).isTrue()) {
            int i2 = callIndex + 15;
            callIndexAlt = i2 % 128;
            int i3 = i2 % 2;
            return whenTrue.evaluate(environment, context);
        }
        return whenFalse != null ? whenFalse.evaluate(environment, context) : new Result(false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("", "\u0000\u0000\u0000\u0000", KeyEvent.normalizeMetaState(0), (char) (TextUtils.indexOf("", "", 0) + 53578), "").intern());
        sb.append(this.condition);
        int i = -920200116 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        sb.append(decodeString("", "\u0000\u0000\u0000\u0000", i, (char) (55826 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), "").intern());
        if (this.whenTrue instanceof ChainNode) {
            int i1 = callIndexAlt + 105;
            callIndex = i1 % 128;
            int i2;
            int i3;
            if (i1 % 2 == 0) {
                i2 = 371875581 >>> KeyEvent.getDeadChar(1, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                i3 = (scrollFriction > 1.0f ? 1 : (scrollFriction == 1.0f ? 0 : -1)) + 19146;
            } else {
                i2 = 371875581 - KeyEvent.getDeadChar(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                i3 = 27638 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
            }
            sb.append(decodeString("", "\u0000\u0000\u0000\u0000", i2, (char) i3, "").intern());
        } else {
            sb.append(decodeString("", "\u0000\u0000\u0000\u0000", -1302573753 - AndroidCharacter.getMirror('0'), (char) (7942 + View.MeasureSpec.makeMeasureSpec(0, 0)), "").intern());
        }
        sb.append(this.whenTrue);
        Node2 node2 = this.whenFalse;
        if (!(node2 == null)) {
            int i1 = callIndex + 1;
            callIndexAlt = i1 % 128;
            int i2 = i1 % 2;
            if (node2 instanceof ChainNode) {
                int i3 = callIndex + 9;
                callIndexAlt = i3 % 128;
                int i4;
                int i5;
                if (i3 % 2 != 0) {
                    // Always throws: the key code of an empty string is 0.
                    i4 = 371875581 / KeyEvent.keyCodeFromString("");
                    i5 = 19768 << TextUtils.indexOf("", '>', 1);
                } else {
                    i4 = 371875581 - KeyEvent.keyCodeFromString("");
                    i5 = 27636 - TextUtils.indexOf("", '0', 0);
                }
                sb.append(decodeString("", "\u0000\u0000\u0000\u0000", i4, (char) i5, "").intern());
            } else {
                sb.append(decodeString("", "\u0000\u0000\u0000\u0000", -1302573801 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (7942 - Color.alpha(0)), "").intern());
                int i3 = callIndex + 37;
                callIndexAlt = i3 % 128;
                int i4 = i3 % 2;
            }
            float minVolume = AudioTrack.getMinVolume();
            sb.append(decodeString("", "\u0000\u0000\u0000\u0000", minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1), (char) (19974 - TextUtils.lastIndexOf("", '0', 0)), "").intern());
            if (this.whenFalse instanceof ChainNode) {
                int i3 = callIndexAlt + 61;
                callIndex = i3 % 128;
                int i4;
                int i5;
                if (i3 % 2 == 0) {
                    i4 = TextUtils.indexOf("", 'G', 1, 1) * 371875582;
                    i5 = 13953 >> ExpandableListView.getPackedPositionChild(1L);
                } else {
                    i4 = TextUtils.indexOf("", '0', 0, 0) + 371875582;
                    i5 = ExpandableListView.getPackedPositionChild(0L) + 27638;
                }
                sb.append(decodeString("", "\u0000\u0000\u0000\u0000", i4, (char) i5, "").intern());
            } else {
                sb.append(decodeString("", "\u0000\u0000\u0000\u0000", View.resolveSize(0, 0) - 1302573801, (char) (TextUtils.getOffsetAfter("", 0) + 7942), "").intern());
            }
            sb.append(this.whenFalse);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if ((this == obj ? (char) 5 : 'b') != 5) {
            if (obj != null && getClass() == obj.getClass()) {
                ConditionalNode conditionalNode = (ConditionalNode) obj;
                Node node = this.condition;
                if (!(node == null)) {
                    int i = callIndex + 121;
                    callIndexAlt = i % 128;
                    if (i % 2 != 0) {
                        boolean equal = node.equals(conditionalNode.condition);
                        // Always throws.
                        int length = ((Object[]) null).length;
                        if (!equal) {
                            int i2 = callIndexAlt + 113;
                            callIndex = i2 % 128;
                            int i3 = i2 % 2;
                            return false;
                        }
                    } else if (!node.equals(conditionalNode.condition)) {
                        int i2 = callIndexAlt + 113;
                        callIndex = i2 % 128;
                        int i3 = i2 % 2;
                        return false;
                    }
                } else if (conditionalNode.condition != null) {
                    return false;
                }
                Node2 node2 = this.whenTrue;
                Node2 node22 = conditionalNode.whenTrue;
                if (!(node2 != null ? node2.equals(node22) : node22 == null)) {
                    int i4 = callIndex + 115;
                    callIndexAlt = i4 % 128;
                    int i5 = i4 % 2;
                    return false;
                }
                Node2 node23 = this.whenFalse;
                if (node23 != null) {
                    return node23.equals(conditionalNode.whenFalse);
                }
                if (conditionalNode.whenFalse == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = callIndex + 95;
        callIndexAlt = i % 128;
        int i1 = i % 2;
        Node node = this.condition;
        int hashCode;
        if (node == null) {
            hashCode = 0;
        } else {
            int i2 = callIndexAlt + 5;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
            hashCode = node.hashCode();
        }
        int i3 = hashCode * 31;
        Node2 node2 = this.whenTrue;
        int i4 = (i3 + (node2 != null ? node2.hashCode() : 0)) * 31;
        Node2 node22 = this.whenFalse;
        int hashCode3 = i4 + (node22 != null ? node22.hashCode() : 0);
        int i5 = callIndex + 45;
        callIndexAlt = i5 % 128;
        if (i5 % 2 != 0) {
            // Always throws.
            int i6 = 63 / 0;
        }
        return hashCode3;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, String str2, int i, char c, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] cloneArray = charArray.clone();
            char[] cloneArray2 = charArray2.clone();
            cloneArray[0] = (char) (cloneArray[0] ^ c);
            cloneArray2[2] = (char) (i + cloneArray2[2]);
            int length = charArray3.length;
            char[] cArr = new char[length];
            CipherState.position = 0;
            while (CipherState.position < length) {
                int i2 = (CipherState.position + 2) % 4;
                int i3 = (CipherState.position + 3) % 4;
                CipherState.lastChar = (char) (((cloneArray[CipherState.position % 4] * 32718) + cloneArray2[i2]) % 65535);
                cloneArray2[i3] = (char) (((cloneArray[i3] * 32718) + cloneArray2[i2]) / 65535);
                cloneArray[i3] = CipherState.lastChar;
                int i4 = CipherState.position;
                cArr[i4] = (char) ((((cloneArray[i3] ^ charArray3[CipherState.position]) ^ cipherKey) ^ cipherState) ^ xorKey);
                CipherState.position++;
            }
            return new String(cArr);
        }
    }
}
