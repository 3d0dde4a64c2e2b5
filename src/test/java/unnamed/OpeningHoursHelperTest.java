package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Whether a place is open now (the place screen's open/closed label): a time counts as open from
 * the range's start minute up to, not including, its end minute.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningHoursHelperTest {

    private static List<HourRange> hours(String start, String end) {
        HourRange range = new HourRange(start, end);
        range.setType("range");
        return Collections.singletonList(range);
    }

    @Test
    public void aTimeInTheLastHourBeforeClosingIsOpen() {
        OpeningHoursHelper helper = new OpeningHoursHelper();
        List<HourRange> ranges = hours("09:30:00", "17:45:00");

        assertNotNull(helper.findRangeAt(17, 10, ranges));
        assertNotNull(helper.findRangeAt(9, 30, ranges));
        assertNull(helper.findRangeAt(9, 10, ranges));
        assertNull(helper.findRangeAt(17, 45, ranges));
    }
}
