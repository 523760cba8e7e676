package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * When run, hands the stored record to the listener's onSuccess.
 */
final class JsBridge$1$2 extends BaseTask {
  private ResponseListener target;

  private ResponseRecord message;

  JsBridge$1$2(ResponseListener listener, ResponseRecord record) {
    target= listener;
    message = record;
  }

  @Override
  public final void run() throws Exception {
    target.onSuccess(message);
  }
}
