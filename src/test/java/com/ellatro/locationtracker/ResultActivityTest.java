/*
 * Checks that ResultActivity shows each lookup extra in its own text view. Tapping the location
 * must open MapActivity for that place with the number, and back must finish the screen. Two
 * lookups run in turn, each in a new activity; the second has an empty carrier and the
 * fixed_line_or_mobile type.
 */
package com.ellatro.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void showsTheDetailsAndOpensTheLocationOnTheMap() {
        // The columns follow the order of the text views below, so column i is what view i must
        // show, and an empty carrier must show as empty text.
        String[][] lookups = {
                {"9876543210", "Airtel", "India", "India", "098765 43210", "+919876543210", "mobile"},
                {"4155552671", "", "San Francisco, CA", "United States", "(415) 555-2671", "+14155552671", "fixed_line_or_mobile"},
        };
        for (String[] lookup : lookups) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                    .putExtra("mobileNumber", lookup[0])
                    .putExtra("carrier", lookup[1])
                    .putExtra("location", lookup[2])
                    .putExtra("country", lookup[3])
                    .putExtra("local_format", lookup[4])
                    .putExtra("international_format", lookup[5])
                    .putExtra("line_type", lookup[6]);
            ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

            TextView[] fields = {activity._txtMobileNumber, activity._txtCarrier, activity._txtLocation,
                    activity._txtCountry, activity._txtLocal_format, activity._txtInternational_format,
                    activity._txtLine_type};
            for (int i = 0; i < fields.length; i++) {
                assertEquals(lookup[i], fields[i].getText().toString());
            }

            // The location row must start MapActivity with the same location and mobileNumber
            // extras that MapActivityTest opens it with.
            activity._layoutLocation.performClick();
            Intent map = shadowOf(activity).getNextStartedActivity();
            assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
            assertEquals(lookup[2], map.getStringExtra("location"));
            assertEquals(lookup[0], map.getStringExtra("mobileNumber"));

            activity._img_back.performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
