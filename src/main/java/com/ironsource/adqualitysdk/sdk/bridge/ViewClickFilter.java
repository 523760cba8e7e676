package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

/**
 * Tests a view by invoking a script function with ScriptContext.access$5800's result, the context
 * and the view as the only argument, then reading the returned value as a boolean.
 */
final class ViewClickFilter implements AdRequestOptions {
  private ScriptContext scriptContext;
  private EventBridge functionBody;

  ViewClickFilter(ScriptContext scriptContext, EventBridge scriptFunctionBody) {
    this.scriptContext = scriptContext;
    this.functionBody = scriptFunctionBody;
  }

  @Override
  public final boolean test(View view) {
    return this.functionBody.invoke(ScriptContext.access$5800(this.scriptContext), this.scriptContext, Collections.<Object>singletonList(view)).asBoolean();
  }
}
