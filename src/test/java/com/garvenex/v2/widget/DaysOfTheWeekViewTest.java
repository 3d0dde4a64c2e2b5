package com.garvenex.v2.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weekday picker: days are read back Monday first; setting days only adds, unknown names are ignored. */
@RunWith(RobolectricTestRunner.class)
public class DaysOfTheWeekViewTest {

    @Test
    public void selectedDaysComeBackInWeekOrderAndOnlyAccumulate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DaysOfTheWeekView view = new DaysOfTheWeekView(activity, null);

        view.setSelectedDays(Arrays.asList("SUNDAY", "someday", "WEDNESDAY"));
        view.setSelectedDays(Arrays.asList("MONDAY"));

        assertEquals(Arrays.asList("MONDAY", "WEDNESDAY", "SUNDAY"), view.getSelectedDays());
    }
}
