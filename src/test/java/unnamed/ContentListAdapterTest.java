/*
 * Builds ContentListAdapter with listeners that do nothing, changes it only through its public
 * setters, then reads back items, counts and view types slot by slot. The view types the tests pin
 * down are 0 for the empty serving slot, 1 for a serving row, 5 for the loading row and 4 for a
 * line row. Lines start at index 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The queue screen's list (QueueParticipantsActivity's ContentListAdapter): slot 0 is the serving
 * row or its empty stand-in, slots 1 and 2 the heading and the filter chips, the queue lines (or
 * their loading row) from slot 3 on.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentListAdapterTest {

    @SuppressWarnings("unchecked")
    private static <T> T noop(Class<T> type) {
        // The cast is unchecked because Proxy returns Object. The handler answers null for every
        // call, so a listener method with a primitive return type would throw on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    private static ContentListAdapter adapter() {
        return new ContentListAdapter(noop(ContentListAdapter.ServingListener.class),
                noop(ContentListAdapter.FiltersListener.class),
                noop(ContentListAdapter.QueueParticipantListener.class));
    }

    /**
     * Parses a fixed applicant JSON with Gson and converts it through fromQueueApplicant on branch
     * br1, giving one participant for the serving list.
     */
    private static QueueParticipant participant() {
        String json = "{\"line\":{\"id\":\"l1\",\"partySizeSettings\":{\"min\":1}},"
                + "\"applicationId\":\"a1\",\"applicantId\":\"u9\",\"applicantType\":\"usr\","
                + "\"firstName\":\"ann\",\"lastName\":\"lee\",\"ticketNumber\":\"A7\","
                + "\"location\":{\"nickname\":\"Main\",\"id\":\"br1\"},\"status\":\"called\","
                + "\"partySize\":1,\"priority\":\"REGULAR\",\"addedBy\":{\"id\":\"x\"}}";
        return QueueParticipant.Companion.fromQueueApplicant(new Gson().fromJson(json, QueueApplicant.class), "br1", true, 1);
    }

    /**
     * A line view model on branch br1 titled "Line " plus the id; the tests find it again by that
     * id.
     */
    private static QueueListVm line(String id) {
        return new QueueListVm(id, "br1", "Line " + id, 0, new ArrayList<>(), "REGULAR", 0, true,
                false, false, false, true, 1);
    }

    @Test
    public void theServingSlotShowsTheCalledParticipantsOrItsEmptyStandIn() {
        ContentListAdapter adapter = adapter();
        // A fresh adapter already holds the empty serving slot at index 0.
        assertTrue(adapter.isEmptyState());

        List<QueueParticipant> called = new ArrayList<>();
        called.add(participant());
        ServingItem serving = new ServingItem("br1", "Serving (1)", called, 1, true, 1, true, false);
        adapter.setServing(serving);
        assertSame(serving, adapter.items.get(0));
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(1, adapter.getServingCount());

        // setServingFlag changes the item already in slot 0, which is read back and cast to
        // ServingItem.
        adapter.setServingFlag(true);
        assertTrue(((ServingItem) adapter.items.get(0)).isCalled());

        // A serving list with nobody in it is the empty slot (counter set), not an empty row.
        adapter.setServing(new ServingItem("br1", "Serving (0)", new ArrayList<>(), 0, true, 1, true, false));
        assertTrue(adapter.isEmptyState());
        assertEquals(0, adapter.getItemViewType(0));
        assertTrue(((EmptyServingItem) adapter.items.get(0)).isCounterEnabled());
    }

    @Test
    public void linesReplaceTheLoadingRowAndAFailedLoadTakesThemOff() {
        ContentListAdapter adapter = adapter();
        adapter.addLoadingItem();
        // Three fixed slots (serving, heading, filters) plus the loading row at index 3 make four
        // items.
        assertEquals(4, adapter.getItemCount());
        assertEquals(5, adapter.getItemViewType(3));

        List<QueueListVm> lines = new ArrayList<>();
        lines.add(line("a"));
        lines.add(line("b"));
        adapter.setLines(lines);
        // The two lines replace the loading row: 3 fixed slots + 2 lines = 5 items, and line b
        // sits at index 4.
        assertEquals(5, adapter.getItemCount());
        assertEquals(4, adapter.getItemViewType(3));
        assertEquals(4, adapter.indexOfLine("b"));
        assertEquals(lines, adapter.getLines());

        adapter.addLines(Collections.singletonList(line("c")));
        assertEquals("c", adapter.findLineById("c").getId());

        // Only the three fixed slots remain, and indexOfLine answers -1 for a line that is no
        // longer present.
        adapter.showError();
        assertEquals(3, adapter.getItemCount());
        assertEquals(-1, adapter.indexOfLine("a"));
    }
}
