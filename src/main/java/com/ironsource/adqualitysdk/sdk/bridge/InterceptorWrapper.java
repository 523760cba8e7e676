package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

public class InterceptorWrapper extends Node2 {

    // Width of the substitution grid used by decode().
    private static char tableWidth = '\u0001';
    // Counters that drive the opaque branch checks below.
    private static int counter = 1;
    private static int shadowCounter;
    private static char[] cipherTable = {';'};
    private final Node handler;

    public InterceptorWrapper(Node handler) {
        this.handler = handler;
    }

    final Node getHandler() {
        int i = counter + 83;
        shadowCounter = i % 128;
        boolean z = !(i % 2 != 0);
        Node node = this.handler;
        if (!z) {
            // Called on null on purpose: the resulting exception is part of the flow checks.
            ((InterceptorWrapper) null).superHashCode();
        }
        return node;
    }

    @Override
    public Result evaluate(Environment callbackHandle, ScriptContext context) {
        int i = shadowCounter + 103;
        counter = i % 128;
        boolean z = i % 2 == 0;
        if ((this.handler != null ? '5' : '#') != '5') {
            return new Result(null);
        }
        Result run = this.handler.run(callbackHandle, context);
        int i2 = shadowCounter + 31;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? '%' : '\\') == '%') {
            int i3 = 22 / 0;
        }
        return run;
    }

    @Override
    public String toString() {
        int i = shadowCounter + 121;
        counter = i % 128;
        boolean z = i % 2 == 0;
        if (this.handler != null) {
            String string = this.handler + decode((Process.myTid() >> 22) + 1, "", (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 113)).intern();
            int i2 = counter + 105;
            shadowCounter = i2 % 128;
            boolean z2 = i2 % 2 != 0;
            return string;
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        return decode(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1, "", (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 113)).intern();
    }

    @Override
    public boolean equals(Object obj) {
        int i = counter + 39;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            ((InterceptorWrapper) null).superHashCode();
            if (this == obj) {
                int i2 = shadowCounter + 121;
                counter = i2 % 128;
                boolean z = i2 % 2 == 0;
                return true;
            }
        } else if (this == obj) {
            int i2 = shadowCounter + 121;
            counter = i2 % 128;
            boolean z = i2 % 2 == 0;
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            int i3 = counter + 109;
            shadowCounter = i3 % 128;
            boolean z = i3 % 2 == 0;
            return false;
        }
        InterceptorWrapper other = (InterceptorWrapper) obj;
        Node node = this.handler;
        if (node != null) {
            return node.equals(other.handler);
        }
        if (other.handler != null) {
            int i4 = shadowCounter + 105;
            counter = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 85 / 0;
                return false;
            }
            return false;
        }
        int i6 = shadowCounter + 7;
        counter = i6 % 128;
        return i6 % 2 != 0;
    }

    @Override
    public int hashCode() {
        int i = shadowCounter + 103;
        counter = i % 128;
        boolean z = i % 2 == 0;
        if ((this.handler != null ? 'S' : (char) 29) != 29) {
            int i2 = counter + 113;
            shadowCounter = i2 % 128;
            int i3 = 39;
            if (i2 % 2 != 0) {
                i3 = 75;
            }
            int hashCode = this.handler.hashCode();
            if (i3 == 39) {
                return hashCode;
            }
            int i4 = 82 / 0;
            return hashCode;
        }
        return 0;
    }

    // Decodes pairs of characters by substitution over cipherTable.
    private static String decode(int length, String str, byte offset) {
        String result;
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CryptoState.LOCK) {
            char[] table = cipherTable;
            char width = tableWidth;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (charArray[length] - offset);
            }
            if (length > 1) {
                CryptoState.loopIndex = 0;
                while (CryptoState.loopIndex < length) {
                    CryptoState.charA = charArray[CryptoState.loopIndex];
                    CryptoState.charB = charArray[CryptoState.loopIndex + 1];
                    if (CryptoState.charA == CryptoState.charB) {
                        out[CryptoState.loopIndex] = (char) (CryptoState.charA - offset);
                        out[CryptoState.loopIndex + 1] = (char) (CryptoState.charB - offset);
                    } else {
                        CryptoState.segmentLength = CryptoState.charA / width;
                        CryptoState.indexA = CryptoState.charA % width;
                        CryptoState.indexC = CryptoState.charB / width;
                        CryptoState.indexB = CryptoState.charB % width;
                        if (CryptoState.indexA == CryptoState.indexB) {
                            CryptoState.segmentLength = ((CryptoState.segmentLength + width) - 1) % width;
                            CryptoState.indexC = ((CryptoState.indexC + width) - 1) % width;
                            int first = (CryptoState.segmentLength * width) + CryptoState.indexA;
                            int second = (CryptoState.indexC * width) + CryptoState.indexB;
                            out[CryptoState.loopIndex] = table[first];
                            out[CryptoState.loopIndex + 1] = table[second];
                        } else if (CryptoState.segmentLength == CryptoState.indexC) {
                            CryptoState.indexA = ((CryptoState.indexA + width) - 1) % width;
                            CryptoState.indexB = ((CryptoState.indexB + width) - 1) % width;
                            int first = (CryptoState.segmentLength * width) + CryptoState.indexA;
                            int second = (CryptoState.indexC * width) + CryptoState.indexB;
                            out[CryptoState.loopIndex] = table[first];
                            out[CryptoState.loopIndex + 1] = table[second];
                        } else {
                            int first = (CryptoState.segmentLength * width) + CryptoState.indexB;
                            int second = (CryptoState.indexC * width) + CryptoState.indexA;
                            out[CryptoState.loopIndex] = table[first];
                            out[CryptoState.loopIndex + 1] = table[second];
                        }
                    }
                    CryptoState.loopIndex += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
