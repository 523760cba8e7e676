/*
 * Turns per-activity lifecycle callbacks into debounced background and foreground notices for one
 * ActivityListener. A pause schedules a background notice 500 ms later on a main-looper handler. A
 * create, start, resume or destroy of any activity within that window cancels the notice, so
 * moving between activities of the app does not count as leaving it. A resume calls onResumed only
 * after a background notice has actually fired.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleMonitor {
    ActivityListener listener;
    private ActivityCallbacks callbacks;
    private Handler handler;
    /**
     * Set only by the delayed pause task and cleared on the next resume, so onResumed fires once
     * for each background period.
     */
    boolean inBackground = false;

    public ActivityLifecycleMonitor(ActivityListener activityListener) {
        this.listener = activityListener;
        this.handler = new Handler(Looper.getMainLooper());
        this.callbacks = new ActivityLifecycleCallbacksAdapter() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                if (ActivityLifecycleMonitor.this.inBackground) {
                    ActivityLifecycleMonitor.this.inBackground = false;
                    if (ActivityLifecycleMonitor.this.listener != null) {
                        ActivityLifecycleMonitor.this.listener.onResumed(activity);
                    }
                }
                // Cancels a pause task that is still queued. The handler belongs to this monitor
                // alone, so only its own tasks are dropped.
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                ActivityLifecycleMonitor.this.handler.postDelayed(new BaseTask() {
                    @Override
                    public final void execute() {
                        ActivityLifecycleMonitor.this.inBackground = true;
                        if (ActivityLifecycleMonitor.this.listener != null) {
                            ActivityLifecycleMonitor.this.listener.onPaused(activity);
                        }
                    }
                }, 500L);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityRegistry.getInstance().register(this.callbacks);
    }

    /**
     * Cancels pending pause tasks and unregisters the callbacks. Nulling the field makes repeat
     * calls skip the unregister.
     */
    public final void destroy() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.callbacks != null) {
            ActivityRegistry.getInstance().unregister(this.callbacks);
            this.callbacks = null;
        }
    }
}
