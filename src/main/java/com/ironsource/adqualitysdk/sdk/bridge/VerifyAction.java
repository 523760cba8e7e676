/*
 * An action that checks the entry string it was given with AppSettings.matches and, when that call
 * returns false, tells the owning task's manager to complete verification. The name it checks
 * under comes from decodeString, which reads encodedBytes, or encodedShorts when encodedBytes is
 * null. The arguments for decodeString are computed at run time from platform calls on empty
 * inputs. decodeString keeps its working state in DecodeBuffer's static fields, so it holds
 * DecodeBuffer.lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;

final class VerifyAction implements Action {
    private static short[] encodedShorts;
    private static int checkState = 1;
    private static int checkCounter;
    private static int lengthOffset = 1;
    private static int charBase = 813698984;
    private static int indexOffset = -1991897129;
    private static byte[] encodedBytes = {};
    private InitTask block;
    private String entry;

    VerifyAction(InitTask task, String str) {
        this.block = task;
        this.entry = str;
    }

    @Override
    public final void run() {
        int step = checkCounter + 79;
        checkState = step % 128;
        int parity = step % 2;
        AppSettings inStance = AppSettings.getInstance();
        byte keyCodeFromString = (byte) KeyEvent.keyCodeFromString("");
        short gidForName = (short) (-54 - android.os.Process.getGidForName(""));
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so startIndex is 1991897129, and indexOffset +
        // startIndex comes to 0, the first table slot.
        int startIndex = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 1991897129;
        int fallback = 0;
        int firstChar = -813698869 - TextUtils.indexOf("", "", 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A false result from matches maps to 0, so completeVerification runs only in that case;
        // the length argument is 6 minus the sign of the CPU time, which gives 5 for a positive
        // time.
        if ((!inStance.matches(decodeString(keyCodeFromString, gidForName, startIndex, firstChar, 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), this.entry) ? 0 : 1) == 0) {
            int nextStep = checkCounter + 29;
            checkState = nextStep % 128;
            int shouldFail = nextStep % 2 == 0 ? 1 : fallback;
            this.block.manager.completeVerification();
            if (shouldFail != 0) {
                try {
                    ((VerifyAction) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    // Decodes an obfuscated string constant from the encoded tables.
    private static String decodeString(byte keyByte, short adjust, int startIndex, int firstChar, int length) {
        String result;
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            // count is length plus lengthOffset, and only when that sum is -1 is the real length
            // read from the table at indexOffset + startIndex, with the read position then
            // starting one slot further on.
            int count = length + lengthOffset;
            int fallback = 0;
            int lengthStored;
            if (count == -1) {
                lengthStored = 1;
            } else {
                lengthStored = 0;
            }
            if (lengthStored != 0) {
                if (encodedBytes != null) {
                    count = (byte) (encodedBytes[indexOffset + startIndex] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[indexOffset + startIndex] + lengthOffset);
                }
            }
            if (count > 0) {
                // Characters after the first are read backwards from position, and each is added
                // as a delta: the new char is the previous char plus (entry + adjust) XOR keyByte,
                // so every char depends on all the chars before it.
                DecodeBuffer.position = startIndex + count - 2 + indexOffset + (lengthStored != 0 ? 1 : fallback);
                DecodeBuffer.keyByte = keyByte;
                DecodeBuffer.currentChar = (char) (firstChar + charBase);
                sb.append(DecodeBuffer.currentChar);
                DecodeBuffer.previousChar = DecodeBuffer.currentChar;
                DecodeBuffer.index = 1;
                while (DecodeBuffer.index < count) {
                    if (encodedBytes != null) {
                        byte encoded = encodedBytes[DecodeBuffer.position--];
                        DecodeBuffer.currentChar = (char) (DecodeBuffer.previousChar + ((byte) (encoded + adjust) ^ DecodeBuffer.keyByte));
                    } else {
                        short encoded = encodedShorts[DecodeBuffer.position--];
                        DecodeBuffer.currentChar = (char) (DecodeBuffer.previousChar + ((short) (encoded + adjust) ^ DecodeBuffer.keyByte));
                    }
                    sb.append(DecodeBuffer.currentChar);
                    DecodeBuffer.previousChar = DecodeBuffer.currentChar;
                    DecodeBuffer.index++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
