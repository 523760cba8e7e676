/*
 * Lists this app's tasks with ActivityManager.getAppTasks. For each task whose base activity is in
 * this package, it passes the task's top activity to handleTopActivity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;
import java.util.List;

public final class RecentTaskChecker extends TaskChecker {
    public RecentTaskChecker(Context context, LifecycleListener taskCallback) {
        super(context, taskCallback);
    }

    @Override
    public final void checkTasks() {
        List<ActivityManager.AppTask> appTasks = this.activityManager.getAppTasks();
        for (ActivityManager.AppTask appTask : appTasks) {
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            // Tasks without task info or a base activity are skipped. The top activity may still
            // be null, which handleTopActivity treats as not tracked.
            if (taskInfo != null && taskInfo.baseActivity != null) {
                String packageName = taskInfo.baseActivity.getPackageName();
                if (isOwnPackage(packageName)) {
                    handleTopActivity(taskInfo.topActivity);
                }
            }
        }
    }
}
