/*
 * Builds EventVM cards from EventDTOs made by one helper that varies only the dates, times and
 * price, then checks the happening-now flag, the date label, the attending texts and the price
 * text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An event card from the server's event: happening now only within its days and hours. */
@RunWith(RobolectricTestRunner.class)
public class EventVMTest {

    /**
     * Dates go in as BASIC_ISO_DATE text, so 6 March 2020 becomes "20200306"; the 12L further on
     * is what the card is expected to show as "12" attending.
     */
    private static EventDTO event(LocalDate from, LocalDate to, String start, String end, Long price) {
        Place3 place = new Place3();
        String fmt = DateTimeFormatter.BASIC_ISO_DATE.format(from);
        return new EventDTO("e1", place, null, null, null, null, null,
                fmt, DateTimeFormatter.BASIC_ISO_DATE.format(to), start, end, "Jazz night", "", null, null,
                "PUBLIC", "ONCE", Collections.emptyList(), "FREE", null, price, false, false, null, null,
                12L, 0, null, null, false, null, null);
    }

    @Test
    public void anEventOfTodayAroundTheClockIsHappeningNow() {
        LocalDate today = LocalDate.now();
        // Today from 00:00:00 to 23:59:59 covers the current time, except in the last second of
        // the day.
        EventVM card = EventVM.fromEventDTO(event(today, today, "00:00:00", "23:59:59", null));

        assertTrue(card.isHappeningNowVisible());
        assertEquals("12", card.getPeopleAttending());
        assertTrue(card.getPeopleAttendingVisibility());
        assertFalse(card.getLikedPeopleVisibility());
        // With a null price the price text is expected to be "FREE".
        assertEquals("FREE", card.getPriority());
    }

    @Test
    public void aPastEventShowsItsDateAndIsNotHappening() {
        LocalDate day = LocalDate.of(2020, 3, 6);
        EventVM card = EventVM.fromEventDTO(event(day, day, "20:30:00", "23:00:00", 1500L));

        assertFalse(card.isHappeningNowVisible());
        // The expected label is formatted from 6 March 2020 at 20:30 with the pattern the card is
        // expected to use.
        assertEquals(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm").format(day.atTime(20, 30)),
                card.getHappeningOrDateLabel());
        assertEquals("1500", card.getPriority());
    }
}
