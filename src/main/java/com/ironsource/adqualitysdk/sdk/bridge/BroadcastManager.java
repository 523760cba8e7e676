/*
 * Keeps a list of receiver and filter pairs. sendBroadcast matches an intent against each filter,
 * queues the intent with its matching receivers, and makes sure one message 1 is waiting on the
 * handler built on the main looper. executePendingBroadcasts takes the whole queue at once and
 * calls each receiver's onReceive. Matching and queueing happen under the instance lock; delivery
 * happens outside it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts inside the app: an intent sent here reaches the receivers registered here whose
 * filter matches it, on the main thread.
 */
public final class BroadcastManager {
    private static BroadcastManager instance;
    private final Context context;
    private final Handler handler;
    private final List<Pair<BroadcastReceiver, IntentFilter>> receivers = new ArrayList<>();
    private final List<Pair<Intent, List<BroadcastReceiver>>> pending = new ArrayList<>();

    private BroadcastManager(Context context) {
        this.context = context;
        this.handler = new PendingBroadcastHandler(this, context.getMainLooper());
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used; later calls ignore their argument and return
            // the same instance.
            instance = new BroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public final synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // There is no duplicate check, so a receiver registered twice matches, and is called,
        // twice.
        this.receivers.add(new Pair<>(receiver, filter));
    }

    // Queues the intent for the receivers that match it; false when none does.
    public final synchronized boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> matching = new ArrayList<>();
        for (Pair<BroadcastReceiver, IntentFilter> entry : this.receivers) {
            // IntentFilter.match returns a negative code when the intent fails the filter; with
            // resolve false the intent's own type is used rather than one looked up through the
            // resolver.
            if (entry.second.match(this.context.getContentResolver(), intent, false, "BroadcastManager") >= 0) {
                matching.add(entry.first);
            }
        }
        if (matching.isEmpty()) {
            return false;
        }
        this.pending.add(new Pair<>(intent, matching));
        // A second message is not posted while one is waiting, so several sends made before it is
        // handled share one message, and the queue keeps their order.
        if (!this.handler.hasMessages(1)) {
            this.handler.sendEmptyMessage(1);
        }
        return true;
    }

    void executePendingBroadcasts() {
        List<Pair<Intent, List<BroadcastReceiver>>> due;
        synchronized (this) {
            // Copying and clearing under the lock lets onReceive run unlocked; a receiver that
            // sends a broadcast adds to the new queue rather than to this list.
            due = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Pair<Intent, List<BroadcastReceiver>> broadcast : due) {
            for (BroadcastReceiver receiver : broadcast.second) {
                receiver.onReceive(this.context, broadcast.first);
            }
        }
    }
}
