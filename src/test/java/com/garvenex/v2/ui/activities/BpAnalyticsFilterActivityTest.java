/*
 * Opens the analytics filter with a filter built by the fragment's companion and a two-branch
 * selection, then presses done. The test checks that the activity finishes with RESULT_OK and
 * returns a filter that keeps the same start date and lists the branch ids in selection order.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AnalyticsFilter;
import unnamed.BpAnalyticsFragment;
import unnamed.SelectableOperations;

/**
 * The business analytics filter: Done hands the filter back with its date range and the branches
 * picked on the location screen (their ids), for the analytics list to load with.
 */
@RunWith(RobolectricTestRunner.class)
public class BpAnalyticsFilterActivityTest {

    @Test
    public void doneReturnsTheRangeWithThePickedBranches() {
        // The filter built from null is the input, and only its start date is compared with the
        // result.
        AnalyticsFilter filter = BpAnalyticsFragment.Companion.buildFilter(null);
        SelectableOperations picked = new SelectableOperations();
        // LinkedHashSet keeps insertion order, so the returned list can be compared with branch-1,
        // branch-2 in that order.
        picked.setSelectedInScreen(new LinkedHashSet<>(Arrays.asList("branch-1", "branch-2")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BpAnalyticsFilterActivity.class)
                .putExtra("bp_analytics_filter", filter)
                .putExtra("selectable_list", picked);
        BpAnalyticsFilterActivity activity = Robolectric.buildActivity(BpAnalyticsFilterActivity.class, intent).setup().get();

        activity.findViewById(com.garvenex.android.R.id.btn_done).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AnalyticsFilter result = shadowOf(activity).getResultIntent().getParcelableExtra("bp_analytics_filter");
        assertEquals(Arrays.asList("branch-1", "branch-2"), result.getBpAnalyticsDateFilterDTO().getSelectedList());
        assertEquals(filter.getBpAnalyticsDateFilterDTO().getStartDate(), result.getBpAnalyticsDateFilterDTO().getStartDate());
    }
}
