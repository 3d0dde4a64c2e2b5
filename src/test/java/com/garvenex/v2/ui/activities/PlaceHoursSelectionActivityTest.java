/*
 * Checks the result of PlaceHoursSelectionActivity. Days are toggled by clicking their buttons,
 * times are set with setPickerTime on the from and to pickers, and done returns a list of
 * DailyHours under place_opening_hours_key. The first test checks that done is disabled before any
 * choice and enabled after, and that each chosen day comes back with a range entry. The second
 * marks every day closed.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TimePicker;

import com.garvenex.android.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DailyHours;

@RunWith(RobolectricTestRunner.class)
public class PlaceHoursSelectionActivityTest {

    @Test
    public void returnsTheChosenHoursForEachSelectedDay() {
        PlaceHoursSelectionActivity activity = Robolectric.buildActivity(PlaceHoursSelectionActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.btn_done).isEnabled());

        activity.findViewById(R.id.openingHourDayMonButton).performClick();
        activity.findViewById(R.id.openingHourDayFriButton).performClick();
        // Times are on a 24-hour clock. 9:30 and 13:05 come back zero-padded with seconds, as
        // 09:30:00 and 13:05:00.
        activity.setPickerTime((TimePicker) activity.findViewById(R.id.fromPicker), 9, 30);
        activity.setPickerTime((TimePicker) activity.findViewById(R.id.toPicker), 13, 5);
        assertTrue(activity.findViewById(R.id.btn_done).isEnabled());
        activity.findViewById(R.id.btn_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<DailyHours> hours = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("place_opening_hours_key");
        // Only the two clicked days come back, with Monday first.
        assertEquals(2, hours.size());
        assertEquals("MONDAY", hours.get(0).getDay());
        assertEquals("FRIDAY", hours.get(1).getDay());
        assertEquals("09:30:00", hours.get(0).getRangeHoursDTOs().get(0).getStart());
        assertEquals("13:05:00", hours.get(0).getRangeHoursDTOs().get(0).getEnd());
        // A day with hours gets an entry of type range; in the closed test below the entry type is
        // closed instead.
        assertEquals("range", hours.get(1).getRangeHoursDTOs().get(0).getType());
    }

    @Test
    public void allDaysMarkedClosed() {
        PlaceHoursSelectionActivity activity = Robolectric.buildActivity(PlaceHoursSelectionActivity.class).setup().get();

        // The all-days button selects seven days, and the closed row then applies to all of them
        // with no picker times set.
        activity.findViewById(R.id.openingHourDayAllButton).performClick();
        activity.findViewById(R.id.rel_lay_closed).performClick();
        activity.findViewById(R.id.btn_done).performClick();

        ArrayList<DailyHours> hours = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("place_opening_hours_key");
        assertEquals(7, hours.size());
        // Index 6 is Sunday, so the seven days run from Monday to Sunday.
        assertEquals("SUNDAY", hours.get(6).getDay());
        assertEquals("closed", hours.get(6).getRangeHoursDTOs().get(0).getType());
    }
}
