/*
 * Defers a string result: when run, the callback's onResult gets the value that was passed in as
 * uuid.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringResultTask extends BaseTask {
    StringResultTask(final StringCallback callback, final String key, final String uuid) {
        this.callback = callback;
        this.value = uuid;
    }

    @Override
    public final void run() {
        this.callback.onResult(this.value);
    }

    private StringCallback callback;
    private String value;
}
