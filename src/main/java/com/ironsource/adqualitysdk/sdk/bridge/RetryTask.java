/*
 * Counts the entries stored under a loader-derived key and delivers that count to the retry
 * callback on the main thread through RetryResultTask. The key name is rebuilt at run time by a
 * stream decoder whose static state is guarded by a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

final class RetryTask extends BaseTask {
    /**
     * Read by RetryResultTask when it reports the count.
     */
    final CacheLoader.RetryCallback callback;

    private CacheLoader cacheLoader;
    private static long xorKey = -2557098609871355403L;
    private static int indexA = 1;
    private static int indexB;
    private static char seedChar;
    private static int seedInt;

    RetryTask(CacheLoader cacheLoader, CacheLoader.RetryCallback callback) {
        this.cacheLoader = cacheLoader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The key name passed to buildKey is decoded again on every run.
        int count = CacheLoader.getStorage(this.cacheLoader).getCount(CacheLoader.buildKey(this.cacheLoader,
                decrypt("", "", 1324217499 - ImageFormat.getBitsPerPixel(0),
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 36257), "").intern()));
        TaskRunner.runOnMainThread(new RetryResultTask(this, count));
        int i = indexB + 29;
        indexA = i % 128;
        int i1 = i % 2;
    }

    // Decodes an obfuscated string constant with a keyed character stream.
    private static String decrypt(String data, String state, int offset, char seed, String key) {
        // Key and state need at least four chars, since the loop indexes both modulo 4 and the
        // setup writes state position 2.
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (StreamState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            // The seed changes only the first key char and the offset only the third state char,
            // both on copies, so the caller's arrays are untouched.
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            StreamState.index = 0;
            while (StreamState.index < length) {
                // The positions rotate with the index: at index 0 next is 2 and last is 3, at
                // index 1 next is 3 and last is 0.
                int next = (StreamState.index + 2) % 4;
                int last = (StreamState.index + 3) % 4;
                // The new key char is a multiply-and-add reduced modulo 65535, while the matching
                // division in the next line carries the overflow into a state char.
                StreamState.current = (char) ((keyCopy[StreamState.index % 4] * 32718 + stateCopy[next]) % 65535);
                stateCopy[last] = (char) ((keyCopy[last] * 32718 + stateCopy[next]) / 65535);
                keyCopy[last] = StreamState.current;
                int position = StreamState.index;
                char c = dataChars[StreamState.index];
                // The cast keeps the low 16 bits of the XOR of the fresh key char, the data char,
                // xorKey and the two static seeds.
                output[position] = (char) (int) (keyCopy[last] ^ c ^ xorKey ^ seedInt ^ seedChar);
                StreamState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
