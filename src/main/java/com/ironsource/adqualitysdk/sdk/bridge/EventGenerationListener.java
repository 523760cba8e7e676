package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventGenerationListener implements EventDispatcher.EventCallback {

  final EventReporter reporter;

  /**
   * Instantiates a new Event generation listener.
   *
   * @param reporter the reporter
   */
  EventGenerationListener(EventReporter reporter) {
    this.reporter = reporter;
  }

  /**
   * Stores the generated event and processes it, flushing the events afterwards.
   *
   * @param event the event generated object
   */
  @Override
  public void onEventGenerated(final JSONObject event) {

    EventReporter.getEventStore(reporter).store(event);

    EventReporter.processEvent(reporter, event, new BaseTask() {
      @Override
      public void execute() {
        EventReporter.flushEvents(reporter);
      }
    });
  }
}
