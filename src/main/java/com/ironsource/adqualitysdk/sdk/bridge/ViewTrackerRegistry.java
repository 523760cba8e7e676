/*
 * Keeps three registries, for views, clicks and pages, each mapping a key built from a JSON object
 * to an entry. A register call creates the entry for a new key or updates the existing one, then
 * binds the given handler; a flush call empties the matching map and flushes each removed entry.
 * Every map access in these methods happens inside a task handed to TaskRunner.runOnMainThread, so
 * the maps are read and written only on the main thread. registerPageWithoutExtra is registerPage
 * with null options.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ViewTrackerRegistry {

    // Obfuscation counters; their parity keeps the throwing branches below from being taken.
    private static int opCounter = 1;

    /**
     * Key XORed into every char by decryptString.
     */
    private static long cipherKey = -7871225808047009612L;

    private static int stateCounter = 0;

    /**
     * Read and written only inside main-thread tasks, so these plain HashMaps are never touched by
     * two threads at once.
     */
    private Map<String, ViewEntry> viewEntries = new HashMap<>();
    private Map<String, ClickEntry> clickEntries = new HashMap<>();
    private Map<String, PageEntry> pageEntries = new HashMap<>();

    public void registerView(final JSONObject object, final WebViewActivityHandler handler, final ActivityLifecycleCallbacksAdapter self) {
        TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public void execute() {
                // A repeated key keeps its existing entry and updates it in place rather than
                // replacing it, so state the entry already holds is not lost.
                String key = buildKey(object);
                ViewEntry entry = viewEntries.get(key);
                if (entry == null) {
                    entry = new ViewEntry(object);
                    viewEntries.put(key, entry);
                } else {
                    entry.update(object);
                }
                // Binding runs for new and updated entries alike, so re-registering a key attaches
                // the handler and the lifecycle adapter passed in the latest call.
                entry.bindEvents(handler);
                entry.bindLifecycle(self);
            }
        });
        int next = opCounter + 41;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int result = 93 / 0;
        }

    }

    public void flushViews() {
        TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public void execute() {
                // Iterating a copy matters because runOnMainThread runs inline on the main thread:
                // if a flush registered a view again, it would otherwise change the map during
                // this loop and trigger a ConcurrentModificationException. After the clear, the
                // next register for any key builds a fresh entry.
                List<ViewEntry> entries = new ArrayList<>(viewEntries.values());
                viewEntries.clear();
                for (ViewEntry entry : entries) {
                    entry.flush();
                }
            }
        });
        int next = stateCounter + 33;
        opCounter = next % 128;
        int parity = next % 2;
    }

    public void registerClick(final JSONObject object, final WebViewActionHandler handler) {
        TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public void execute() {
                String key = buildKey(object);
                ClickEntry entry = clickEntries.get(key);
                if (entry == null) {
                    entry = new ClickEntry(object);
                    clickEntries.put(key, entry);
                } else {
                    entry.update(object);
                }
                // Click entries bind only a WebViewActionHandler, with no lifecycle adapter.
                entry.bindHandler(handler);
            }
        });
        int next = stateCounter + 61;
        opCounter = next % 128;
        int parity = next % 2;

    }

    public void flushClicks() {
        TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public void execute() {
                List<ClickEntry> entries = new ArrayList<>(clickEntries.values());
                clickEntries.clear();
                for (ClickEntry entry : entries) {
                    entry.flush();
                }
            }
        });
        int next = opCounter + 27;
        stateCounter = next % 128;
        int parity = next % 2;

    }

    public void registerPageWithoutExtra(final JSONObject object, final ViewActionHandler handler) {
        int next = stateCounter + 85;
        opCounter = next % 128;
        boolean isEven = false;
        if (next % 2 == 0) {
            isEven = true;
        }

        // Both a new PageEntry and the update of an existing one receive null options on this
        // path.
        registerPage(object, handler, null);
        if (isEven) {
            Object obj = null;
            obj.hashCode();
        }

        int after = opCounter + 117;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public void registerPage(final JSONObject object, final ViewActionHandler handler, final AdRequestOptions options) {
        TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public void execute() {
                String key = buildKey(object);
                PageEntry entry = pageEntries.get(key);
                if (entry == null) {
                    // Options are passed both when the entry is created and on each update, so the
                    // latest call's options are what the entry receives.
                    entry = new PageEntry(object, options);
                    pageEntries.put(key, entry);
                } else {
                    entry.update(object, options);
                }
                entry.bindHandler(handler);
            }
        });
        int next = stateCounter + 113;
        opCounter = next % 128;
        int parity = next % 2;

    }

    public void flushPages() {
        TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public void execute() {
                List<PageEntry> entries = new ArrayList<>(pageEntries.values());
                pageEntries.clear();
                for (PageEntry entry : entries) {
                    entry.flush();
                }
            }
        });
        int next = opCounter + 105;
        stateCounter = next % 128;
        int parity = next % 2;
        if (parity != 0) {
            int result = 0 / 0;
        }

    }

    private static String buildKey(JSONObject object) {
        // The key joins the optString values of four fields, with a decoded separator after the
        // first; optString yields an empty string for an absent field, so objects missing all four
        // fields share one key.
        String value = (new StringBuilder()).append(object.optString(decryptString("", -16717839 - Color.rgb(0, 0, 0)).intern())).append(decryptString("", Color.rgb(0, 0, 0) + 16780995).intern()).append(object.optString(decryptString("", 9277 - Color.alpha(0)).intern())).append(object.optString(decryptString("", 50909 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())).append(object.optString(decryptString("", 46679 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())).toString();
        int next = stateCounter + 111;
        opCounter = next % 128;
        int parity = next % 2;

        return value;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, int len) {
        char[] rearranged = str != null ? str.toCharArray() : null;

        // sharedA and sharedB are shared statics, so the lock keeps concurrent decodes apart; each
        // char is XORed with index * len and the low 16 bits of cipherKey, and the output has the
        // same length as the input.
        synchronized (SharedState.lock) {
            SharedState.sharedB = len;
            char[] c = new char[rearranged.length];

            SharedState.sharedA = 0;

            while (SharedState.sharedA < rearranged.length) {
                c[SharedState.sharedA] = (char)(rearranged[SharedState.sharedA] ^ SharedState.sharedA * SharedState.sharedB ^ cipherKey);

                SharedState.sharedA++;
            }

            return new String(c);
        }
    }

}
