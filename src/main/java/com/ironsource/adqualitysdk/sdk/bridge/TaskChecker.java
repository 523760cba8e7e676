/*
 * Polls this app's activity tasks on a worker thread and reports, through LifecycleListener, when
 * one tracked activity class becomes or stops being the top activity. After start(), pollTask
 * calls the subclass's checkTasks every 50 ms, and each matching top activity goes to
 * handleTopActivity. That method moves between states using lastCheckTime and pending. onShow is
 * sent once the tracked activity has stayed on top for the configured interval, and onHide once it
 * no longer is. stop() ends the loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class TaskChecker {
    /**
     * These static counters are shared by all instances. Most methods advance one of them modulo
     * 128, and in several methods the parity of the new value picks between two branches.
     */
    private static int stateSeed = 1;
    private static int stateCounter = 0;
    private static char[] encodedChars = new char[85];
    private static long decodeKey = -4113108882452382287L;
    protected ActivityManager activityManager;
    protected LifecycleListener callback;
    /**
     * Time in ms when the tracked activity was first seen on top in the current sighting. A value
     * of 0 means nothing is recorded yet, so scheduleNextCheck stamps the current time.
     */
    private long lastCheckTime;
    private BaseTask pollTask;
    private String packageName;
    private HandlerThread workerThread;
    private Looper workerLooper;
    private Handler workerHandler;
    private boolean running = false;
    /**
     * True after onShow is dispatched and until onHide is, so neither callback fires twice for one
     * sighting.
     */
    private boolean pending = false;

    public TaskChecker(Context context, LifecycleListener taskCallback) {
        // Checks the tasks and re-posts itself every 50 ms while running.
        this.pollTask = new BaseTask() {
            @Override
            public final void execute() {
                // Runs on the worker thread, so every subclass check and the state it updates run
                // there.
                TaskChecker.this.checkTasks();
                if (TaskChecker.this.isRunning()) {
                    int i = TaskChecker.stateSeed + 11;
                    TaskChecker.stateCounter = i % 128;
                    Handler handler = TaskChecker.this.workerHandler;
                    int i2 = TaskChecker.stateCounter + 25;
                    TaskChecker.stateSeed = i2 % 128;
                    handler.postDelayed(this, 50L);
                }
            }
        };
        char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
        int offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        float maxVolume = AudioTrack.getMaxVolume();
        // The service name is produced by decodeString, and the result is cast to the
        // ActivityManager that subclasses query.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(decodeString(c, offset, 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
        this.activityManager = activityManager;
        this.packageName = context.getPackageName();
        this.callback = taskCallback;
        startWorkerThread();
    }

    /**
     * Called on the worker thread at each poll. RecentTaskChecker and RunningTaskChecker filter
     * tasks with isOwnPackage and pass each match's top activity to handleTopActivity.
     */
    public abstract void checkTasks();

    /**
     * While nothing is pending, a tracked top activity goes to scheduleNextCheck, which may raise
     * onShow. While pending, an untracked or null top activity clears lastCheckTime and pending
     * and raises onHide. The other two combinations change nothing.
     */
    protected final void handleTopActivity(ComponentName componentName) {
        int i = stateCounter + 79;
        stateSeed = i % 128;
        checkTracked: {
            if (i % 2 == 0) {
                boolean z = this.pending;
                try {
                    int i1 = 81 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (z) {
                    break checkTracked;
                }
            } else if (this.pending) {
                break checkTracked;
            }
            int i1 = stateCounter + 77;
            stateSeed = i1 % 128;
            if (i1 % 2 == 0) {
                boolean z = isTrackedActivity(componentName);
                int i2;
                try {
                    int length = ((Object[]) null).length;
                    i2 = z ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (i2 != 1) {
                    scheduleNextCheck();
                    return;
                }
            } else if (isTrackedActivity(componentName)) {
                scheduleNextCheck();
                return;
            }
        }
        // Resetting lastCheckTime to 0 makes the next sighting start a fresh interval.
        if (this.pending) {
            int i1 = stateSeed + 49;
            stateCounter = i1 % 128;
            if (!isTrackedActivity(componentName)) {
                this.lastCheckTime = 0L;
                this.pending = false;
                dispatchBackground();
            }
        }
        int i1 = stateSeed + 71;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                ((TaskChecker) null).parentHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    protected final boolean isOwnPackage(String name) {
        int i = stateCounter + 123;
        stateSeed = i % 128;
        boolean equalsIgnoreCase = this.packageName.equalsIgnoreCase(name);
        if (i % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = stateSeed + 117;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return equalsIgnoreCase;
        }
        try {
            int length = ((Object[]) null).length;
            return equalsIgnoreCase;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Compares the class name case-insensitively against one name produced by decodeString. A null
     * component counts as not tracked.
     */
    private static boolean isTrackedActivity(ComponentName componentName) {
        int i = stateSeed + 123;
        stateCounter = i % 128;
        if (componentName == null) {
            int i2 = stateSeed + 33;
            stateCounter = i2 % 128;
            return false;
        }
        boolean equalsIgnoreCase = decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 8 - View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0', 0) + 67).intern().equalsIgnoreCase(componentName.getClassName());
        int i2 = stateCounter + 35;
        stateSeed = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return equalsIgnoreCase;
            } catch (Throwable e) {
                throw e;
            }
        }
        return equalsIgnoreCase;
    }

    /**
     * The interval has elapsed when now minus lastCheckTime is at least AppSettings' check
     * interval. For example, with an interval of 1000 and lastCheckTime 5000, a poll at 5600 gives
     * 600, which is less, so it returns false. A poll at 6000 gives 1000, so it returns true.
     */
    private boolean isIntervalElapsed() {
        int i = stateCounter + 87;
        stateSeed = i % 128;
        long currentTimeMillis = System.currentTimeMillis();
        long lastTime = this.lastCheckTime;
        boolean notElapsed = i % 2 == 0
                ? currentTimeMillis * lastTime < AppSettings.getInstance().getCheckInterval()
                : currentTimeMillis - lastTime < AppSettings.getInstance().getCheckInterval();
        if (notElapsed) {
            int i2 = stateSeed + 15;
            stateCounter = i2 % 128;
            return false;
        }
        return true;
    }

    /**
     * Only called for a tracked top activity while nothing is pending. The first such poll stamps
     * the time. Once the interval has passed, pending is set before onShow is posted, so later
     * polls stop scheduling.
     */
    private void scheduleNextCheck() {
        int i = stateCounter + 17;
        stateSeed = i % 128;
        if (this.lastCheckTime == 0L) {
            this.lastCheckTime = System.currentTimeMillis();
        }
        if (isIntervalElapsed()) {
            int i2 = stateCounter + 87;
            stateSeed = i2 % 128;
            this.pending = true;
            dispatchForeground();
        }
    }

    /**
     * getLooper waits until the new thread has prepared its looper, so the handler built next is
     * bound to that thread. The thread's name comes from decodeString.
     */
    private void startWorkerThread() {
        HandlerThread handlerThread = new HandlerThread(decodeString((char) (-1 - TextUtils.indexOf("", '0')), 73 - TextUtils.indexOf("", '0'), (ViewConfiguration.getScrollBarSize() >> 8) + 11).intern());
        this.workerThread = handlerThread;
        handlerThread.start();
        this.workerLooper = this.workerThread.getLooper();
        this.workerHandler = new Handler(this.workerLooper);
        int i = stateCounter + 43;
        stateSeed = i % 128;
    }

    /**
     * Does nothing when already running. Otherwise it sets the flag, resets lastCheckTime and
     * posts pollTask, so the first check runs on the worker thread at once.
     */
    public final synchronized void start() {
        int i = stateSeed + 33;
        stateCounter = i % 128;
        startPolling: {
            if (i % 2 != 0) {
                boolean isRunning = isRunning();
                int notRunning;
                try {
                    ((TaskChecker) null).parentHashCode();
                    notRunning = !isRunning ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (notRunning != 1) {
                    break startPolling;
                }
            } else if (isRunning()) {
                break startPolling;
            }
            int i2 = stateSeed + 67;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                setRunning(true);
                this.lastCheckTime = 1L;
            } else {
                setRunning(true);
                this.lastCheckTime = 0L;
            }
            Handler handler = this.workerHandler;
            BaseTask baseTask = this.pollTask;
            handler.post(baseTask);
            int i3 = stateSeed + 123;
            stateCounter = i3 % 128;
        }
        int i4 = stateCounter + 87;
        stateSeed = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        try {
            int i5 = 39 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Clears the flag and removes any queued pollTask. A run already under way finishes its check
     * but does not post again, because it sees the flag cleared. Calling stop while stopped does
     * nothing.
     */
    public final synchronized void stop() {
        if (isRunning()) {
            int i = stateCounter + 47;
            stateSeed = i % 128;
            setRunning(false);
            this.workerHandler.removeCallbacks(this.pollTask);
            int i2 = stateCounter + 77;
            stateSeed = i2 % 128;
        }
    }

    /**
     * Hands onShow to TaskRunner.postToMainThread instead of calling it on the worker thread. With
     * no callback, nothing is posted.
     */
    private void dispatchForeground() {
        int i = stateCounter + 61;
        stateSeed = i % 128;
        if (this.callback != null) {
            final TaskChecker taskChecker = this;
            TaskRunner.postToMainThread(new Runnable() {
                @Override
                public final void run() {
                    taskChecker.callback.onShow();
                }
            });
            int i2 = stateSeed + 123;
            stateCounter = i2 % 128;
        }
    }

    private void dispatchBackground() {
        int i = stateCounter + 53;
        stateSeed = i % 128;
        if (this.callback != null) {
            final TaskChecker taskChecker = this;
            TaskRunner.postToMainThread(new Runnable() {
                @Override
                public final void run() {
                    taskChecker.callback.onHide();
                }
            });
        }
        int i2 = stateSeed + 77;
        stateCounter = i2 % 128;
    }

    private synchronized void setRunning(boolean running) {
        int i = stateCounter + 113;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            this.running = running;
            try {
                int i1 = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.running = running;
        }
    }

    public final synchronized boolean isRunning() {
        int i = stateCounter + 87;
        stateSeed = i % 128;
        boolean running;
        if (i % 2 != 0) {
            running = this.running;
        } else {
            running = this.running;
            try {
                int i1 = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return running;
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(char c, int offset, int length) {
        String decoded;
        // The loop index lives in the shared static CharDecoderState.index, so the lock keeps
        // concurrent callers from overwriting each other's position.
        synchronized (CharDecoderState.lock) {
            char[] cArr = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                // Character i is the table entry at offset + i, XORed with i times decodeKey and
                // with c, then narrowed to a char.
                cArr[CharDecoderState.index] = (char) (encodedChars[CharDecoderState.index + offset] ^ (CharDecoderState.index * decodeKey) ^ c);
                CharDecoderState.index++;
            }
            decoded = new String(cArr);
        }
        return decoded;
    }

    private int parentHashCode() {
        return super.hashCode();
    }
}
