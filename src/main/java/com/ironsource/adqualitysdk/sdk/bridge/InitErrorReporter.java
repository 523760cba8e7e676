/*
 * Turns the two verifier failures, a timeout and a missing network, into onInitFailed calls on the
 * owning task's manager. Each call passes the matching ISAdQualityInitError and a message that
 * transformChars builds from the class's char table. transformChars copies a slice of that table
 * and then applies its steps in a fixed order: a seed-driven unpacking step, a rotation, an
 * optional reversal and a subtracted shift. All of this runs under ByteCipherState.LOCK, because
 * its loop index is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitErrorReporter implements AppSettings.VerifierCallback {
    private static int checkCounter;
    private static int checkState = 1;
    private static char[] encodedChars = {};
    private InitTask owner;

    InitErrorReporter(InitTask task) {
        this.owner = task;
    }

    @Override
    public final void onTimeout() {
        int step = checkCounter + 9;
        checkState = step % 128;
        int parity = step % 2;
        this.owner.manager.onInitFailed(ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, transformChars(new int[]{0, 0, 0, 0}, true, null).intern());
        int nextStep = checkCounter + 9;
        checkState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 39 : 58) != 58) {
            try {
                int quotient = 73 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onNoNetwork() {
        int step = checkState + 51;
        checkCounter = step % 128;
        int branch = step % 2 != 0 ? 4 : 31;
        AdQualityManager sdkController = this.owner.manager;
        ISAdQualityInitError iSAdQualityInitError;
        String message;
        // Both branches report NO_NETWORK_CONNECTION and differ only in whether transformChars
        // reverses the characters.
        if (branch != 4) {
            iSAdQualityInitError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = transformChars(new int[]{0, 0, 0, 0}, false, null);
        } else {
            iSAdQualityInitError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = transformChars(new int[]{0, 0, 0, 0}, true, null);
        }
        sdkController.onInitFailed(iSAdQualityInitError, message.intern());
        int nextStep = checkState + 123;
        checkCounter = nextStep % 128;
        int parity = nextStep % 2;
    }

    // Decodes an obfuscated string constant from the encoded character table.
    private static String transformChars(int[] dict, boolean reverse, String seed) {
        try {
            byte[] bytes = seed != null ? seed.getBytes("") : null;
            String result;
            synchronized (ByteCipherState.LOCK) {
                // dict holds, in order, the start offset into encodedChars, the length, a shift
                // and a rotation count, and start plus length must fit inside the table or
                // arraycopy throws.
                int start = dict[0];
                int length = dict[1];
                int shift = dict[2];
                int rotation = dict[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ByteCipherState.index = 0;
                    char previous = 0;
                    while (ByteCipherState.index < length) {
                        if (bytes[ByteCipherState.index] == 1) {
                            // Each output char is twice the stored char, plus one where the seed
                            // byte is 1, minus the previous output; for example, a stored 5 with
                            // flag 1 after a previous 3 gives 10 + 1 - 3 = 8.
                            decoded[ByteCipherState.index] = (char) (((chars[ByteCipherState.index] << 1) + 1) - previous);
                        } else {
                            decoded[ByteCipherState.index] = (char) ((chars[ByteCipherState.index] << 1) - previous);
                        }
                        previous = decoded[ByteCipherState.index];
                        ByteCipherState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, the chars at
                // indexes 2..4 move to the front and the first two move to the end, and a rotation
                // above length makes arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        reversed[ByteCipherState.index] = chars[(length - ByteCipherState.index) - 1];
                        ByteCipherState.index++;
                    }
                    chars = reversed;
                }
                // The shift is read again from dict[2] and subtracted from every char, after any
                // rotation and reversal.
                if (shift > 0) {
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        chars[ByteCipherState.index] = (char) (chars[ByteCipherState.index] - dict[2]);
                        ByteCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including the UnsupportedEncodingException that getBytes can throw, is
            // rethrown unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
