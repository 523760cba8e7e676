/*
 * Pairs a text with an integer offset. Instances come only from create, because the constructor is
 * private, and create returns null while AdQualityManager reports the feature disabled. toString
 * joins the text, a separator built by decodeString, and the offset. decodeString builds each
 * character from the previous one using a table entry, a delta and a key. Most methods also
 * advance the static counters stateA and stateB.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class KeyedString {
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * shortTable is read only when byteTable is null. Since byteTable is set, decoding uses the
     * byte path.
     */
    private static short[] shortTable;
    private static int baseOffset = 13;
    /**
     * keyA is added to every table index. keyB is added to the seed to form the first decoded
     * character.
     */
    private static int keyA = -1469678574;
    private static int keyB = 137565646;
    private static byte[] byteTable = {0};
    private String text;
    private int offset;

    /**
     * The enabled check comes before construction, so no instance is created while the manager is
     * disabled.
     */
    public static KeyedString create(String text, int offset) {
        int next = stateB + 23;
        stateA = next % 128;
        if ((next % 2 != 0 ? 50 : 53) != 50) {
            if (!AdQualityManager.getInstance().isEnabled()) {
                return null;
            }
        } else {
            boolean enabled = AdQualityManager.getInstance().isEnabled();
            try {
                int trap = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!enabled) {
                return null;
            }
        }
        KeyedString keyedString = new KeyedString(text, offset);
        int after = stateB + 9;
        stateA = after % 128;
        int parity = after % 2;
        return keyedString;
    }

    private KeyedString(String text, int offset) {
        this.text = text;
        this.offset = offset;
    }

    /**
     * Returns the offset passed to create.
     */
    public final int getOffset() {
        int next = stateB + 93;
        stateA = next % 128;
        int parity = next % 2;
        int value = this.offset;
        int after = stateB + 9;
        stateA = after % 128;
        if ((after % 2 != 0 ? 83 : 94) != 94) {
            try {
                ((KeyedString) null).baseHashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // The separator between text and offset is produced by decodeString. The framework calls
        // only compute its fixed arguments.
        String result = new StringBuilder().append(this.text)
                .append(decodeString(KeyEvent.getDeadChar(0, 0) + 1469678574, -137565540 - AndroidCharacter.getMirror('0'),
                (byte) TextUtils.getCapsMode("", 0, 0), (short) (ViewConfiguration.getTouchSlop() >> 8),
                -12 - ExpandableListView.getPackedPositionType(0L)).intern()).append(this.offset).toString();
        int next = stateA + 91;
        stateB = next % 128;
        int parity = next % 2;
        return result;
    }

    // Decodes an obfuscated string constant by chaining each character onto the previous one.
    private static String decodeString(int start, int seed, byte key, short delta, int length) {
        String result;
        synchronized (CharChainState.lock) {
            StringBuilder builder = new StringBuilder();
            // The character count is length plus baseOffset; for example, length 2 gives 15
            // characters. A total of exactly -1 means the count is read from the table at start +
            // keyA instead.
            int total = length + baseOffset;
            int fromTable;
            if (total == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    total = (byte) (byteTable[keyA + start] + baseOffset);
                } else {
                    total = (short) (shortTable[keyA + start] + baseOffset);
                }
            }
            // A total of zero or less produces an empty string. Otherwise the first character is
            // seed + keyB, and the table position starts at start + total - 2 + keyA (plus one
            // when the count came from the table) and moves backward.
            if (total > 0) {
                CharChainState.position = start + total - 2 + keyA + (fromTable != 0 ? 1 : 0);
                CharChainState.key = key;
                CharChainState.current = (char) (seed + keyB);
                builder.append(CharChainState.current);
                CharChainState.previous = CharChainState.current;
                CharChainState.count = 1;
                while (CharChainState.count < total) {
                    if (byteTable != null) {
                        byte code = byteTable[CharChainState.position--];
                        // Each next character is previous + ((code + delta) as byte, XOR key). For
                        // example, previous 'a' (97) with code + delta = 3 and key 1 gives 97 + 2,
                        // which is 'c'.
                        CharChainState.current = (char) (CharChainState.previous + ((byte) (code + delta) ^ CharChainState.key));
                    } else {
                        short code = shortTable[CharChainState.position--];
                        CharChainState.current = (char) (CharChainState.previous + ((short) (code + delta) ^ CharChainState.key));
                    }
                    builder.append(CharChainState.current);
                    CharChainState.previous = CharChainState.current;
                    CharChainState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns the identity-based hash from Object, bypassing any override in this class.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
