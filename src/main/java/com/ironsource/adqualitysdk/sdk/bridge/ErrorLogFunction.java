/*
 * Script-callable error reporter. logError reads a client id, a throwable and optional extra data
 * and flag from the script's argument list. It builds a log tag from the context prefix, a decoded
 * fragment and a hash of the id, then hands everything to the environment's reportError.
 * decodeString turns pairs of ints into chars under a shared lock, running sixteen mixing rounds
 * per pair with keys copied from keySchedule.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class ErrorLogFunction extends BaseNode {


    /**
     * Round keys for decodeString; each call works on a clone, so the reversals done during
     * decoding never touch this shared array.
     */
    private static int[] keySchedule = {};

    /**
     * Argument layout: 0 is the client id and 1 the throwable, then either a JSONObject at 2 with
     * an optional Boolean at 3, or a Boolean at 2. Any other type at 2 gives no extra data and a
     * false flag. Always returns null.
     */
    public static Object logError(ScriptContext context, List<Object> args) {
        boolean flag = false;
        String inClientId = getArg(args, 0, String.class);
        // The id's hash is appended in hex, so an id of "abc", whose hashCode is 96354, ends the
        // tag with 17862.
        String tag = context.getPrefix() + decodeString(new int[]{-1714069564, -241545139}, 1 + (ViewConfiguration.getScrollBarSize() >> 8)).intern() + Integer.toHexString(inClientId.hashCode());
        Throwable errorObj = getArg(args, 1, Throwable.class);
        if (args.size() > 2) {
            JSONObject alias2;
            if (hasArgOfType(args, 2, JSONObject.class)) {
                alias2 = getArg(args, 2, JSONObject.class);
                if (args.size() > 3 && hasArgOfType(args, 3, Boolean.class)) {
                    flag = getArg(args, 3, Boolean.class).booleanValue();
                }
            } else {
                if (hasArgOfType(args, 2, Boolean.class)) {
                    flag = getArg(args, 2, Boolean.class).booleanValue();
                }
                alias2 = null;
            }
            context.getEnvironment().reportError(context.getPrefix(), inClientId, tag, errorObj, alias2, flag);
            return null;
        }
        // Only the id and throwable were given, so the report carries no extra data and a false
        // flag.
        context.getEnvironment().reportError(context.getPrefix(), inClientId, tag, errorObj, null, false);
        return null;
    }

    /**
     * Each pass reads two ints a[n] and a[n+1] as four 16-bit chars and recombines them into two
     * 32-bit halves. Sixteen rounds then xor the left half with a round key, mix it into the right
     * half and swap the halves. A final swap and an xor with keys 16 and 17 give the output, which
     * is written back as four chars at positions 2n to 2n+3. padding sets how many decoded chars
     * are kept in the result.
     */
    private static String decodeString(int[] a, int padding) {
        String decryptedSuccessfully;
        // The CipherState fields hold the loop counter and both halves, so the lock keeps
        // concurrent calls from overwriting each other's state.
        synchronized (CipherState.lock) {
            char[] groupDigit = new char[4];
            char[] rawValue = new char[a.length << 1];
            int[] tempKeys = keySchedule.clone();
            CipherState.totalCount = 0;
            while (CipherState.totalCount < a.length) {
                groupDigit[0] = (char) (a[CipherState.totalCount] >> 16);
                groupDigit[1] = (char) a[CipherState.totalCount];
                groupDigit[2] = (char) (a[CipherState.totalCount + 1] >> 16);
                groupDigit[3] = (char) a[CipherState.totalCount + 1];
                CipherState.leftCount = (groupDigit[0] << 16) + groupDigit[1];
                CipherState.rightCount = (groupDigit[2] << 16) + groupDigit[3];
                // Key order is flipped before the rounds and flipped back after them, so every
                // pair starts from the same order in tempKeys.
                CipherState.reverse(tempKeys);
                for (int i = 0; i < 16; i++) {
                    CipherState.leftCount ^= tempKeys[i];
                    CipherState.rightCount = CipherState.mixColumn(CipherState.leftCount) ^ CipherState.rightCount;
                    int previousLeft = CipherState.leftCount;
                    CipherState.leftCount = CipherState.rightCount;
                    CipherState.rightCount = previousLeft;
                }
                // Undoes the swap made by the last round before the output keys are applied.
                int lastLeft = CipherState.leftCount;
                CipherState.leftCount = CipherState.rightCount;
                CipherState.rightCount = lastLeft;
                CipherState.rightCount ^= tempKeys[16];
                CipherState.leftCount ^= tempKeys[17];
                int decrypted1 = CipherState.leftCount;
                int decrypted2 = CipherState.rightCount;
                groupDigit[0] = (char) (CipherState.leftCount >>> 16);
                groupDigit[1] = (char) CipherState.leftCount;
                groupDigit[2] = (char) (CipherState.rightCount >>> 16);
                groupDigit[3] = (char) CipherState.rightCount;
                CipherState.reverse(tempKeys);
                rawValue[CipherState.totalCount << 1] = groupDigit[0];
                rawValue[(CipherState.totalCount << 1) + 1] = groupDigit[1];
                rawValue[(CipherState.totalCount << 1) + 2] = groupDigit[2];
                rawValue[(CipherState.totalCount << 1) + 3] = groupDigit[3];
                // Two ints are consumed per pass, so a.length is expected to be even.
                CipherState.totalCount += 2;
            }
            decryptedSuccessfully = new String(rawValue, 0, padding);
        }
        return decryptedSuccessfully;
    }
}
