/*
 * Checks the area code picker over the full country list, which CountryCode.init loads from the
 * app resources before the activity is built. The adapter starts with every country, and filtering
 * by a partial name leaves only Argentina, dial code 54. Picking it finishes the screen with
 * RESULT_OK and a country id that CountryCode.fromId maps back to AR.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.CountryCode;

/** The area code picker: the typed name narrows the countries; a pick returns the country's id. */
@RunWith(RobolectricTestRunner.class)
public class AreaCodePickerActivityTest {

    @Test
    public void filtersByNameAndReturnsThePickedCountry() {
        CountryCode.init(RuntimeEnvironment.getApplication().getResources());
        ActivityController<AreaCodePickerActivity> controller =
                Robolectric.buildActivity(AreaCodePickerActivity.class, new Intent()).setup();
        AreaCodePickerActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CountryCode.countries.size(), activity.adapter.getItemCount());
        assertTrue(activity.adapter.getItemCount() > 200);

        // The count is checked right after this call with no looper idle, so filtering must update
        // the adapter synchronously.
        activity.presenter.filter("argentin");
        assertEquals(1, activity.adapter.getItemCount());
        CountryCode argentina = activity.adapter.countries.get(0);
        assertEquals(54, argentina.getDialCode());

        activity.onCountrySelected(argentina);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // -1 is returned when the extra is absent.
        int id = shadowOf(activity).getResultIntent().getIntExtra("COUNTRY_ID_EXTRA", -1);
        assertEquals("AR", CountryCode.fromId(id).getShortCode());
        assertTrue(activity.isFinishing());
    }
}
