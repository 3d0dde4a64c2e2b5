package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BusinessProfile;
import unnamed.LineApplicantsFilterDTO;
import unnamed.QueuesCarouselVM;
import unnamed.StatusType;

/**
 * The serving screen's filter chip opens the participants' filter form with the screen's filter,
 * and the filter the form returns is the one the screen hands on the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueParticipantsActivityTest {

    @Test
    public void theFilterChipOpensTheFilterFormAndKeepsWhatItReturns() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp1");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QueueParticipantsActivity.class)
                .putExtra("bpdto", bp);
        QueueParticipantsActivity activity = Robolectric.buildActivity(QueueParticipantsActivity.class, start).setup().get();
        QueuesCarouselVM filterChip = new QueuesCarouselVM("0", "Filter", 0, "", 0);

        activity.onFilterItemClicked(filterChip);

        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QueueParticipantsFilterActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(200, opened.requestCode);
        LineApplicantsFilterDTO handed = opened.intent.getParcelableExtra("filters");
        assertEquals(StatusType.WAITING.getStatus(), handed.getStatus());

        LineApplicantsFilterDTO edited = handed.copy(null, StatusType.SERVED.getStatus(), null, null, null, null,
                handed.getLineIds(), null, null, "Ana", null, null);
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("filters", edited));
        activity.onFilterItemClicked(filterChip);

        LineApplicantsFilterDTO again = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra("filters");
        assertEquals(StatusType.SERVED.getStatus(), again.getStatus());
        assertEquals("Ana", again.getApplicantName());
    }
}
