/*
 * Holds InneractiveNames, the NetworkAdapter for the InneractiveAdManager SDK. Its strings come
 * from decode, which copies a slice of cipherTable and transforms it, with an optional reversal.
 * createAdapter calls isInneractiveAvailable to choose between a full InneractiveAdapter and an
 * InneractiveBaseAdapter. The static counters flowSeed and flowCounter are stepped mod 128 on each
 * call, and their parity picks between a direct return and a throwing path, so call order affects
 * which path runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;

public final class NetworkNames {

    /**
     * All state is static, so every instance shares the same counters and table.
     */
    public static final class InneractiveNames implements NetworkAdapter {
        /**
         * Every method steps these counters, and each update keeps them in 0..127.
         */
        private static int flowCounter;
        private static int flowSeed = 1;
        private static char[] cipherTable = {};

        @Override
        public final String getPackageName() {
            int i = flowSeed + 47;
            flowCounter = i % 128;
            int i1 = i % 2;
            String intern = decode("", new int[]{}, false).intern();
            int i2 = flowCounter + 67;
            flowSeed = i2 % 128;
            // An even sum enters the try block with the null-array read. An odd sum returns intern
            // directly.
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return intern;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return intern;
        }

        @Override
        public final Class getClassRef() {
            int i = flowSeed + 9;
            flowCounter = i % 128;
            Class<InneractiveAdManager> cls;
            // For an odd sum, the class is assigned and then the division by zero throws. An even
            // sum only assigns it.
            if ((i % 2 != 0 ? 81 : 98) != 98) {
                cls = InneractiveAdManager.class;
                try {
                    int i1 = 94 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                cls = InneractiveAdManager.class;
            }
            return cls;
        }

        @Override
        public final Adapters.Pair2 getNamePair() {
            // The second half passes z as true, so decode reverses its slice before the
            // subtraction step.
            Adapters.Pair2 pair = new Adapters.Pair2(decode("", new int[]{}, false).intern(),
                    decode("", new int[]{}, true).intern());
            int i = flowSeed + 3;
            flowCounter = i % 128;
            int i1 = i % 2;
            return pair;
        }

        @Override
        public final Adapter createAdapter(AdConfig sdkEnvironment) {
            int i = flowSeed + 75;
            flowCounter = i % 128;
            boolean available;
            // Both branches call isInneractiveAvailable first. The odd branch then calls
            // superHashCode on null, which throws NullPointerException.
            if ((i % 2 != 0 ? 37 : 8) != 8) {
                available = isInneractiveAvailable();
                try {
                    ((InneractiveNames) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                available = isInneractiveAvailable();
            }
            // When the check fails, a base adapter is returned and the counter update below is
            // skipped.
            if (!available) {
                return new InneractiveAdapters.InneractiveBaseAdapter(decode("", new int[]{}, false).intern(), sdkEnvironment);
            }
            InneractiveAdapters.InneractiveAdapter inneractiveAdapter =
                    new InneractiveAdapters.InneractiveAdapter(decode("", new int[]{}, false).intern(), sdkEnvironment);
            int i1 = flowSeed + 91;
            flowCounter = i1 % 128;
            // An even sum returns the adapter. An odd sum reaches the null superHashCode call.
            if ((i1 % 2 != 0 ? 81 : 93) != 81) {
                return inneractiveAdapter;
            }
            try {
                ((InneractiveNames) null).superHashCode();
                return inneractiveAdapter;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getName() {
            int i2 = flowCounter + 65;
            flowSeed = i2 % 128;
            // The parity of i2 picks the reverse flag: an odd sum decodes without reversal, an
            // even sum with it.
            return ((i2 % 2 == 0 ? 85 : 44) != 85
                    ? decode("", new int[]{}, false)
                    : decode("", new int[]{}, true))
                    .intern();
        }

        private static boolean isInneractiveAvailable() {
            int i = flowCounter + 79;
            flowSeed = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            try {
                // An even i1 calls Prode.isActive() and then divides by zero. The resulting
                // ArithmeticException is caught below and yields false.
                if ((i1 == 0 ? 18 : 20) != 20) {
                    boolean active = Prode.isActive();
                    int i3 = 48 / 0;
                    if (!active) {
                        Class.forName(decode("", new int[]{}, true).intern());
                        return true;
                    }
                } else if ((Prode.isActive() ? 3 : 85) != 3) {
                    Class.forName(decode("", new int[]{}, true).intern());
                    return true;
                }
            } catch (Throwable th) {
                return false;
            }
            // This is reached only when Prode is active on the odd branch, so availability rests
            // on the listener class below.
            int i3 = flowCounter + 33;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
            try {
                // Resolving this class literal needs the class at run time. A NoClassDefFoundError
                // is caught here and returns false.
                Class<?> listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
            } catch (Throwable th) {
                return false;
            }
            int i5 = flowSeed + 121;
            flowCounter = i5 % 128;
            // Because i2 is 0, an even sum returns true. An odd sum reaches the null superHashCode
            // call, and its exception is rethrown rather than turned into false.
            if ((i5 % 2 != 0 ? 1 : i2) != 1) {
                return true;
            }
            try {
                ((InneractiveNames) null).superHashCode();
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes a slice of cipherTable given by offset, length, shift and rotation in iArr.
        private static String decode(String str, int[] iArr, boolean z) {
            try {
                String decode;
                String str2 = str;
                // A non-null str supplies one flag byte per character for the doubling step below.
                // When str is null, that step is skipped.
                byte[] bytes = str2 != null ? str2.getBytes("") : null;
                // ByteCipherState.index is a shared static, so the whole transform runs under its
                // lock.
                synchronized (ByteCipherState.lock) {
                    // iArr[0] is the start offset in cipherTable and iArr[1] the slice length. The
                    // slice must fit within the table, or arraycopy throws.
                    char[] cArr = new char[iArr[1]];
                    System.arraycopy(cipherTable, iArr[0], cArr, 0, iArr[1]);
                    if (bytes != null) {
                        char[] cArr2 = new char[iArr[1]];
                        char c = 0;
                        // Each output char is twice the table char, plus 1 when its flag byte is
                        // 1, minus the previous output char. Example: chars 5 then 7 with flags 1
                        // and 0 give 11, then 14 - 11 = 3.
                        for (ByteCipherState.index = 0; ByteCipherState.index < iArr[1]; ++ByteCipherState.index) {
                            if (bytes[ByteCipherState.index] == 1) {
                                cArr2[ByteCipherState.index] = (char) ((cArr[ByteCipherState.index] << 1) + 1 - c);
                            } else {
                                cArr2[ByteCipherState.index] = (char) ((cArr[ByteCipherState.index] << 1) - c);
                            }
                            c = cArr2[ByteCipherState.index];
                        }
                        cArr = cArr2;
                    }
                    // The slice is rotated left by iArr[3], moving the first iArr[3] chars to the
                    // end. Example: length 5 with rotation 2 turns abcde into cdeab.
                    if (iArr[3] > 0) {
                        char[] cArr3 = new char[iArr[1]];
                        System.arraycopy(cArr, 0, cArr3, 0, cArr3.length);
                        System.arraycopy(cArr3, 0, cArr, iArr[1] - iArr[3], iArr[3]);
                        System.arraycopy(cArr3, iArr[3], cArr, 0, (iArr[1] - iArr[3]));
                    }
                    // Reversal happens after the rotation, so swapping the order of these two
                    // steps would change the output.
                    if (z) {
                        char[] cArr4 = new char[iArr[1]];
                        ByteCipherState.index = 0;
                        while (ByteCipherState.index < iArr[1]) {
                            cArr4[ByteCipherState.index] = cArr[(iArr[1] - ByteCipherState.index) - 1];
                            ByteCipherState.index++;
                        }
                        cArr = cArr4;
                    }
                    // iArr[2] is subtracted from every char as the last step. A zero or negative
                    // value skips this step.
                    if (iArr[2] > 0) {
                        for (ByteCipherState.index = 0; ByteCipherState.index < iArr[1]; ByteCipherState.index++) {
                            cArr[ByteCipherState.index] = (char) (cArr[ByteCipherState.index] - iArr[2]);
                        }
                    }
                    decode = new String(cArr);
                }
                return decode;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because T is erased, the unchecked cast throws the original throwable without
            // requiring a throws clause on decode.
            throw (T) thrown;
        }

        // Invoked on a null reference in opaque branches, so it always throws there.
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
