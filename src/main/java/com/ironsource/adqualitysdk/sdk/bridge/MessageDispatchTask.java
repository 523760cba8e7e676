/*
 * Keeps a handler, URL, reload flag and argument list from its constructor. When run, it hands
 * them, with false as the second argument, to the static entry of the handler's script context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class MessageDispatchTask extends AbstractDispatchTask {
  private JsMessageHandler outer;
  private String url;
  private boolean reload;
  private List args;

  MessageDispatchTask(JsMessageHandler jsMessageHandler, String url, boolean reload, List list) {
    this.outer = jsMessageHandler;
    this.url = url;
    this.reload = reload;
    this.args = list;
  }

  @Override
  public final void run() {
    ScriptContext.access$5500(this.outer.scriptContext, this.url, false, this.reload, this.args);
  }
}
