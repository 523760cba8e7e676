/*
 * Implements NetworkAdapter for the `MaioAds` class, supplying names, a package name, the class
 * reference and a new MaioInstance built from a decoded name and the caller's config. Its
 * decodeString follows the same steps as the one in IronSourceAdapter but slices this class's own
 * encodedChars table. It shares DecodeStateB.lock and DecodeStateB.index with that class, so
 * decoding in both classes is serialized on one lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapter implements NetworkAdapter {
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * Offsets in the params arrays refer to this table only.
     */
    private static char[] encodedChars = {};

    @Override
    public final String getName() {
        int i = branchCounter + 7;
        branchState = i % 128;
        int parity = i % 2;
        // getName decodes without reversal, while getPackageName decodes with it.
        String intern = decodeString("", new int[]{}, false).intern();
        int i2 = branchCounter + 61;
        branchState = i2 % 128;
        int parity2 = i2 % 2;
        return intern;
    }


    @Override
    public final String getPackageName() {
        int i = branchCounter + 31;
        branchState = i % 128;
        int parity = i % 2;
        String intern = decodeString("",
                new int[]{}, true).intern();
        int i2 = branchState + 125;
        branchCounter = i2 % 128;
        int parity2 = i2 % 2;
        return intern;
    }

    /**
     * The class literal needs `MaioAds` to be loadable when this runs.
     */
    @Override
    public final Class getClassRef() {
        int i = branchState + 91;
        branchCounter = i % 128;
        Class<MaioAds> cls;
        if ((i % 2 != 0 ? 2 : 63) != 2) {
            cls = MaioAds.class;
        } else {
            cls = MaioAds.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final Adapters.Pair2 getNamePair() {
        // Both entries of the pair are decoded with reversal.
        Adapters.Pair2 stringPair = new Adapters.Pair2(decodeString("", new int[]{},
                true).intern(), decodeString("", new int[]{}, true).intern());
        int i = branchState + 13;
        branchCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            try {
                int quotient = 73 / 0;
                return stringPair;
            } catch (Throwable th) {
                throw th;
            }
        }
        return stringPair;
    }

    @Override
    public final AdInstance createAdapter(AdConfig adConfig) {
        // Each call builds a new MaioInstance whose name is decoded without reversal.
        MaioInstance maioInstance = new MaioInstance(decodeString("", new int[]{}, false).intern(), adConfig);
        int i = branchState + 65;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 51 : 71) != 71) {
            try {
                ((MaioAdapter) null).superHashCode();
                return maioInstance;
            } catch (Throwable th) {
                throw th;
            }
        }
        return maioInstance;
    }

    // Rebuilds a string from the encoded character table: bit expansion, rotation, optional reversal and shift.
    private static String decodeString(String str, int[] params, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (DecodeStateB.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // Expansion runs only for a non-null str, whose bytes must then cover length. Each
                // char depends on the previous result, so one wrong char carries into all later
                // ones.
                if (bytes != null) {
                    char[] expanded = new char[length];
                    DecodeStateB.index = 0;
                    char previous = '\0';
                    while (DecodeStateB.index < length) {
                        if (bytes[DecodeStateB.index] == 1) {
                            expanded[DecodeStateB.index] = (char) ((chars[DecodeStateB.index] << 1) + 1 - previous);
                        } else {
                            expanded[DecodeStateB.index] = (char) ((chars[DecodeStateB.index] << 1) - previous);
                        }
                        previous = expanded[DecodeStateB.index];
                        DecodeStateB.index++;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Example: length 4 with rotation 1 turns "wxyz" into "xyzw"; a rotation of 0
                    // or less keeps the order.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < length) {
                        // Index k takes the char at length - k - 1, so "abc" becomes "cba".
                        reversed[DecodeStateB.index] = chars[length - DecodeStateB.index - 1];
                        DecodeStateB.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < length) {
                        // The shift comes after rotation and reversal, so it applies to final
                        // positions; a char below the shift wraps to a high 16-bit value.
                        chars[DecodeStateB.index] = (char) (chars[DecodeStateB.index] - params[2]);
                        DecodeStateB.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Same unchecked rethrow as above, so a checked encoding failure surfaces unwrapped.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
