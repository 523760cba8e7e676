package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs the SDK's deferred sends off the main thread.
 */
final class Clock {
    private Clock() {
    }

    static void schedule(final EventSender sender, final ResponseListener listener, final JsBridge.EventSource source) {
        TaskRunner.postToBackgroundThread(new BaseTask() {
            @Override
            public void execute() {
                sender.send(listener, source);
            }
        });
    }
}
