package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.fyber.Fyber;

public final class AdapterInfoProvider implements NetworkAdapter {

    // Counters that drive the opaque branch checks below.
    private static int counter = 1;
    private static int shadowCounter;
    // Width of the substitution grid used by decode().
    private static char tableWidth = '\u0004';
    private static char[] cipherTable = {};

    @Override
    public final String getPackageName() {
        int i = shadowCounter + 65;
        counter = i % 128;
        boolean z = i % 2 == 0;
        String name = decode(TextUtils.getOffsetBefore("", 0) + 15, "", (byte) (84 - AndroidCharacter.getMirror('0'))).intern();
        int i2 = shadowCounter + 123;
        counter = i2 % 128;
        boolean z2 = i2 % 2 == 0;
        return name;
    }

    @Override
    public final Class getClassRef() {
        int i = counter + 15;
        shadowCounter = i % 128;
        boolean z = i % 2 == 0;
        Class<Fyber> cls = Fyber.class;
        int i2 = counter + 7;
        shadowCounter = i2 % 128;
        boolean z2 = i2 % 2 == 0;
        return cls;
    }

    @Override
    public final Adapters.Pair2 getNamePair() {
        Adapters.Pair2 pair = new Adapters.Pair2(decode(16 - View.MeasureSpec.getSize(0), "", (byte) (TextUtils.indexOf("", "", 0) + 106)).intern(), decode(ExpandableListView.getPackedPositionType(0L) + 3, "", (byte) (ImageFormat.getBitsPerPixel(0) + 116)).intern());
        int i = shadowCounter + 119;
        counter = i % 128;
        boolean z = i % 2 == 0;
        return pair;
    }

    @Override
    public final Adapter createAdapter(AdConfig environment) {
        FyberTypeResolver adapter = new FyberTypeResolver(decode(5 - KeyEvent.getDeadChar(0, 0), "", (byte) (26 - (Process.myPid() >> 22))).intern(), environment);
        int i = counter + 65;
        shadowCounter = i % 128;
        boolean z = i % 2 == 0;
        return adapter;
    }

    @Override
    public final String getName() {
        int i = shadowCounter + 45;
        counter = i % 128;
        boolean z = i % 2 == 0;
        int length = Process.getGidForName("") + 6;
        long uptimeMillis = SystemClock.uptimeMillis();
        String name = decode(length, "", (byte) (27 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern();
        int i2 = counter + 91;
        shadowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return name;
        }
        int i3 = 14 / 0;
        return name;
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
}
