/*
 * Static bridge functions that read positional script arguments by index and type through getArg.
 * The receiver functions resolve a host with ReceiverRegistry.getHost before registering or
 * unregistering, and the pair functions return one component of a Pair.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;

import java.util.List;

/** Bridge functions for broadcast receivers and pairs. */
public final class ReceiverFunctions extends BaseNode {

    public static Object getAppContext(List<Object> args) {
        return ReceiverRegistry.getHost(getArg(args, 0, Context.class));
    }

    /**
     * The host context is resolved before delegating, so registration and unregistration for the
     * same context go through the same host; the function returns null because the script needs no
     * result.
     */
    public static Object registerReceiver(List<Object> args) {
        Context hostContext = getArg(args, 0, Context.class);
        BroadcastReceiver br = getArg(args, 1, BroadcastReceiver.class);
        IntentFilter filter = getArg(args, 2, IntentFilter.class);
        ReceiverRegistry.registerReceiver(ReceiverRegistry.getHost(hostContext), br, filter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> args) {
        Context hostContext = getArg(args, 0, Context.class);
        BroadcastReceiver br = getArg(args, 1, BroadcastReceiver.class);
        ReceiverRegistry.unregisterReceiver(ReceiverRegistry.getHost(hostContext), br);
        return null;
    }

    /**
     * Returns the component as stored, which may itself be null.
     */
    public static Object getFirst(List<Object> args) {
        return getArg(args,0,Pair.class).first;
    }

    public static Object getSecond(List<Object> args) {
        return getArg(args,0,Pair.class).second;
    }
}
