/*
 * Checks AttendeeItemMapper's organizer-facing mapping of a page of attendees into JobItem rows,
 * where visibility constants in count and priority mark each attendee's status. Attendees are
 * parsed from JSON with Gson, so a field left out of the JSON stays unset, as the third attendee's
 * userStatus does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The organizer's view of an event's attendees: status marks, and the organizer's own row. */
@RunWith(RobolectricTestRunner.class)
public class AttendeeItemMapperTest {

    private static AttendeeUserDTO attendee(String json) {
        return new Gson().fromJson(json, AttendeeUserDTO.class);
    }

    @Test
    public void organizerRowsMarkStatusAndTheOrganizer() {
        List<AttendeeUserDTO> page = Arrays.asList(
                attendee("{\"userId\":\"org\",\"firstName\":\"ana\",\"createdAt\":1,\"userStatus\":\"CONFIRMED\"}"),
                attendee("{\"userId\":\"u2\",\"firstName\":\"ben\",\"createdAt\":2,\"userStatus\":\"INTERESTED\"}"),
                attendee("{\"userId\":\"u3\",\"firstName\":\"cy\",\"createdAt\":3}"));

        // The second argument is the organizer's user id, which is matched against each attendee's
        // userId.
        List<JobItem> rows = AttendeeItemMapper.INSTANCE.toAttendeeItemsForOrganizer(page, "org");

        // One row per attendee, in input order, with none dropped.
        assertEquals(3, rows.size());
        JobItem organizer = rows.get(0);
        // Only the organizer's own row is enabled; its count mark is hidden and its company id
        // carries the organizer's user id.
        assertTrue(organizer.isEnabled());
        assertEquals(View.GONE, organizer.getCount());
        assertEquals("org", organizer.getCompany().getId());

        JobItem interested = rows.get(1);
        assertFalse(interested.isEnabled());
        // INTERESTED shows the count mark, hides the priority mark and is labelled "Interested".
        assertEquals(View.VISIBLE, interested.getCount());
        assertEquals(View.GONE, interested.getPriority());
        assertEquals("Interested", interested.getLabel());

        JobItem unknown = rows.get(2);
        // With no status the marks swap: priority shows, count hides, and the label is empty.
        assertEquals(View.VISIBLE, unknown.getPriority());
        assertEquals(View.GONE, unknown.getCount());
        assertEquals("", unknown.getLabel());
    }
}
