/*
 * Sends a JSON payload as a local broadcast and holds a pair-wise character decoder that looks
 * characters up in a small key table. The decoder keeps its loop counter and working characters in
 * CryptoState's static fields while holding CryptoState.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {

    public BroadcastSender() {
    }

    /**
     * Runs from the static initializer, so the table and its row width are set before decode reads
     * them. Decode treats separator as the number of columns in each row of keyChars.
     */
    private static void initKeys() {
        BroadcastSender.separator = 1;
        BroadcastSender.keyChars = new char[]{':'};
    }

    private static Map<String, Object> objectCache = new HashMap<>() ;
    private static Map<String,Integer>  intCacheA = new HashMap<>();
    private static  Map<String,Integer>  intCacheB = new HashMap<>();
    private static char[] keyChars;
    private static char separator;

    static  {
        initKeys();
    }

    /**
     * Only the payload's string form goes into the intent, whose action is subKey. A null payload
     * fails on toString before anything is sent.
     */
    public static void send(
            final Context context, final String subKey, final JSONObject payload, final Object... values) {

        // Wrap the payload in an intent for the given action
        final Intent intent = new Intent(subKey).putExtra(StringDecoder.decodedString11, payload.toString());

        // Send local broadcast
        BroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    // Decodes an obfuscated string pairwise using the key table
    private static String decode(int keyToken, final String cipherblob, final byte algorithm) {
        // keyToken sets the output length and must not exceed the input length.
        char[] input = null;
        if (cipherblob != null) {
            input = cipherblob.toCharArray();
        }

        // The lock is held for the whole run because the counter and scratch characters are shared
        // static fields, and two decodes running at once would overwrite each other's positions.
        synchronized (CryptoState.LOCK) {
            final char[] table = keyChars;
            final char size = separator;
            final char[] output = new char[keyToken];

            // An odd length leaves one unpaired last character, which is only lowered by
            // algorithm. Example: keyToken 5 decodes index 4 here, then pairs 0-1 and 2-3 below.
            if (keyToken % 2 != 0){
                keyToken--;
                output[keyToken] = (char) (input[keyToken] - algorithm);
            }
            if (keyToken > 1) {
                CryptoState.loopIndex = 0;
                while (CryptoState.loopIndex < keyToken) {
                    CryptoState.charA = input[CryptoState.loopIndex];
                    CryptoState.charB = input[CryptoState.loopIndex + 1];

                    // Two equal characters skip the table; each is just lowered by algorithm.
                    if (CryptoState.charA == CryptoState.charB) {
                        output[CryptoState.loopIndex] = (char) (CryptoState.charA - algorithm);
                        output[CryptoState.loopIndex + 1] = (char) (CryptoState.charB - algorithm);
                    } else {
                        // Each character is read as a table position, with the row equal to value
                        // divided by size and the column equal to value modulo size. With size 5,
                        // value 12 gives row 2, column 2.
                        CryptoState.segmentLength = CryptoState.charA / size;
                        CryptoState.indexA = CryptoState.charA % size;
                        CryptoState.indexC = CryptoState.charB / size;
                        CryptoState.indexB = CryptoState.charB % size;

                        // Same column: each character moves up one row, wrapping around. Adding
                        // size before the modulo keeps row 0 from going negative, so with size 5
                        // row 0 becomes row 4.
                        if (CryptoState.indexA == CryptoState.indexB) {
                            CryptoState.segmentLength = (CryptoState.segmentLength + size - 1) % size;
                            CryptoState.indexC = (CryptoState.indexC + size - 1) % size;

                            final int eqCount1 = CryptoState.segmentLength * size + CryptoState.indexA;
                            final int eqCount2 = CryptoState.indexC * size + CryptoState.indexB;

                            output[CryptoState.loopIndex] = table[eqCount1];

                            output[(CryptoState.loopIndex + 1)] = table[eqCount2];
                        } else if (CryptoState.segmentLength == CryptoState.indexC) {
                            CryptoState.indexA = (CryptoState.indexA + size - 1) % size;
                            CryptoState.indexB = (CryptoState.indexB + size - 1) % size;

                            final int eqCount3 = CryptoState.segmentLength * size + CryptoState.indexA;
                            final int eqCount4 = CryptoState.indexC * size + CryptoState.indexB;

                            output[CryptoState.loopIndex] = table[eqCount3];

                            output[CryptoState.loopIndex + 1] = table[eqCount4];
                        } else {
                            // Different row and column: each keeps its own row and takes the
                            // other's column.
                            final int eqCount5 = CryptoState.segmentLength * size + CryptoState.indexB;
                            final int eqCount6 = CryptoState.indexC * size + CryptoState.indexA;

                            output[CryptoState.loopIndex] = table[eqCount5];
                            output[CryptoState.loopIndex + 1] = table[eqCount6];
                        }
                    }
                    // Pairs are consumed two at a time, so loopIndex stays even.
                    CryptoState.loopIndex += 2;
                }
            }
            return new String(output);
        }
    }
}
