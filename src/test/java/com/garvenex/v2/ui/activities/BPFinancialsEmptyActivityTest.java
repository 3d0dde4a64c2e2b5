/*
 * With no financials yet, the screen's filter flow is checked from start to finish. showFilter
 * starts the filter screen for a result, and the test hands back a filter as that result. The
 * activity is then expected to start the financials list with both the filter and the profile as
 * extras, and to finish itself.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BusinessProfile;
import unnamed.FinancialsFilter;

/** With no financials yet, the screen's filter leads to the financials list with the chosen filter. */
@RunWith(RobolectricTestRunner.class)
public class BPFinancialsEmptyActivityTest {

    @Test
    public void theChosenFilterOpensTheFinancialsList() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BPFinancialsEmptyActivity activity = Robolectric.buildActivity(BPFinancialsEmptyActivity.class,
                new Intent().putExtra("bpdto", bp)).setup().get();

        // Called directly, so no button or menu is needed to start the filter screen.
        activity.showFilter();
        ShadowActivity shadow = shadowOf(activity);
        // The filter screen must be started for a result, so the screen can receive the chosen
        // filter back.
        ShadowActivity.IntentForResult filterScreen = shadow.getNextStartedActivityForResult();
        assertEquals(BPFinancialsFilterActivity.class.getName(), filterScreen.intent.getComponent().getClassName());

        // The filter is made for the same profile id, with a null second argument and the numbers
        // 1 and 2.
        FinancialsFilter filter = new FinancialsFilter("bp-7", null, 1L, 2L);
        // receiveResult delivers the result to the activity as if the filter screen had returned
        // it, using the intent that started it.
        shadow.receiveResult(filterScreen.intent, Activity.RESULT_OK,
                new Intent().putExtra("bp_financials_filter", filter));

        Intent list = shadow.getNextStartedActivity();
        assertEquals(BPFinancialsActivity.class.getName(), list.getComponent().getClassName());
        // Compared with equals after the parcel round trip, so this depends on how
        // FinancialsFilter defines equality.
        assertEquals(filter, list.getParcelableExtra("bp_financials_filter"));
        assertEquals("bp-7", ((BusinessProfile) list.getParcelableExtra("bpdto")).getId());
        // The empty screen is expected to finish once it hands off to the list.
        assertTrue(activity.isFinishing());
    }
}
