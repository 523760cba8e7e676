/*
 * Routes Runnables to one of two Android Handlers: a main-looper handler built in the static
 * initializer, and a background handler created lazily on its own HandlerThread. runOnMainThread
 * runs the task inline when the caller is already on the main looper and otherwise posts it, while
 * the post methods always queue the task. The handlers and the key used to decode the background
 * thread's name are static, so every caller shares the same two queues and the same single
 * background thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

public class TaskRunner {
    /**
     * Set once by initCipherKey in the static initializer and read only by decryptString.
     */
    private static long cipherKey;
    
    /**
     * Null until the first getBackgroundHandler call, then reused for the life of the process.
     */
    private static Handler backgroundHandler;

    /**
     * Bound to the main looper during class initialization, so it exists before any method can
     * post to it.
     */
    private static Handler mainHandler;

    // Obfuscation counters; their parity keeps the throwing branches below from being taken.
    private static int taskIndex = 0;

    private static int stateCounter = 1;

    static {
        initCipherKey();
        mainHandler = new Handler(Looper.getMainLooper());
        int next = taskIndex + 61;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Every main-thread post in this class goes through this accessor, so all of it shares one
     * queue.
     */
    public static Handler getMainHandler() {
        int next = stateCounter + 59;
        taskIndex = next % 128;
        boolean isOdd = true;
        if (next % 2 == 0) {
            isOdd = false;
        }
        Handler result = mainHandler;
        if (isOdd) {
            Object[] obj = null;
            int length = obj.length;
        }
        int after = stateCounter + 53;
        taskIndex = after % 128;
        int parity = after % 2;
        return result;
    }

    public static void runOnMainThread(Runnable task) {
        int next = taskIndex + 61;
        stateCounter = next % 128;
        boolean isEven = true;
        if (next % 2 != 0) {
            isEven = false;
        }
        if (isEven) {
            Object obj = null;
            obj.hashCode();
        }
        // Off the main thread the task is queued and may not have run when this method returns; on
        // the main thread it runs synchronously before the return.
        boolean offMainThread = Looper.myLooper() != Looper.getMainLooper();
        if (offMainThread) {
            postToMainThread(task);
            return;
        }
        task.run();
        int after = taskIndex + 11;
        stateCounter = after % 128;
        int parity = after % 2;
    }

    public static void postToMainThread(Runnable task) {
        int next = taskIndex + 69;
        stateCounter = next % 128;
        int parity = next % 2;
        getMainHandler().post(task);
        int after = taskIndex + 105;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    /**
     * BaseTask is passed to postDelayed, so it is a Runnable; the delay is measured in uptime
     * milliseconds.
     */
    public static void postToMainThreadDelayed(BaseTask task, long delayMillis) {
        int next = taskIndex + 15;
        stateCounter = next % 128;
        int parity = next % 2;
        getMainHandler().postDelayed(task, delayMillis);
        int after = stateCounter + 111;
        taskIndex = after % 128;
        if (!(after % 2 != 0)) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    /**
     * Background tasks share one HandlerThread, so they run one at a time in posting order.
     */
    public static void postToBackgroundThread(Runnable task) {
        int next = stateCounter + 105;
        taskIndex = next % 128;
        if (next % 2 != 0) {
            getBackgroundHandler().post(task);
            int result = 5 / 0;
        } else {
            getBackgroundHandler().post(task);
        }
    }

    public static void postToBackgroundThreadDelayed(Runnable task, long delayMillis) {
        int next = stateCounter + 51;
        taskIndex = next % 128;
        if (next % 2 == 0) {
            getBackgroundHandler().postDelayed(task, delayMillis);
            return;
        }
        getBackgroundHandler().postDelayed(task, delayMillis);
        int result = 89 / 0;
    }

    public static Handler getBackgroundHandler() {
        // Locking on the class object ensures concurrent first calls create only one thread and
        // one handler.
        synchronized (TaskRunner.class) {
            if (backgroundHandler == null) {
                // The second argument evaluates to 1, because indexOf finds no '0' in an empty
                // string and returns -1.
                HandlerThread thread = new HandlerThread(decryptString("\0\0\0\0", -TextUtils.indexOf("", '0')).intern());
                // The thread must be started before getLooper, which returns null for a thread
                // that is not alive and otherwise waits until its looper is ready.
                thread.start();
                backgroundHandler = new Handler(thread.getLooper());
            }

            return backgroundHandler;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, int len) {
        char[] rearranged = str != null ? str.toCharArray() : null;

        // CharPermuter.index and temp are shared static fields, so the lock keeps concurrent
        // decodes from advancing each other's loop.
        synchronized (CharPermuter.LOCK) {
            char[] c = CharPermuter.permute(cipherKey, rearranged, len);

            CharPermuter.index = 4;

            while (CharPermuter.index < c.length) {
                CharPermuter.temp = CharPermuter.index - 4;
                // The first four chars act as a repeating mask: at index 6, temp is 2, so c[6] is
                // XORed with c[2] and with the low 16 bits of 2 * cipherKey.
                c[CharPermuter.index] = (char)(c[CharPermuter.index] ^ c[CharPermuter.index % 4] ^ CharPermuter.temp * cipherKey);

                CharPermuter.index++;
            }

            // The four mask chars are dropped, so the result is four chars shorter than the
            // permuted array.
            return new String(c, 4, c.length - 4);
        }
    }
    static void initCipherKey() { cipherKey = -4467553287974026893L; }
}
