/*
 * Describes one ad network to the bridge. Its string values come from decode, getClassRef returns
 * TTAdSdk, and createAdapter wraps the given AdConfig in an AdapterWrapper named by a decoded
 * string. The static counters are read and rewritten on every call, so each method changes the
 * state the next one sees.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkInfoProvider implements NetworkAdapter {

    // Counters that drive the opaque branch checks below.
    private static int counter = 1;
    private static int shadowCounter;
    private static int[] cipherKey = {};

    @Override
    public final String getPackageName() {
        int i = shadowCounter + 83;
        counter = i % 128;
        boolean z = i % 2 == 0;
        int[] data = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length is 34 plus the sign of the timeout (-1, 0 or 1), so a positive timeout gives
        // 35.
        String name = decode(data, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34).intern();
        int i2 = counter + 123;
        shadowCounter = i2 % 128;
        boolean z2 = i2 % 2 == 0;
        return name;
    }

    @Override
    public final Class getClassRef() {
        int i = counter + 49;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 72 / 0;
        }
        int i2 = counter + 99;
        shadowCounter = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        return TTAdSdk.class;
    }

    @Override
    public final Adapters.Pair2 getNamePair() {
        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the second
        // length is 2 - (-1) = 3.
        Adapters.Pair2 pair = new Adapters.Pair2(decode(new int[]{}, Process.getGidForName("") + 21).intern(), decode(new int[]{}, 2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
        int i = counter + 3;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return pair;
    }

    @Override
    public final Adapter createAdapter(AdConfig environment) {
        // lastIndexOf on an empty string returns -1, so the adapter name length is 8 - (-1) = 9.
        AdapterWrapper adapter = new AdapterWrapper(decode(new int[]{}, 8 - TextUtils.lastIndexOf("", '0')).intern(), environment);
        int i = shadowCounter + 65;
        counter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return adapter;
    }

    @Override
    public final String getName() {
        int i = counter + 65;
        shadowCounter = i % 128;
        boolean z = i % 2 == 0;
        // The edge slop shifted right by 16 is 0 for any slop below 65536, which gives a length of
        // 9.
        String name = decode(new int[]{}, 9 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        int i2 = shadowCounter + 95;
        counter = i2 % 128;
        boolean z2 = i2 % 2 == 0;
        return name;
    }

    // Block decoder: each pair of ints runs through 16 rounds keyed by cipherKey.
    private static String decode(int[] data, int length) {
        String result;
        // The working halves and the loop index live in shared CipherState fields. The lock keeps
        // two decodes from overwriting each other's values.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int becomes two chars, so the output is twice data.length. Ints are read in
            // pairs, so data must have an even length.
            char[] out = new char[(data.length << 1)];
            // The key is cloned so that reversing it in place leaves cipherKey unchanged.
            int[] key = cipherKey.clone();
            for (CipherState.count = 0; CipherState.count < data.length; CipherState.count = CipherState.count + 2) {
                // Each int is split into its high and low 16 bits. For example, 0x00410042 gives
                // 0x0041 and 0x0042, which are then joined back into two 32-bit halves.
                block[0] = (char) (data[CipherState.count] >> 16);
                block[1] = (char) data[CipherState.count];
                block[2] = (char) (data[CipherState.count + 1] >> 16);
                block[3] = (char) data[CipherState.count + 1];
                CipherState.leftCount = (block[0] << 16) + block[1];
                CipherState.rightCount = (block[2] << 16) + block[3];
                // The rounds use the key in reverse order. The second reverse below restores it so
                // the next pair starts from the same order.
                CipherState.reverse(key);
                // Each round XORs the left half with the round key, mixes it into the right half,
                // then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.leftCount ^= key[round];
                    CipherState.rightCount = CipherState.mixColumn(CipherState.leftCount) ^ CipherState.rightCount;
                    int swap = CipherState.leftCount;
                    CipherState.leftCount = CipherState.rightCount;
                    CipherState.rightCount = swap;
                }
                // This undoes the last round's swap, then applies key[16] and key[17], so the key
                // needs at least 18 entries.
                int swap = CipherState.leftCount;
                CipherState.leftCount = CipherState.rightCount;
                CipherState.rightCount = swap;
                CipherState.rightCount = swap ^ key[16];
                CipherState.leftCount ^= key[17];
                // The unsigned shift keeps the high 16 bits free of sign fill.
                block[0] = (char) (CipherState.leftCount >>> 16);
                block[1] = (char) CipherState.leftCount;
                block[2] = (char) (CipherState.rightCount >>> 16);
                block[3] = (char) CipherState.rightCount;
                CipherState.reverse(key);
                out[CipherState.count << 1] = block[0];
                out[(CipherState.count << 1) + 1] = block[1];
                out[(CipherState.count << 1) + 2] = block[2];
                out[(CipherState.count << 1) + 3] = block[3];
            }
            // Only the first length chars are kept, which trims padding from the final block.
            result = new String(out, 0, length);
        }
        return result;
    }
}
