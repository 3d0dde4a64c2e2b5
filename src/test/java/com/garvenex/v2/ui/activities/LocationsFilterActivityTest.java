/*
 * Checks LocationsFilterActivity with no server. The count passed in under "value" is shown
 * checked. Tapping another count finishes the screen with that count as the result, and the checks
 * move to the tapped option.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J11, the nearby places filter: the screen shows the count chosen before and returns the one
 * picked.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationsFilterActivityTest {

    @Test
    public void showsTheCurrentCountAndReturnsThePickedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationsFilterActivity.class)
                .putExtra("value", 5);
        LocationsFilterActivity activity = Robolectric.buildActivity(LocationsFilterActivity.class, intent).setup().get();

        // The check views are read directly as fields of the activity.
        assertTrue(activity.mCheckTxtVwLocations5.isChecked());
        assertFalse(activity.mCheckTxtVwLocations1.isChecked());
        assertFalse(activity.mCheckTxtVwLocations10.isChecked());

        // Tapping 10 finishes the screen immediately with RESULT_OK.
        activity.mCheckTxtVwLocations10.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of 0 passed to getIntExtra would only show if "value" were missing, and the
        // assertion would then fail.
        assertEquals(10, shadowOf(activity).getResultIntent().getIntExtra("value", 0));
        // After the pick, only 10 is checked.
        assertTrue(activity.mCheckTxtVwLocations10.isChecked());
        assertFalse(activity.mCheckTxtVwLocations5.isChecked());
    }
}
