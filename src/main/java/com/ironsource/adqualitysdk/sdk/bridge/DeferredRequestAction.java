/*
 * Waits in a listener registry reached through outer's coordinator. When run, it removes itself
 * from that registry, then passes the coordinator, adapters and callback to
 * Coordinator.access$5700.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeferredRequestAction implements Action {
    DeferredRequestAction(final Coordinator$4$5 outer, final Adapters adapters,
             final StringCallback callback) {
        this.outer = outer;
        this.adapters = adapters;
        this.callback = callback;

    }

    @Override
    public final void run() {
        // unregister
        Coordinator.access$5800(outer.listener.coordinator).getListenerRegistry().removeListener(this);
        Coordinator.access$5700(outer.listener.coordinator, adapters, callback);    }

    private Adapters adapters;
    private StringCallback callback;
    private Coordinator$4$5 outer;
}
