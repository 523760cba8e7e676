package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.flurry.android.FlurryAgent;

public final class FlurryNames implements NetworkAdapter {
    private static int flowCounter;
    private static char cipherWidth = '\u0005';
    private static int flowSeed = 1;
    private static char[] cipherTable = {};

    @Override
    public final String getPackageName() {
        int i = flowSeed + 111;
        flowCounter = i % 128;
        int i2;
        int i3;
        if ((i % 2 != 0 ? 32 : 77) != 77) {
            i2 = 120 - KeyEvent.getDeadChar(1, 1);
            i3 = 113 - (ViewConfiguration.getScrollBarSize() + 47);
        } else {
            i2 = KeyEvent.getDeadChar(0, 0) + 30;
            i3 = (ViewConfiguration.getScrollBarSize() >> 8) + 122;
        }
        String decoded = decode(i2, "", (byte) i3).intern();
        int i4 = flowCounter + 43;
        flowSeed = i4 % 128;
        int i5 = i4 % 2;
        return decoded;
    }

    @Override
    public final Class getClassRef() {
        int i = flowSeed + 61;
        flowCounter = i % 128;
        int i1 = i % 2;
        Class<FlurryAgent> cls = FlurryAgent.class;
        int i2 = flowCounter + 19;
        flowSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return cls;
        }
        try {
            ((FlurryNames) null).superHashCode();
            return cls;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Adapters.Pair2 getNamePair() {
        Adapters.Pair2 pair = new Adapters.Pair2(decode(16 - (byte) KeyEvent.getModifierMetaStateMask(), "",
                (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 49)).intern(),
                decode(3 - ExpandableListView.getPackedPositionGroup(0L), "",
                        (byte) (KeyEvent.getDeadChar(0, 0) + 122)).intern());
        int i3 = flowCounter + 23;
        flowSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 27 : 14) != 27) {
            return pair;
        }
        try {
            int length = ((Object[]) null).length;
            return pair;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Adapter createAdapter(AdConfig sdkEnvironment) {
        FlurryAdapter flurryAdapter = new FlurryAdapter(decode(KeyEvent.getDeadChar(0, 0) + 6, "",
                (byte) (107 - View.resolveSize(0, 0))).intern(), sdkEnvironment);
        int i2 = flowCounter + 57;
        flowSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            return flurryAdapter;
        }
        try {
            ((FlurryNames) null).superHashCode();
            return flurryAdapter;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getName() {
        int i3 = flowCounter + 111;
        flowSeed = i3 % 128;
        int i5 = i3 % 2;
        String decoded = decode(5 - TextUtils.lastIndexOf("", '0', 0), "",
                (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 107)).intern();
        int i4 = flowSeed + 97;
        flowCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 48 : 95) != 48) {
            return decoded;
        }
        try {
            int i6 = 26 / 0;
            return decoded;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes pairs of characters by substitution over a grid of cipherWidth columns in cipherTable.
    private static String decode(int size, String data, byte key) {
        int i = size;
        char[] charArray = data != null ? data.toCharArray() : null;
        String decode;
        synchronized (CharState.LOCK) {
            char[] table = cipherTable;
            char shift = cipherWidth;
            char[] result = new char[i];
            if (i % 2 != 0) {
                i--;
                result[i] = (char) (charArray[i] - key);
            }
            if (i > 1) {
                CharState.position = 0;
                while (CharState.position < i) {
                    CharState.charA = charArray[CharState.position];
                    CharState.charB = charArray[CharState.position + 1];
                    if (CharState.charA == CharState.charB) {
                        result[CharState.position] = (char) (CharState.charA - key);
                        result[CharState.position + 1] = (char) (CharState.charB - key);
                    } else {
                        CharState.segmentLength = CharState.charA / shift;
                        CharState.indexA = CharState.charA % shift;
                        CharState.indexC = CharState.charB / shift;
                        CharState.indexB = CharState.charB % shift;
                        if (CharState.indexA == CharState.indexB) {
                            CharState.segmentLength = ((CharState.segmentLength + shift) - 1) % shift;
                            CharState.indexC = ((CharState.indexC + shift) - 1) % shift;
                            int i3 = (CharState.segmentLength * shift) + CharState.indexA;
                            int i4 = (CharState.indexC * shift) + CharState.indexB;
                            result[CharState.position] = table[i3];
                            result[CharState.position + 1] = table[i4];
                        } else {
                            if (CharState.segmentLength == CharState.indexC) {
                                CharState.indexA = ((CharState.indexA + shift) - 1) % shift;
                                CharState.indexB = ((CharState.indexB + shift) - 1) % shift;
                                int i3 = (CharState.segmentLength * shift) + CharState.indexA;
                                int i5 = (CharState.indexC * shift) + CharState.indexB;
                                result[CharState.position] = table[i3];
                                result[CharState.position + 1] = table[i5];
                            } else {
                                int i3 = (CharState.segmentLength * shift) + CharState.indexB;
                                int i6 = (CharState.indexC * shift) + CharState.indexA;
                                result[CharState.position] = table[i3];
                                result[CharState.position + 1] = table[i6];
                            }
                        }
                    }
                    CharState.position += 2;
                }
            }
            decode = new String(result);
        }
        return decode;
    }

    // Invoked on a null reference in opaque branches, so it always throws there.
    private int superHashCode() {
        return super.hashCode();
    }
}
