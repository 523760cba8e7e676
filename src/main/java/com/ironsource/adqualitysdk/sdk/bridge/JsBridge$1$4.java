package com.ironsource.adqualitysdk.sdk.bridge;

final class JsBridge$1$4 implements Action {
  private JsBridge$1 parent;

  private ResponseListener listener;

  private JsBridge.EventSource source;

  JsBridge$1$4(JsBridge$1 j, ResponseListener l, JsBridge.EventSource s) {
    parent= j;
    listener= l;
    source= s;
  }

  /**
   * Removes itself from the host before dispatching again, so each event is retried at most once
   * by this action.
   */
  @Override
  public final void run() {
      parent.bridge.getWebHost().removeListener(this);
      parent.bridge.dispatch(listener,  source);
  }
}
