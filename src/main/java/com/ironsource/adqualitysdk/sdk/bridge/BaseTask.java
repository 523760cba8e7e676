package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A task that runs its work and hands whatever it throws to onError, so that
 * a failing task never takes the thread that runs it down.
 */
public abstract class BaseTask implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable th) {
            onError(th);
        }
    }

    public void execute() throws Exception {
    }

    public void onError(Throwable th) {
        Logger.error(getClass().getSimpleName(), String.valueOf(th), th);
    }
}
