package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

/**
 * A deferred task that, when called, forwards url as the event name to ScriptContext.access$5500
 * with flags false, false and the activity as the only argument.
 */
final class AdWebViewTask extends ScriptCallable {
  private AdControllerCallbacks outer;
  private String url;
  private Activity activity;

  AdWebViewTask(AdControllerCallbacks adControllerCallbacks, String url, Activity activity) {
    this.outer = adControllerCallbacks;
    this.url = url;
    this.activity = activity;
  }

  @Override
  public final void call() throws Exception {
    ScriptContext.access$5500(outer.scriptContext, this.url, false, false, Collections.<Object>singletonList(activity));
  }
}
