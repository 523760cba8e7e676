package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * When run, hands the stored record to the listener's onSuccess.
 */
final class JsBridge$1$2 extends BaseTask {
  private ResponseListener target;

  private Response message;

  JsBridge$1$2(ResponseListener listener, Response record) {
    target= listener;
    message = record;
  }

  @Override
  public final void execute() throws Exception {
    target.onSuccess(message);
  }
}
