/*
 * Registers a receiver for one action and sends two events. It checks that delivery waits for the
 * main looper and reaches only the receiver whose filter matches, with the event's JSON in an
 * extra.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {
    @Test
    public void aSentEventReachesOnTheMainThreadTheReceiversWhoseFilterMatches() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        BroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The JSON arrives as a string under the extra key that StringDecoder provides.
                heard.add(intent.getAction() + " " + intent.getStringExtra(StringDecoder.decodedString11));
            }
        }, new IntentFilter("ad.shown"));

        BroadcastSender.send(context, "ad.clicked", new JSONObject().put("id", 1));
        BroadcastSender.send(context, "ad.shown", new JSONObject().put("id", 2));
        // Sending doesn't deliver inline: nothing is heard until the main looper runs.
        assertEquals(List.of(), heard);

        shadowOf(Looper.getMainLooper()).idle();
        // The clicked event matches no filter and is dropped; the JSON arrives as its compact
        // text.
        assertEquals(List.of("ad.shown {\"id\":2}"), heard);
    }
}
