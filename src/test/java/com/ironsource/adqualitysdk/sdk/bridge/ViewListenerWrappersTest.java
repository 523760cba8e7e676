/*
 * Checks that the click and touch wrappers, installed as a view's own listeners, call the SDK
 * callback first and then the host listener, and that dispatching a touch still counts as handled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewListenerWrappersTest {
    @Test
    public void theSdkSeesTouchesAndClicksAndTheViewsOwnListenersStillRun() {
        List<String> seen = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new ClickListenerWrapper(v -> seen.add("host click"), (w, v) -> seen.add("sdk click")));
        view.setOnTouchListener(new TouchListenerWrapper((v, e) -> seen.add("host touch"), (w, v, e) -> seen.add("sdk touch")));

        // A down event at (1, 1) with both times 0 and no meta state; dispatchTouchEvent answers
        // true here, as the host lambda returns List.add's true.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(view.dispatchTouchEvent(down));
        view.performClick();
        // Each event records the SDK entry before the host entry.
        assertEquals(List.of("sdk touch", "host touch", "sdk click", "host click"), seen);
    }
}
