/*
 * Builds DailyHours whose ranges all run from 09:00:00 to 18:00:00 and differ only in their type
 * strings, hands them to OpeningHoursWidget and reads back its split into closed and open days and
 * its visibility. A day counts as closed only when its first range's type is "closed". So a day
 * with an open range followed by a closed one stays open, and an empty list hides the widget.
 */
package com.garvenex.v2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DailyHours;
import unnamed.HourRange;

/** A place's opening hours (J13): a day is closed when its first range says so; no days hide the widget. */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursWidgetTest {

    /**
     * One HourRange per type, in argument order; the times are fixed because only the type decides
     * the split.
     */
    private static DailyHours day(String name, String... types) {
        List<HourRange> ranges = new ArrayList<>();
        for (String type : types) {
            HourRange range = new HourRange();
            range.setType(type);
            range.setStart("09:00:00");
            range.setEnd("18:00:00");
            ranges.add(range);
        }
        DailyHours day = new DailyHours();
        day.setDay(name);
        day.setRangeHoursDTOs(ranges);
        return day;
    }

    @Test
    public void splitsClosedAndOpenDaysByTheirFirstRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpeningHoursWidget widget = new OpeningHoursWidget(activity, null);
        DailyHours monday = day("MONDAY", "open");
        DailyHours sunday = day("SUNDAY", "closed");
        DailyHours tuesday = day("TUESDAY", "open", "closed");

        // The days go in as Monday, Sunday, Tuesday; the open list is expected to keep Monday
        // before Tuesday, as in the input.
        widget.setHoursItems(new ArrayList<>(Arrays.asList(monday, sunday, tuesday)));

        assertEquals(View.VISIBLE, widget.getVisibility());
        // Sunday is the only day whose first range is closed.
        assertEquals(Collections.singletonList(sunday), widget.getClosedHoursItems());
        List<DailyHours> open = widget.getOpenHoursItems();
        assertEquals(2, open.size());
        assertSame(monday, open.get(0));
        // Tuesday's later closed range does not move it, since only its first range counts.
        assertSame(tuesday, open.get(1));
    }

    @Test
    public void noDaysHideTheWidget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpeningHoursWidget widget = new OpeningHoursWidget(activity, null);

        // With no days at all the widget must be GONE, and the closed list must still read back as
        // empty rather than null.
        widget.setHoursItems(Collections.<DailyHours>emptyList());

        assertEquals(View.GONE, widget.getVisibility());
        assertEquals(0, widget.getClosedHoursItems().size());
    }
}
