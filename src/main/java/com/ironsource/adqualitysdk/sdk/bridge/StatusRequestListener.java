/*
 * Waits for a status change. Once the status is on while the SDK reports itself enabled, it
 * schedules through Clock a task built around this listener, with the key, request, tag and
 * callback it holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StatusRequestListener implements ViewListenerRegistry.Listener {
    StatusRequestListener(final Coordinator coordinator,
            final String key, final Adapters request, final String tag,
            final StringCallback callback) {
        this.coordinator = coordinator;
        this.key = key;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
    }


    @Override
    public final void onStatusChanged(final boolean isOn) {
        // An off status, or an on status while disabled, does nothing.
        if (SDKVersion.getInstance().isEnabled() && isOn) {
            final Coordinator$4$5 run = new Coordinator$4$5(this);
            Clock.schedule(
                    run, key, request, tag, callback);
        }
    }

    private String key;
    private Adapters request;
    private String tag;
    private StringCallback callback;
    final Coordinator coordinator;
}
