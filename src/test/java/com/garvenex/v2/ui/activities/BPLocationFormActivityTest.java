/*
 * Exercises the location form without a server: it saves with empty, partly invalid and filled
 * fields, opens a stored active location, and follows the managers section to its screen and back.
 * open builds the form from an empty profile alone, while activeLocation builds the intent for an
 * existing branch with its place. Field errors are read through EditText.getError and compared
 * with the form's string resources, and the managers result is checked through the count shown on
 * its section row.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import android.view.View;
import android.widget.TextView;

import unnamed.BranchDTO;
import unnamed.BusinessProfile;
import unnamed.GeoPointDto;
import unnamed.PlaceSection;
import unnamed.Place3;

/** The location form: its presenter checks the fields on save and marks each invalid one. */
@RunWith(RobolectricTestRunner.class)
public class BPLocationFormActivityTest {

    /**
     * An empty BusinessProfile under "bpdto" and no "branch" extra.
     */
    private static BPLocationFormActivity open() {
        Intent intent = new Intent().putExtra("bpdto", new BusinessProfile());
        return Robolectric.buildActivity(BPLocationFormActivity.class, intent).setup().get();
    }

    private static EditText field(BPLocationFormActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void savingAnEmptyFormMarksTheRequiredFields() {
        BPLocationFormActivity activity = open();

        activity.findViewById(R.id.btn_save_location).performClick();

        // String.valueOf turns the CharSequence error into text; a field with no error would read
        // "null" and fail the compare.
        String empty = activity.getString(R.string.msg_error_empty_field);
        assertEquals(empty, String.valueOf(field(activity, R.id.txt_vw_name_input_add_loc).getError()));
        assertEquals(empty, String.valueOf(field(activity, R.id.txt_vw_nickname_input_add_loc).getError()));
        assertEquals(empty, String.valueOf(field(activity, R.id.ed_vw_address_input_add_loc).getError()));
    }

    @Test
    public void aBadWebsiteIsTheOnlyFieldMarked() {
        BPLocationFormActivity activity = open();
        ((RadioButton) activity.findViewById(R.id.rad_btn_private)).setChecked(true);
        field(activity, R.id.txt_vw_name_input_add_loc).setText("Main street shop");
        field(activity, R.id.txt_vw_nickname_input_add_loc).setText("Downtown");
        // The address is set through the activity's showAddress rather than with setText.
        activity.showAddress("1 Main Street");
        field(activity, R.id.ed_vw_website_input_add_loc).setText("not a web address");

        activity.findViewById(R.id.btn_save_location).performClick();

        // The website's error uses the same empty-field message as the required fields.
        assertEquals(activity.getString(R.string.msg_error_empty_field),
                String.valueOf(field(activity, R.id.ed_vw_website_input_add_loc).getError()));
        assertNull(field(activity, R.id.txt_vw_name_input_add_loc).getError());
        assertNull(field(activity, R.id.ed_vw_address_input_add_loc).getError());
    }

    /**
     * An existing branch b1 with status "act" whose place is private, has PIN 4321 and sits at
     * 25.2, 55.3.
     */
    private static Intent activeLocation() {
        Place3 place = new Place3();
        place.setId("p1");
        place.setName("Main street shop");
        place.setNickName("Downtown");
        place.setPin("4321");
        place.setPublic(false);
        place.setLocation(new GeoPointDto(25.2, 55.3));
        BranchDTO branch = new BranchDTO();
        branch.setId("b1");
        branch.setStatus("act");
        branch.setPlaceDTO(place);
        return new Intent().putExtra("bpdto", new BusinessProfile()).putExtra("branch", branch);
    }

    @Test
    public void anExistingActiveLocationOpensFilledWithItsPin() {
        BPLocationFormActivity activity = Robolectric.buildActivity(BPLocationFormActivity.class, activeLocation()).setup().get();

        assertEquals("Main street shop", field(activity, R.id.txt_vw_name_input_add_loc).getText().toString());
        assertEquals("Downtown", field(activity, R.id.txt_vw_nickname_input_add_loc).getText().toString());
        // The PIN field is visible for this branch and carries the stored PIN.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_vw_pin_input_add_loc).getVisibility());
        assertEquals("4321", field(activity, R.id.txt_vw_pin_input_add_loc).getText().toString());
        assertEquals(true, ((RadioButton) activity.findViewById(R.id.rad_btn_private)).isChecked());
        // Worked example: latitude 25.2 and longitude 55.3 show joined by a comma and a space.
        assertEquals("25.2, 55.3", ((TextView) activity.findViewById(R.id.txt_vw_coordinates)).getText().toString());
    }

    @Test
    public void theManagersRowOpensTheManagersScreenAndItsChangesCountOnTheRow() {
        BPLocationFormActivity activity = Robolectric.buildActivity(BPLocationFormActivity.class, activeLocation()).setup().get();
        // The managers row is found by its PlaceSection.MANAGERS tag inside the sections layout.
        TextView managers = activity.findViewById(R.id.lin_lay_sections).findViewWithTag(PlaceSection.MANAGERS);

        managers.performClick();

        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BPManagersActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The managers screen gets the branch id b1 under "bpId", not the profile's id.
        assertEquals("b1", opened.intent.getStringExtra("bpId"));
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("added_managers", new String[]{"u1", "u2"}));
        // Two ids in "added_managers" show as "(2)" at the end of the row text.
        assertTrue(managers.getText().toString().endsWith("(2)"));
    }

    @Test
    public void savingWithoutADeviceLocationReportsTheAddressAsInvalid() {
        // Same valid fields as the bad-website test with no website; the test holds that without a
        // device location the save reports the address instead.
        BPLocationFormActivity activity = open();
        ((RadioButton) activity.findViewById(R.id.rad_btn_private)).setChecked(true);
        field(activity, R.id.txt_vw_name_input_add_loc).setText("Main street shop");
        field(activity, R.id.txt_vw_nickname_input_add_loc).setText("Downtown");
        activity.showAddress("1 Main Street");

        activity.findViewById(R.id.btn_save_location).performClick();
        // Idling the main looper runs work the save posted before the snackbar and progress bar
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.msg_error_create_place_invalid_address), message.getText().toString());
        // The progress indicator must be hidden again once the error shows.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_add_location).getVisibility());
    }
}
