/*
 * Keeps one CallbackEntry per provider name in a map that the tasks in this package read and clear
 * directly. register adds an entry, or replaces one for a duplicate name. allFinished reports
 * whether any entry is still pending, and getResult reads the result of one entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CallbackManager {
    Map<String, CallbackEntry> entries = new HashMap<>();

    public interface Listener extends JsonActionHandler {
    }

    public CallbackManager() {
        new Handler(Looper.getMainLooper());
    }

    final void register(String providerName) {
        this.entries.put(providerName, new CallbackEntry(providerName));
    }

    public final synchronized boolean allFinished() {
        // The loop runs over a copy of the values rather than the live map; an empty map gives
        // true.
        for (CallbackEntry entry : new ArrayList<>(this.entries.values())) {
            if (entry.isPending()) {
                return false;
            }
        }
        return true;
    }

    final String getResult(String providerName) {
        String result = null;
        // Returns null when the map has been cleared to null or holds no entry for the name.
        CallbackEntry entry = this.entries != null ? this.entries.get(providerName) : null;
        if (entry != null) {
            result = entry.getResult();
        }
        return result;
    }
}
