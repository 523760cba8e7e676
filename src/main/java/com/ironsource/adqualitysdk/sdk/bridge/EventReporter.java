package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds the bridge that sends the SDK's events. It puts a CrashHandler in front of the thread's
 * default handler, which it keeps to hand each uncaught exception on to.
 */
final class EventReporter {
    private final JsBridge bridge;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    EventReporter(JsBridge bridge) {
        this.bridge = bridge;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    // Stops sending: the bridge lets go of its receiver and from then on only logs.
    final void stop() {
        this.bridge.refresh();
    }

    static Thread.UncaughtExceptionHandler getDefaultHandler(EventReporter reporter) {
        return reporter.defaultHandler;
    }
}
