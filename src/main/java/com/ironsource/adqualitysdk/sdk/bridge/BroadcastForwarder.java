/*
 * Receives broadcasts and hands each incoming intent straight to HitTester.handleIntent, ignoring
 * the context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BroadcastForwarder extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        HitTester.handleIntent(intent);
    }
}
