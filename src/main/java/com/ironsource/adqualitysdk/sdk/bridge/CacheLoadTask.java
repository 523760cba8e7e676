/*
 * Loads up to a limit of stored JSON entries from the loader's storage, turns each into a
 * ParsedItem, and hands the list to the result callback on the main thread. Entries that fail to
 * parse are logged and skipped, so a partial list is still delivered. If the task itself fails,
 * onError delivers an empty list instead, so the callback hears back on both paths. Key and
 * message strings are rebuilt at run time by decrypt under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class CacheLoadTask extends BaseTask {
    /**
     * Read by ResultTask and EmptyResultTask when they deliver on the main thread.
     */
    final CacheLoader.ResultCallback callback;
    private CacheLoader cacheLoader;

    /**
     * Passed to getEntries as the maximum number of entries to read.
     */
    private int limit;
    private static long xorKey = 8858302889372218297L;
    private static int indexA = 1;
    private static int indexB;

    CacheLoadTask(CacheLoader cacheLoader, int limit, CacheLoader.ResultCallback callback) {
        this.cacheLoader = cacheLoader;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        List items = new ArrayList();
        // The storage key combines the loader with a decoded name, and only the map's values, the
        // raw JSON texts, are used.
        for (String entry : CacheLoader.getStorage(this.cacheLoader)
                .getEntries(CacheLoader.buildKey(this.cacheLoader, decrypt("", Drawable.resolveOpacity(0, 0) + 40387).intern()), this.limit)
                .values()) {
            try {
                JSONObject jsonObject = new JSONObject(entry);
                // getJSONObject throws if the nested object is missing, which sends the entry to
                // the catch; optString returns an empty string for a missing field, so that field
                // never rejects an entry.
                items.add(new ParsedItem(jsonObject.getJSONObject(decrypt("", (ViewConfiguration.getTapTimeout() >> 16) + 34519).intern()),
                        jsonObject.optString(decrypt("", 64877 - (ViewConfiguration.getTouchSlop() >> 8)).intern())));
            } catch (Exception e) {
                String tag = CacheLoader.getTag(this.cacheLoader);
                float length = PointF.length(0.0f, 0.0f);
                // The raw entry text is appended to the message so the bad record can be
                // identified in the log.
                Logger.error(tag, decrypt("", 24631 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern(),
                        new StringBuilder().append(decrypt("", 9817 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()).append(entry).toString(), true);
                continue;
            }
            int i = indexB + 43;
            indexA = i % 128;
            int i1 = i % 2;
        }
        // Posted after the loop even when every entry failed, in which case the callback gets an
        // empty list.
        TaskRunner.runOnMainThread(new ResultTask(this, items));
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        // Runs after super.onError so the callback still gets a result when execute throws.
        TaskRunner.runOnMainThread(new EmptyResultTask(this));
        int i = indexA + 125;
        indexB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i1 = 44 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decrypt(String str, int key) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        // Global.key and Global.index are static and shared, so the lock keeps concurrent decodes
        // from overwriting each other's state.
        synchronized (Global.lock) {
            Global.key = key;
            char[] output = new char[cArr.length];
            Global.index = 0;
            while (Global.index < cArr.length) {
                // Each char is XORed with its position times the key and with xorKey, and the cast
                // keeps only the low 16 bits; at position 0 the product is zero, so only xorKey
                // applies.
                output[Global.index] = (char) (int) (cArr[Global.index] ^ Global.index * Global.key ^ xorKey);
                Global.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
