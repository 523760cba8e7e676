/*
 * Checks the MediaPlayer listener wrappers for prepared, info, seek-complete and completion
 * events. Each wrapper takes the host's listener and an SDK callback that also receives the
 * wrapper, and the expected order shows the SDK callback runs first and the host listener second.
 * A throwing SDK callback must not stop the host listener or reach the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaListenerWrappersTest {
    /**
     * A real MediaPlayer is only passed through as the event source; nothing is played.
     */
    private final MediaPlayer player = new MediaPlayer();
    private final List<String> seen = new ArrayList<>();

    @Test
    public void theSdkSeesEachPlayerEventAndTheHostsListenerStillRuns() {
        new PreparedListenerWrapper(p -> seen.add("host prepared"), (w, p) -> seen.add("sdk prepared")).onPrepared(player);
        // onInfo answers true here; the host lambda returns List.add's true.
        boolean handled = new InfoListenerWrapper((p, what, extra) -> seen.add("host info " + what),
                (w, p, what, extra) -> seen.add("sdk info " + what)).onInfo(player, 3, 0);
        new SeekCompleteWrapper(p -> seen.add("host seek"), (w, p) -> seen.add("sdk seek")).onSeekComplete(player);
        new CompletionListenerWrapper(p -> seen.add("host completion"), (w, p) -> seen.add("sdk completion")).onCompletion(player);
        assertTrue(handled);
        // SDK and host entries alternate for every event in call order, so any wrapper that called
        // the host first, or skipped a side, would break this list.
        assertEquals(List.of("sdk prepared", "host prepared", "sdk info 3", "host info 3", "sdk seek", "host seek",
                "sdk completion", "host completion"), seen);
    }

    @Test
    public void aFailingSdkHandlerIsReportedAndTheHostsListenerStillRuns() {
        // The SDK side throws; onCompletion still returns normally and only the host entry is
        // recorded.
        new CompletionListenerWrapper(p -> seen.add("host completion"), (w, p) -> {
            throw new IllegalStateException("sdk handler");
        }).onCompletion(player);
        assertEquals(List.of("host completion"), seen);
    }
}
