/*
 * A task that, when executed, hands its stored Response to the listener's onSuccess without
 * checking it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SuccessNotifyTask extends BaseTask {
  private ResponseListener target;

  private Response message;

  SuccessNotifyTask(ResponseListener listener, Response record) {
    target= listener;
    message = record;
  }

  @Override
  public final void execute() throws Exception {
    target.onSuccess(message);
  }
}
