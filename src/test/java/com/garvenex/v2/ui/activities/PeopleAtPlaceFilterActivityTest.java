/*
 * Opens PeopleAtPlaceFilterActivity with a sort and a filter passed as "sorting_key" and
 * "filtering_key" string extras, then works its buttons. Picking the male filter and tapping Done
 * returns RESULT_OK with the unchanged sort and the new filter. Clear resets both values to
 * "default", and Cancel sets RESULT_CANCELED.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PeopleAtPlaceFilterActivityTest {

    /**
     * setup() takes the activity through create, start and resume before returning, so its views
     * are ready to be clicked.
     */
    private static PeopleAtPlaceFilterActivity open(String sort, String filter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleAtPlaceFilterActivity.class)
                .putExtra("sorting_key", sort)
                .putExtra("filtering_key", filter);
        return Robolectric.buildActivity(PeopleAtPlaceFilterActivity.class, intent).setup().get();
    }

    @Test
    public void returnsTheChosenSortAndTheNewFilter() {
        PeopleAtPlaceFilterActivity activity = open("arrival", "female");

        // Starting from "female", tapping the male option replaces the filter, so the result
        // carries "male" while the sort stays "arrival".
        activity.findViewById(R.id.check_txt_vw_filter_male).performClick();
        activity.findViewById(R.id.btn_people_at_place_filter_done).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("arrival", shadow.getResultIntent().getStringExtra("sorting_key"));
        assertEquals("male", shadow.getResultIntent().getStringExtra("filtering_key"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearGoesBackToTheDefaultsAndCancelReturnsNothing() {
        PeopleAtPlaceFilterActivity activity = open("alphabetically_desc", "liked_me");

        // Starting from non-default values, "alphabetically_desc" and "liked_me", makes the reset
        // to "default" visible for both.
        activity.findViewById(R.id.btn_people_at_place_filter_clear).performClick();
        assertEquals("default", activity.getSortValue());
        assertEquals("default", activity.getFilterValue());

        // After Cancel only the result code is checked, so no result extras are read.
        activity.findViewById(R.id.btn_people_at_place_filter_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
