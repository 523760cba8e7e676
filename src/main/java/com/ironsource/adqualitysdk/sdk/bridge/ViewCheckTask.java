/*
 * Rescans one activity and root view for a PageEntry and hands the resulting views back to it.
 * Each run clears the entry's shared view list, passes it to PageEntry.access$5600 together with
 * the activity, the view and three Settings values, and then appends the root view itself if
 * ViewFinder.matchesView accepts it. A copy of the list goes to PageEntry.access$6000, either
 * posted to the main thread or called directly, depending on a Settings flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class ViewCheckTask extends BaseTask {
    final PageEntry pageEntry;
    private Activity activity;
    private View view;
    ViewCheckTask(PageEntry pageEntry, Activity activity, View view) {
        this.pageEntry = pageEntry;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void execute() {
        // Clearing first keeps views from an earlier run out of this run's result.
        PageEntry.access$5500(pageEntry).clear();
        PageEntry.access$5600(activity, view, PageEntry.access$5900(pageEntry), PageEntry.Settings.access$6500(PageEntry.access$5700(pageEntry)), PageEntry.Settings.access$6800(PageEntry.access$5700(pageEntry)), PageEntry.Settings.access$6400(PageEntry.access$5700(pageEntry)), PageEntry.access$5500(pageEntry));
        // The root view is tested separately and, if it matches, is placed after the views the
        // scan added.
        if (ViewFinder.matchesView(view, PageEntry.access$5900(pageEntry), null, PageEntry.Settings.access$6800(PageEntry.access$5700(pageEntry)), PageEntry.Settings.access$6400(PageEntry.access$5700(pageEntry)))) {
            PageEntry.access$5500(pageEntry).add(view);
        }
        // The copy stays fixed even if a later run clears and refills the shared list before a
        // posted delivery runs.
        final ArrayList<View> list = new ArrayList<>(PageEntry.access$5500(pageEntry));
        // When the flag is true the delivery runs later on the main thread; otherwise it runs on
        // the thread executing this task.
        if (PageEntry.Settings.access$5900(PageEntry.access$5700(pageEntry))) {
            TaskRunner.postToMainThread(new BaseTask() {
                @Override
                public void execute() {
                    PageEntry.access$6000(pageEntry, list);
                }
            });
        } else {
            PageEntry.access$6000(pageEntry, list);
        }
    }
}
