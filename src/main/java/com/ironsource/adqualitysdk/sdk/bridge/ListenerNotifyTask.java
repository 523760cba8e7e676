package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class ListenerNotifyTask extends BaseTask {

  private List listeners;
  private JSONObject event;

  /**
   * Instantiates a new Listener notify task.
   *
   * @param listeners the listeners
   * @param event the event
   */
  ListenerNotifyTask(List listeners, JSONObject event) {
    this.listeners = listeners;
    this.event = event;
  }

  /**
   * Notifies all listeners of the received event.
   */
  @Override
  public final void execute() {
    for (Object eventListener : listeners) {
      ((EventListener)eventListener).onEventReceived(event);
    }
  }
}
