/*
 * Sets the manager's session id from the app settings, passes the check registry's names and the
 * runnable to initProviders, and then adds an InitCompletionListener to the app settings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class DeferredInitTask extends BaseTask {
    private Context context;
    final AdQualityManager manager;
    private Runnable runnable;

    DeferredInitTask(AdQualityManager manager, Context context, Runnable runnable) {
        this.manager = manager;
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        AdQualityManager.setSessionId(this.manager, AppSettings.getInstance().getSessionId());
        AdQualityManager.initProviders(this.manager, this.context, CheckRegistry.getNames(), this.runnable);
        // The listener reaches the manager through this task, so manager is a final field that the
        // package can see.
        AppSettings.getInstance().addListener(new InitCompletionListener(this));
    }
}
