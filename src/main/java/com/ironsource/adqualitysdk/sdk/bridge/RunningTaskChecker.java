/*
 * Does the same check as RecentTaskChecker, but over getRunningTasks, passing the top activity of
 * each matching task to handleTopActivity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;
import java.util.List;

public final class RunningTaskChecker extends TaskChecker {
    public RunningTaskChecker(Context context, LifecycleListener taskCallback) {
        super(context, taskCallback);
    }

    @Override
    public final void checkTasks() {
        // At most 10 tasks are returned, so a matching task beyond them is not seen.
        List<ActivityManager.RunningTaskInfo> runningTasks = this.activityManager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
            if (runningTaskInfo != null) {
                String packageName = runningTaskInfo.baseActivity.getPackageName();
                if (isOwnPackage(packageName)) {
                    handleTopActivity(runningTaskInfo.topActivity);
                }
            }
        }
    }
}
