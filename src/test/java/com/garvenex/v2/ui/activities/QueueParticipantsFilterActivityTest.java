/*
 * Robolectric tests of QueueParticipantsFilterActivity, launched with a LineApplicantsFilterDTO
 * under "filters", business profile bp1 and branch id branch1. One test checks that the status
 * buttons reflect the filter the form is given, and that Done returns the edited filter with the
 * typed name trimmed. The other checks that Clear resets status, priority, the valid-from date and
 * the name, and scopes the filter to every line of the launching branch.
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

import java.util.Collections;

import unnamed.BusinessProfile;
import unnamed.LineApplicantsFilterDTO;
import unnamed.StatusType;

/**
 * The queue participants' filter form: it opens on the filter it was given and returns the one
 * edited; Clear goes back to waiting participants of every queue at the launching location.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueParticipantsFilterActivityTest {

    private QueueParticipantsFilterActivity launch(LineApplicantsFilterDTO filter) {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueueParticipantsFilterActivity.class)
                .putExtra("filters", filter)
                .putExtra("bpdto", bp)
                .putExtra("branchid", "branch1");
        return Robolectric.buildActivity(QueueParticipantsFilterActivity.class, intent).setup().get();
    }

    @Test
    public void opensOnTheGivenStatusAndReturnsTheEditedFilter() {
        // A copy with only the status set leaves every other field null; from it, the Called
        // button is the one selected.
        LineApplicantsFilterDTO given = new LineApplicantsFilterDTO().copy(null, StatusType.CALLED.getStatus(),
                null, null, null, null, null, null, null, null, null, null);
        QueueParticipantsFilterActivity activity = launch(given);
        assertTrue(activity.getBinding().btnQpFilterCalled.isSelected());
        assertFalse(activity.getBinding().btnQpFilterWaiting.isSelected());

        activity.getBinding().btnQpFilterServed.performClick();
        // The spaces around the name are dropped, so it comes back as Ana.
        activity.getBinding().txtVwQpFilterApplicantName.setText("  Ana ");
        activity.getBinding().btnDoneQpGuestDetails.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LineApplicantsFilterDTO result = shadowOf(activity).getResultIntent().getParcelableExtra("filters");
        assertEquals(StatusType.SERVED.getStatus(), result.getStatus());
        assertEquals("Ana", result.getApplicantName());
    }

    @Test
    public void clearGoesBackToWaitingInEveryQueueOfTheLaunchingLocation() {
        // Starts from a filter with status, priority, a valid-from date and a name all set, so
        // each reset can be seen.
        LineApplicantsFilterDTO given = new LineApplicantsFilterDTO().copy(null, StatusType.NOSHOW.getStatus(),
                "VIP_PAID", null, null, null, null, "20260101", null, "Bo", null, null);
        QueueParticipantsFilterActivity activity = launch(given);

        activity.getBinding().btnClearQpGuestDetails.performClick();
        activity.getBinding().btnDoneQpGuestDetails.performClick();

        LineApplicantsFilterDTO result = shadowOf(activity).getResultIntent().getParcelableExtra("filters");
        assertEquals(StatusType.WAITING.getStatus(), result.getStatus());
        assertEquals("", result.getPriority());
        // getAddAll being true stands for every line, while the branch ids hold only the branch id
        // the form was launched with.
        assertTrue(result.getLineIds().getAddAll());
        assertEquals(Collections.singletonList("branch1"), result.getBranchIds().getToAdd());
        assertEquals(null, result.getValidFrom());
        assertEquals("", result.getApplicantName());
        assertTrue(activity.getBinding().btnQpFilterWaiting.isSelected());
    }
}
