/*
 * Robolectric tests of SPClientsProfilesFilterActivity, which receives an SpFilter under
 * "sp_filter" and returns one under the same key. The filter's name fills the search field, and
 * each transfer and profile status code checks its matching PlaceFilterButton. The tests cover
 * Submit, Clear and Reset: Submit finishes the screen with the edited filter, and Clear and Reset
 * both return the buttons to All.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garvenex.android.R;
import com.garvenex.v2.widget.PlaceFilterButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.SpFilter;

/** J33: the sales profile clients filter shows the filter it is handed and returns the edited one. */
@RunWith(RobolectricTestRunner.class)
public class SPClientsProfilesFilterActivityTest {

    /**
     * setup runs the activity through its start-up calls, so the handed-in filter is already shown
     * when the assertions run.
     */
    private static SPClientsProfilesFilterActivity open(SpFilter filter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SPClientsProfilesFilterActivity.class)
                .putExtra("sp_filter", filter);
        return Robolectric.buildActivity(SPClientsProfilesFilterActivity.class, intent).setup().get();
    }

    /**
     * The cast holds only for ids of PlaceFilterButton views.
     */
    private static boolean checked(Activity activity, int id) {
        return ((PlaceFilterButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void showsTheFilterAndReturnsTheEditedOne() {
        SpFilter filter = new SpFilter();
        filter.setName("Ann");
        // "pendacc" checks the pending-acceptance transfer button, and "act" checks the active
        // profile button.
        filter.setTransferStatus("pendacc");
        filter.setProfileStatus("act");
        SPClientsProfilesFilterActivity activity = open(filter);

        assertTrue(checked(activity, R.id.btn_sp_cli_prof_transfer_pending_acceptance));
        assertTrue(checked(activity, R.id.btn_sp_cli_prof_profile_active));
        assertFalse(checked(activity, R.id.btn_sp_cli_prof_transfer_all));
        assertEquals("Ann", ((EditText) activity.findViewById(R.id.searchTextProfile)).getText().toString());

        // The profile buttons act as a single choice: checking suspended unchecks active.
        activity.findViewById(R.id.btn_sp_cli_prof_profile_suspended).performClick();
        assertTrue(checked(activity, R.id.btn_sp_cli_prof_profile_suspended));
        assertFalse(checked(activity, R.id.btn_sp_cli_prof_profile_active));
        ((EditText) activity.findViewById(R.id.searchTextProfile)).setText("Bo");
        activity.findViewById(R.id.btnSubmit).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SpFilter result = shadow.getResultIntent().getParcelableExtra("sp_filter");
        assertEquals("Bo", result.getName());
        // The transfer status is returned unchanged, while the profile status becomes "susp", the
        // code of the suspended button.
        assertEquals("pendacc", result.getTransferStatus());
        assertEquals("susp", result.getProfileStatus());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearGoesBackToAllAndAnEmptyName() {
        SpFilter filter = new SpFilter();
        filter.setName("Ann");
        filter.setTransferStatus("pendtrans");
        filter.setProfileStatus("inc");
        SPClientsProfilesFilterActivity activity = open(filter);

        // Clear unchecks the chosen buttons in favour of the All buttons and empties the name.
        activity.findViewById(R.id.btnClear).performClick();

        assertTrue(checked(activity, R.id.btn_sp_cli_prof_transfer_all));
        assertTrue(checked(activity, R.id.btn_sp_cli_prof_profile_all));
        assertFalse(checked(activity, R.id.btn_sp_cli_prof_transfer_pending_transfer));
        assertEquals("", ((EditText) activity.findViewById(R.id.searchTextProfile)).getText().toString());
    }

    @Test
    public void resetGoesBackToAllAndKeepsTheScreenOpen() {
        SpFilter filter = new SpFilter();
        filter.setName("Ann");
        filter.setTransferStatus("transacc");
        filter.setProfileStatus("inact");
        SPClientsProfilesFilterActivity activity = open(filter);

        // Unlike Submit, Reset leaves the activity running while returning both button groups to
        // All.
        activity.findViewById(R.id.btnReset).performClick();

        assertFalse(activity.isFinishing());
        assertTrue(checked(activity, R.id.btn_sp_cli_prof_transfer_all));
        assertTrue(checked(activity, R.id.btn_sp_cli_prof_profile_all));
        assertFalse(checked(activity, R.id.btn_sp_cli_prof_profile_inactive));
    }
}
