/*
 * Implements NetworkAdapter for the `IronSource` class, returning decoded names, a package name
 * and the class reference, and choosing which instance type to create. createAdapter asks
 * isSdkPresent, which tries to load a decoded class name. It builds a DirectAdapter when that
 * lookup succeeds and a ProxyAdapter otherwise. All strings come from decodeString, which slices
 * encodedChars by the offset and length in its params array. It then undoes bit expansion,
 * rotation, reversal and a character shift in that fixed order, holding DecodeStateB.lock because
 * its loops keep their index in a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceAdapter implements NetworkAdapter {
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * Table that every decodeString call slices; each string is stored as a run of chars at its
     * own offset.
     */
    private static char[] encodedChars = {};

    @Override
    public final Adapters.Pair2 getNamePair() {
        // The first entry of the pair skips the reversal step and the second applies it.
        Adapters.Pair2 stringPair = new Adapters.Pair2(decodeString("",
                new int[]{}, false).intern(), decodeString("", new int[]{}, true).intern());
        int i = branchCounter + 27;
        branchState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            return stringPair;
        }
        try {
            int length = ((Object[]) null).length;
            return stringPair;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getName() {
        int i = branchCounter + 13;
        branchState = i % 128;
        // Counter parity picks the reverse flag: an even sum gives 27 and decodes without
        // reversal, while an odd sum decodes with it.
        String intern = ((i % 2 == 0 ? 27 : 25) != 27
                ? decodeString("", new int[]{}, true)
                : decodeString("", new int[]{}, false)).intern();
        int i2 = branchState + 97;
        branchCounter = i2 % 128;
        int parity = i2 % 2;
        return intern;
    }


    @Override
    public final String getPackageName() {
        int i = branchState + 111;
        branchCounter = i % 128;
        int parity = i % 2;
        String intern = decodeString("",
                new int[]{}, true).intern();
        int i2 = branchCounter + 51;
        branchState = i2 % 128;
        int parity2 = i2 % 2;
        return intern;
    }

    /**
     * Needs `IronSource` to be loadable, since the class literal is resolved when this method
     * runs.
     */
    @Override
    public final Class getClassRef() {
        int i = branchCounter + 109;
        branchState = i % 128;
        if ((i % 2 == 0 ? 40 : 81) != 81) {
            try {
                ((IronSourceAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return IronSource.class;
    }

    @Override
    public final AdInstance createAdapter(AdConfig adConfig) {
        int i = branchCounter + 79;
        branchState = i % 128;
        int parity = i % 2;
        // Both branches pass the same kind of decoded name and the same config; only the adapter
        // class differs.
        if (isSdkPresent()) {
            return new IronSourceInstances.DirectAdapter(decodeString("", new int[]{}, true)
                    .intern(), adConfig);
        }
        IronSourceInstances.ProxyAdapter proxyAdapter = new IronSourceInstances.ProxyAdapter(decodeString("", new int[]{}, true)
                .intern(), adConfig);
        int i2 = branchState + 91;
        branchCounter = i2 % 128;
        int parity2 = i2 % 2;
        return proxyAdapter;
    }

    // Rebuilds a string from the encoded character table: bit expansion, rotation, optional reversal and shift.
    private static String decodeString(String str, int[] params, boolean reverse) {
        try {
            // The checked exception that getBytes(String) declares is why the body sits in a try,
            // and rethrow passes any failure on unchanged.
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (DecodeStateB.lock) {
                // params must hold at least four ints. Offset and length select the slice,
                // rotation moves the first chars to the end, and shift is subtracted from every
                // char last.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // A negative length already throws at the array allocation, and arraycopy throws
                // if offset plus length runs past encodedChars.
                System.arraycopy(source, offset, chars, 0, length);
                if (bytes != null) {
                    char[] expanded = new char[length];
                    DecodeStateB.index = 0;
                    char previous = '\0';
                    while (DecodeStateB.index < length) {
                        // Each output char is twice the table char, plus 1 where the matching byte
                        // is 1, minus the previous output char. Example: chars {3, 5} with bytes
                        // {1, 0} give 6 + 1 - 0 = 7, then 10 - 7 = 3.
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
                    // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab"; a
                    // rotation above length makes split negative and arraycopy throws.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < length) {
                        reversed[DecodeStateB.index] = chars[length - DecodeStateB.index - 1];
                        DecodeStateB.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeStateB.index = 0;
                    while (DecodeStateB.index < length) {
                        // Reads params[2] again, the same value as shift; a char below the shift
                        // wraps, because the cast keeps 16 bits.
                        chars[DecodeStateB.index] = (char) (chars[DecodeStateB.index] - params[2]);
                        DecodeStateB.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // An unchecked generic cast lets a checked Throwable leave without a throws clause;
            // the return type only lets the call stand in a throw statement.
            throw rethrow(thrown);
        }
    }

    private static boolean isSdkPresent() {
        int i = branchCounter + 67;
        branchState = i % 128;
        int parity = i % 2;
        try {
            // When Prode.check() returns true, the lookup is skipped and the method reports the
            // SDK as present.
            if ((Prode.check() ? 0 : 1) == 1) {
                // Class.forName throws when the class cannot be found or initialized, and the
                // catch turns that, or any failure in Prode.check(), into false.
                Class.forName(decodeString("",
                        new int[]{}, true).intern());
                return true;
            }
        } catch (Throwable th) {
            return false;
        }
        int i2 = branchState + 83;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 82 : 51) != 51) {
            try {
                ((IronSourceAdapter) null).superHashCode();
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }
        return true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
