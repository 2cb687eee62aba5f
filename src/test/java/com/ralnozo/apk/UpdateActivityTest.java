/*
 * Robolectric tests for UpdateActivity, which reads the "updateUrl" and "message" string extras.
 * The message is put into update_message, and clicking update_button starts an ACTION_VIEW intent
 * for the URL. The second test covers empty and missing values: the layout's default text stays,
 * and the click starts nothing.
 */
package com.ralnozo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    private static UpdateActivity start(Intent intent) {
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheMessageAndOpensTheUpdateUrlOnClick() {
        UpdateActivity activity = start(new Intent()
                .putExtra("updateUrl", "https://example.com/app.apk")
                .putExtra("message", "Version 2 is out"));

        assertEquals("Version 2 is out",
                ((TextView) activity.findViewById(R.id.update_message)).getText().toString());
        activity.findViewById(R.id.update_button).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/app.apk"), opened.getData());
    }

    @Test
    public void missingOrEmptyExtrasKeepTheDefaultTextAndTheClickStartsNothing() {
        // Each intent sets one extra to an empty string and leaves out the other, so together they
        // cover both the empty and the missing case.
        UpdateActivity[] activities = {
                start(new Intent().putExtra("message", "")),
                start(new Intent().putExtra("updateUrl", ""))
        };
        for (UpdateActivity activity : activities) {
            assertEquals("A new version is available. Please update to continue.",
                    ((TextView) activity.findViewById(R.id.update_message)).getText().toString());
            activity.findViewById(R.id.update_button).performClick();
            // A null next started activity means the click launched no intent.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
