/*
 * Resends a deferred event. Holding the sender, listener and source, it unregisters itself from
 * the bridge's host, then calls the bridge's dispatch again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResendWhenConnectedAction implements Action {
  private EventSender parent;

  private ResponseListener listener;

  private JsBridge.EventSource source;

  ResendWhenConnectedAction(EventSender sender, ResponseListener listener, JsBridge.EventSource source) {
    parent = sender;
    this.listener = listener;
    this.source = source;
  }

  @Override
  public final void run() {
      parent.bridge.getWebHost().removeListener(this);
      parent.bridge.dispatch(listener,  source);
  }
}
