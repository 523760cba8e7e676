package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A deferred task whose call passes the stored url and argument list to
 * AdControllerListener.access$5500 on the captured listener.
 */
final class ListDispatchTask extends ScriptCallable {
  private AdControllerListener outer;
  private String url;
  private List args;

  ListDispatchTask(AdControllerListener adControllerListener, String url, List list) {
    this.outer = adControllerListener;
    this.url = url;
    this.args = list;
  }

  @Override
  public final void call() {
    AdControllerListener.access$5500(this.outer, this.url, this.args);
  }
}
