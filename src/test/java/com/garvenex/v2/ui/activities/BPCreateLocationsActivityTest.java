/*
 * Checks that pressing the add button on the locations screen starts BPLocationFormActivity and
 * passes along the same profile under the "bpdto" extra. It also checks that pressing back
 * afterwards leaves RESULT_OK as the activity's result code.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BusinessProfile;

/** The business profile's locations: the add button opens the location form for that profile. */
@RunWith(RobolectricTestRunner.class)
public class BPCreateLocationsActivityTest {

    @Test
    public void addLocationOpensTheFormForTheProfile() {
        // The fine location permission is granted before the activity is built, so the activity
        // already holds it when it is created.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BusinessProfile profile = new BusinessProfile();
        profile.setId("bp-1");
        Intent intent = new Intent().putExtra("bpdto", profile);
        // setup() drives the activity through create, start and resume, so the button is ready to
        // be clicked.
        BPCreateLocationsActivity activity = Robolectric.buildActivity(BPCreateLocationsActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_add_location).performClick();

        // getNextStartedActivity removes the intent it returns, so a second call would see only
        // later starts.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BPLocationFormActivity.class.getName(), opened.getComponent().getClassName());
        BusinessProfile sent = opened.getParcelableExtra("bpdto");
        // The id is read from the parcelled extra, so this also checks that the profile survives
        // being put into the intent.
        assertEquals("bp-1", sent.getId());

        // Back is pressed only after the form has been opened, so the result code is read from the
        // activity that is still running.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
