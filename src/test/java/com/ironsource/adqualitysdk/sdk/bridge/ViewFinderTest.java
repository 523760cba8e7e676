/*
 * Checks ViewFinder on a real activity whose content tree holds a TextView, a Button with id 7 and
 * a FrameLayout nesting a second Button. Views of a class are collected from the activity or from
 * a root view in tree order, the results can be narrowed by ids or emptied by a list of class
 * names, and findActivity walks from a nested view back to its activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewFinderTest {
    @Test
    public void viewsOfATypeAreFoundInAnActivityByIdAndClassAndTheActivityFromAView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        Button first = new Button(activity);
        first.setId(7);
        FrameLayout nested = new FrameLayout(activity);
        Button second = new Button(activity);
        nested.addView(second);
        root.addView(new TextView(activity));
        root.addView(first);
        root.addView(nested);
        activity.setContentView(root);

        List<Button> found = new ArrayList<>();
        // With these arguments both buttons are found, the direct child before the nested one, so
        // the search descends into FrameLayout.
        ViewFinder.collectViewsInActivity(activity, Button.class, -1, null, false, false, null, null, found);
        assertEquals(List.of(first, second), found);

        found.clear();
        // With the fifth argument true, only the first button is collected.
        ViewFinder.collectViewsInActivity(activity, Button.class, -1, null, true, false, null, null, found);
        assertEquals(List.of(first), found);

        found.clear();
        // The class-name list holds Button's own name, and no button is then collected.
        ViewFinder.collectViews(root, Button.class, false, false, null, List.of(Button.class.getName()), found);
        assertEquals(List.of(), found);

        found.clear();
        // An id list of 7 keeps only the button with that id.
        ViewFinder.collectViews(root, Button.class, false, false, List.of(7), null, found);
        assertEquals(List.of(first), found);

        assertSame(activity, ViewFinder.findActivity(second));
    }
}
