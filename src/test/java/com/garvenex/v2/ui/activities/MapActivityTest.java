/*
 * Checks MapActivity's done button. With a starting location passed in, done returns that point
 * under "LOCATION_KEY" and finishes. With no location passed in, done leaves the picker open.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The place-creation map picker: Done hands the chosen point back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void doneReturnsThePickedLocation() {
        // A Location with an empty provider name at latitude 41.39 and longitude 2.17. No pick is
        // made on the map, so this same point is expected back.
        Location start = new Location("");
        start.setLatitude(41.39);
        start.setLongitude(2.17);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("LOCATION_KEY", start);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();

        activity.findViewById(R.id.create_place_add_location_done_button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Location picked = shadowOf(activity).getResultIntent().getParcelableExtra("LOCATION_KEY");
        // The coordinates are compared as doubles within 1e-9.
        assertEquals(41.39, picked.getLatitude(), 1e-9);
        assertEquals(2.17, picked.getLongitude(), 1e-9);
    }

    @Test
    public void doneBeforeAnyPickKeepsThePickerOpen() {
        // The intent carries no "LOCATION_KEY", so there is no point to return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();

        activity.findViewById(R.id.create_place_add_location_done_button).performClick();

        assertFalse(activity.isFinishing());
    }
}
