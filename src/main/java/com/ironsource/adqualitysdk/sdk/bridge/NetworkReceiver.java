/*
 * Tracks network connectivity: the constructor registers the instance as a broadcast receiver on
 * the application context, and each broadcast is handed to a ConnectivityChangeTask on a
 * background thread. Helper tasks then update the connected flag and notify listeners through
 * setConnected, notifyConnected and notifyDisconnected. The listener set and the flag are guarded
 * by the instance monitor, and notification iterates over a snapshot. Log text, the intent action
 * and the system service name are decoded at run time by a block cipher keyed by a static table
 * that must be set up before any decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class NetworkReceiver extends BroadcastReceiver {
    static int indexA = 1;
    /**
     * Decoded once in the static block and used as the log tag for every message from this class.
     */
    static String logTag;
    static int indexB = 0;
    /**
     * Null until initKeys runs; decrypt clones it, so it must be filled before the first decode.
     */
    private static int[] keys = null;
    /**
     * Changed only inside synchronized methods; adding a listener that is already present leaves
     * the set unchanged.
     */
    private Set<Action> listeners;
    /**
     * Written by setConnected and read by isConnected, both synchronized on this instance.
     */
    private boolean connected = false;
    /**
     * The application context is kept rather than the caller's, so registration and unregistration
     * use the same long-lived context.
     */
    private Context appContext;

    static {
        // Must come before the first decrypt call, which clones keys.
        initKeys();
        logTag = decrypt(
                new int[10]
                , 19 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : 1))).intern();
        int i = indexA + 15;
        indexB = i % 128;
        if ((i % 2 != 0 ? 37 : 46) == 37) {
            try {
                ((NetworkReceiver) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public NetworkReceiver(Context context) {
        this.listeners = new HashSet<>();
        // A null context throws here, before anything is registered.
        this.appContext = context.getApplicationContext();
        Logger.log(logTag, decrypt(new int[16]
                , 29 - TextUtils.indexOf("", '0', 0)).intern());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decrypt(new int[18]
                , (ViewConfiguration.getEdgeSlop() >> 16) + 36).intern());
        // Registration happens in the constructor, so each instance receives broadcasts until
        // unregister is called on it.
        this.appContext.registerReceiver(this, intentFilter);
    }

    /**
     * Unregisters from the same application context used for registration; it should be called
     * once per instance, since the platform rejects unregistering a receiver that is not
     * registered.
     */
    public final void unregister() {
        int i = indexB + 71;
        indexA = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            this.appContext.unregisterReceiver(this);
        } else {
            this.appContext.unregisterReceiver(this);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = indexB + 63;
        indexA = i1 % 128;
        if ((i1 % 2 == 0 ? 15 : 61) != 15) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Synchronized with removeListener and copyListeners, so a change can't interleave with a
     * snapshot being taken.
     */
    public final synchronized void addListener(Action action) {
        int i = indexA + 59;
        indexB = i % 128;
        int i1 = i % 2;
        this.listeners.add(action);
        int i2 = indexB + 71;
        indexA = i2 % 128;
        if ((i2 % 2 == 0 ? 70 : 98) != 70) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final synchronized void removeListener(Action action) {
        int i = indexA + 113;
        indexB = i % 128;
        int i1 = i % 2;
        this.listeners.remove(action);
        int i2 = indexB + 83;
        indexA = i2 % 128;
        if ((i2 % 2 == 0 ? 82 : 91) != 82) {
            return;
        }
        try {
            ((NetworkReceiver) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a copy so the notify methods can iterate without holding the lock, and a listener
     * that changes the set during notification doesn't disturb the loop.
     */
    private synchronized Set<Action> copyListeners() {
        Set<Action> hashSet = new HashSet<>(this.listeners);
        int i = indexA + 69;
        indexB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return hashSet;
        }
        try {
            ((NetworkReceiver) null).baseHashCode();
            return hashSet;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs each listener from the snapshot in turn on the calling thread; a listener added during
     * the loop is not reached until the next notification.
     */
    public final void notifyConnected() {
        int i = indexA + 39;
        indexB = i % 128;
        Iterator<Action> it;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            it = copyListeners().iterator();
        } else {
            it = copyListeners().iterator();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        while ((it.hasNext() ? 0 : 1) == 0) {
            int i1 = indexB + 115;
            indexA = i1 % 128;
            int i2 = i1 % 2;
            it.next().run();
        }
    }

    /**
     * Iterates a snapshot of the listeners taken at call time, so concurrent adds and removes
     * don't affect this pass.
     */
    public final void notifyDisconnected() {
        int i = indexB + 31;
        indexA = i % 128;
        Iterator<Action> it;
        if ((i % 2 == 0 ? 3 : 31) != 3) {
            it = copyListeners().iterator();
        } else {
            it = copyListeners().iterator();
            try {
                int i1 = 50 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        while (it.hasNext()) {
            int i1 = indexB + 125;
            indexA = i1 % 128;
            int i2 = i1 % 2 == 0 ? 40 : 34;
            it.next();
            if (i2 != 34) {
                try {
                    int i3 = 41 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only posts work, keeping onReceive short on the thread that delivers the broadcast; the
        // receiver, intent and context are passed so the task can read the intent and call back
        // into this receiver.
        TaskRunner.postToBackgroundThread(new ConnectivityChangeTask(this, intent, context));
        int i = indexA + 97;
        indexB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Synchronized on the same monitor as setConnected, so readers see the latest value set from
     * any thread.
     */
    public final synchronized boolean isConnected() {
        int i = indexB + 107;
        indexA = i % 128;
        int i1 = i % 2;
        boolean connected = this.connected;
        int i2 = indexA + 81;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        return connected;
    }

    final synchronized void setConnected(boolean connected) {
        int i = indexB + 47;
        indexA = i % 128;
        if ((i % 2 == 0 ? 82 : 28) != 82) {
            this.connected = connected;
        } else {
            this.connected = connected;
            try {
                ((NetworkReceiver) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = indexB + 83;
        indexA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Static check independent of the connected flag: a null context or no active network gives
     * false, as does an active network that is not connected; only a connected network logs its
     * type name and returns true.
     */
    static boolean isNetworkConnected(Context context) {
        int i = indexB + 29;
        indexA = i % 128;
        NetworkInfo networkInfo;
        if ((i % 2 == 0 ? 70 : 44) != 44) {
            networkInfo = getActiveNetworkInfo(context);
            int i1;
            try {
                ((NetworkReceiver) null).baseHashCode();
                i1 = networkInfo != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 != 0) {
                return false;
            }
        } else {
            networkInfo = getActiveNetworkInfo(context);
            if (networkInfo == null) {
                return false;
            }
        }
        int i1 = indexB + 5;
        indexA = i1 % 128;
        if (i1 % 2 == 0) {
            boolean connected = networkInfo.isConnected();
            try {
                ((NetworkReceiver) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (!connected) {
                return false;
            }
        } else if (!networkInfo.isConnected()) {
            return false;
        }
        // The message is built from two decoded pieces placed around the network's type name.
        Logger.info(logTag, decrypt(new int[4], 8 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern() + networkInfo.getTypeName() + decrypt(new int[6], (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11).intern());
        int i2 = indexB + 89;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        return true;
    }

    /**
     * Returns null for a null context instead of throwing, which isNetworkConnected treats as not
     * connected.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        int i = indexB + 103;
        indexA = i % 128;
        int i1 = i % 2;
        if ((context != null ? 0 : 1) != 0) {
            return null;
        }
        int i2 = indexB + 53;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        // The result is cast to ConnectivityManager, so the decoded service name must name that
        // service.
        return ((ConnectivityManager) context.getSystemService(decrypt(new int[6], 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())).getActiveNetworkInfo();
    }

    // Decodes an obfuscated string constant with a block cipher keyed by the static key table.
    private static String decrypt(int[] iArr, int i) {
        String sb;
        // CipherState's fields are static, so the whole decode runs under its lock to keep
        // concurrent calls from mixing state.
        synchronized (CipherState.lock) {
            char[] cArr = new char[4];
            // Each int yields two chars, so a 10-int input has room for 20 chars, and the second
            // argument then picks how many are kept.
            char[] cArr2 = new char[iArr.length << 1];
            // A clone is reversed and reused, so the shared key table is never altered.
            int[] iArr2 = keys.clone();
            CipherState.index = 0;
            // Ints are read in pairs at index and index plus one, so the input length must be
            // even.
            while (CipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[CipherState.index] >> 16);
                cArr[1] = (char) iArr[CipherState.index];
                cArr[2] = (char) (iArr[CipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherState.index + 1];
                CipherState.leftCount = (cArr[0] << 16) + cArr[1];
                CipherState.rightCount = (cArr[2] << 16) + cArr[3];
                // Reversing the clone before the rounds and again after them restores its order
                // for the next pair.
                CipherState.reverse(iArr2);
                // Sixteen rounds use entries 0 to 15; entries 16 and 17 are applied after the
                // final swap, which is why initKeys allocates 18.
                for (int i4 = 0; i4 < 16; i4++) {
                    CipherState.rightCount = CipherState.mixColumn(CipherState.leftCount ^= iArr2[i4]) ^ CipherState.rightCount;
                    int swap = CipherState.leftCount;
                    CipherState.leftCount = CipherState.rightCount;
                    CipherState.rightCount = swap;
                }
                // Undoes the swap from the last round before the two final key words are applied.
                int swap = CipherState.leftCount;
                CipherState.leftCount = CipherState.rightCount;
                CipherState.rightCount = swap;
                CipherState.rightCount = swap ^ iArr2[16];
                CipherState.leftCount ^= iArr2[17];
                int i5 = CipherState.leftCount;
                int i6 = CipherState.rightCount;
                cArr[0] = (char) (CipherState.leftCount >>> 16);
                cArr[1] = (char) CipherState.leftCount;
                cArr[2] = (char) (CipherState.rightCount >>> 16);
                cArr[3] = (char) CipherState.rightCount;
                CipherState.reverse(iArr2);
                cArr2[(CipherState.index << 1)] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            // Keeps only the first i chars, dropping padding from the last block; i must not
            // exceed twice the input length.
            sb = new String(cArr2, 0, i);
        }
        return sb;
    }

    static void initKeys() {
        // Sized for the 16 round keys plus the two final keys that decrypt reads.
        keys = new int[18];
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
