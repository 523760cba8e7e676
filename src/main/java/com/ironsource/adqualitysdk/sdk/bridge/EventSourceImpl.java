/*
 * Holds an event's JSON payload and name, and builds the bridge's Response on demand by passing
 * both to MessageBuilder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventSourceImpl implements JsBridge.EventSource {
  private JSONObject json;

  private String name;

  EventSourceImpl(JSONObject data, String event) {
    this.json = data;
    name = event;
  }

  @Override
  public final Response getMessage() {
    return MessageBuilder.build(this.json, this.name);
  }
}
