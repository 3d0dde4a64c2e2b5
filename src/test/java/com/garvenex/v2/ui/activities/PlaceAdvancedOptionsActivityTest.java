/*
 * Drives PlaceAdvancedOptionsActivity under Robolectric. Each test opens it with an empty intent,
 * acts on its slider listener or its visibility switch, calls save(), and then reads the result
 * from the activity's shadow. One test checks the TabOptions extra in the result intent. The other
 * checks that save leaves the activity open and sets no result.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TabOptions;

/**
 * The place form's advanced options: the check-in range chosen on its slider (the check-out range
 * following at twice it) goes back to the form; a visibility window without its dates is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceAdvancedOptionsActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and presenter
     * exist before a test touches them.
     */
    private static PlaceAdvancedOptionsActivity open() {
        return Robolectric.buildActivity(PlaceAdvancedOptionsActivity.class, new Intent()).setup().get();
    }

    @Test
    public void chosenRangesGoBackToTheForm() {
        PlaceAdvancedOptionsActivity activity = open();
        // The unit comes from the presenter rather than being fixed, so the expected smallest
        // range below follows whichever unit the label gives.
        String unit = activity.presenter.getLabel();

        // Ten steps above the smallest range (0.3 km / 0.1 mi).
        activity.new SliderListener(true).onProgressChanged(activity.checkInBar, 10, true);
        activity.save();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TabOptions options = shadowOf(activity).getResultIntent().getParcelableExtra("advancedOptions");
        // Ten steps are expected to add 1.0. With "mi" that gives 1.0 + 0.1 = 1.1 for check-in and
        // 2.2 for check-out; any other label gives 1.3 and 2.6.
        double smallest = "mi".equals(unit) ? 0.1 : 0.3;
        assertEquals(1.0 + smallest, options.getCheckInOptions().getCheckInRangeOfPlace(), 1e-9);
        assertEquals(2 * (1.0 + smallest), options.getCheckInOptions().getCheckoutRangeOfPlace(), 1e-9);
        assertEquals(unit, options.getCheckInOptions().getCheckInRangeUnit());
        assertFalse(options.getGeneralOptionsDTO().getPlaceVisibility());
    }

    @Test
    public void visibilityWindowWithoutDatesIsRefused() {
        PlaceAdvancedOptionsActivity activity = open();
        activity.visibilitySwitch.setChecked(true);

        activity.save();

        // A refusal shows as the activity staying open with a null result intent, so no result was
        // set at all.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
