package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Forwards each bridge message to the script context at once, then schedules two
 * MessageDispatchTask copies of it.
 */
final class JsMessageHandler implements BridgeCallContext {
  final ScriptContext scriptContext;

  JsMessageHandler(ScriptContext scriptContext) {
    this.scriptContext = scriptContext;
  }

  @Override
  public final void onMessage(final String name, List<Object> args) {
    ScriptContext.access$5500(this.scriptContext, name, true, false, args);
    // The two scheduled tasks differ only in the boolean flag, which is passed to both the task
    // and schedule.
    this.scriptContext.schedule(new MessageDispatchTask(this, name, false, args), false);
    this.scriptContext.schedule(new MessageDispatchTask(this, name, true, args), true);
  }
}
