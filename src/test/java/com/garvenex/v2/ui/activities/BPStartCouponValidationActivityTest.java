/*
 * Drives both buttons of the coupon-validation start screen with no network. Start launches the
 * location picker for a result. The test feeds back one picked branch id and checks that the next
 * screen is coupon validation with a branch built from that id and the profile's id. Cancel
 * launches nothing and finishes the activity.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BranchDTO;
import unnamed.BusinessProfile;
import unnamed.SelectableOperations;

/** Coupon validation starts by picking one location; the picked location opens the validation screen. */
@RunWith(RobolectricTestRunner.class)
public class BPStartCouponValidationActivityTest {

    @Test
    public void thePickedLocationOpensValidationForIt() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BPStartCouponValidationActivity activity = Robolectric.buildActivity(BPStartCouponValidationActivity.class,
                new Intent().putExtra("bpdto", bp)).setup().get();

        activity.findViewById(R.id.btn_start).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Pops the recorded launch with its intent and request code, so a result can be delivered
        // back to that launch.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(BPSelectLocationsActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(488, picker.requestCode);

        SelectableOperations picked = new SelectableOperations();
        // A single id in selectedInScreen is the one picked location the activity turns into the
        // branch extra.
        picked.getSelectedInScreen().add("branch-3");
        // Delivers RESULT_OK with the selection under selectable_list, as the picker's answer to
        // the launch captured above.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selectable_list", picked));

        Intent validation = shadow.getNextStartedActivity();
        assertEquals(CouponValidateActivity.class.getName(), validation.getComponent().getClassName());
        BranchDTO branch = validation.getParcelableExtra("branch");
        assertEquals("branch-3", branch.getId());
        // The profile id comes from the bpdto extra, not from the picker result.
        assertEquals("bp-7", branch.getBusinessProfileId());
    }

    @Test
    public void cancelClosesTheScreen() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BPStartCouponValidationActivity activity = Robolectric.buildActivity(BPStartCouponValidationActivity.class,
                new Intent().putExtra("bpdto", bp)).setup().get();

        activity.findViewById(R.id.btn_cancel).performClick();

        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
