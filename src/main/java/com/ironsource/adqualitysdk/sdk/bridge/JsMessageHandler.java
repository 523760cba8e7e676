package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class JsMessageHandler implements BridgeCallContext {
  final ScriptContext scriptContext;

  JsMessageHandler(ScriptContext scriptContext2) {
    this.scriptContext = scriptContext2;
  }

  @Override
  public final void onMessage(final String str, List<Object> list) {
    ScriptContext.access$5500(this.scriptContext, str, true, false, list);
    this.scriptContext.schedule(new MessageDispatchTask(this, str, false, list), false);
    this.scriptContext.schedule(new MessageDispatchTask(this, str, true, list), true);
  }
}
