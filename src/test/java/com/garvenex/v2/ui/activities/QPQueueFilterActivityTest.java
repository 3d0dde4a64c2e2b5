/*
 * Builds QPQueueFilterActivity with a business profile, a branch id, an empty filter and a total
 * count of 4. It then feeds queue selections straight into QueuesCarouselItemSelected, taps Done,
 * and reads the lineIds of the filters extra returned in the result. The test checks two outcomes:
 * one ticked queue goes into toAdd, and four unticked queues give addAll with an empty toRemove.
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
import org.robolectric.fakes.RoboMenuItem;

import com.garvenex.android.R;

import java.util.Collections;

import unnamed.BranchFilter;
import unnamed.BusinessProfile;
import unnamed.LineApplicantsFilterDTO;
import unnamed.QueuesCarouselVM;

/**
 * The queue filter of the queue participants: the ticked queues go back in the filter's lineIds;
 * with every queue unticked the filter falls back to all queues.
 */
@RunWith(RobolectricTestRunner.class)
public class QPQueueFilterActivityTest {

    /**
     * The totalCount of 4 comes back as the lineIds count in both tests.
     */
    private QPQueueFilterActivity launch() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QPQueueFilterActivity.class)
                .putExtra("bpdto", bp)
                .putExtra("branchid", "branch1")
                .putExtra("filters", new LineApplicantsFilterDTO())
                .putExtra("totalCount", 4);
        return Robolectric.buildActivity(QPQueueFilterActivity.class, intent).setup().get();
    }

    @Test
    public void returnsTheTickedQueues() {
        QPQueueFilterActivity activity = launch();
        // Done starts disabled before any queue is chosen.
        assertFalse(activity.getBinding().btnDoneFilter.isEnabled());

        QueuesCarouselVM queue = new QueuesCarouselVM("line1", "Front desk", 3, "REGULAR", 4);
        // The handler flips the queue's selected flag, so this fresh unselected queue becomes
        // ticked.
        activity.QueuesCarouselItemSelected(queue);
        assertTrue(queue.getSelected());
        activity.getBinding().btnDoneFilter.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LineApplicantsFilterDTO result = shadowOf(activity).getResultIntent().getParcelableExtra("filters");
        BranchFilter lineIds = result.getLineIds();
        // One ticked queue gives addAll false and a toAdd list holding only line1.
        assertFalse(lineIds.getAddAll());
        assertEquals(Collections.singletonList("line1"), lineIds.getToAdd());
        assertEquals(4, lineIds.getCount());
    }

    @Test
    public void untickingEveryQueueFallsBackToAllQueues() {
        QPQueueFilterActivity activity = launch();
        // The menu handler is called directly with a RoboMenuItem for select_all.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.select_all));
        for (int i = 1; i <= 4; i++) {
            QueuesCarouselVM queue = new QueuesCarouselVM("line" + i, "Queue " + i, 3, "REGULAR", 4);
            // Each queue is passed in as selected and the handler flips it, so all four end up
            // unticked; with every queue unticked the result falls back to addAll with nothing to
            // remove.
            queue.setSelected(true);
            activity.QueuesCarouselItemSelected(queue);
        }
        activity.getBinding().btnDoneFilter.performClick();

        LineApplicantsFilterDTO result = shadowOf(activity).getResultIntent().getParcelableExtra("filters");
        BranchFilter lineIds = result.getLineIds();
        assertTrue(lineIds.getAddAll());
        assertTrue(lineIds.getToRemove().isEmpty());
        assertEquals(4, lineIds.getCount());
    }
}
