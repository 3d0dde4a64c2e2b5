/*
 * Creates LineViewModel and checks that the line request starts on its own. It then checks that
 * snoozeLine posts the snooze and turns the model's snooze state on. LINE is a format string whose
 * %s sits just before the closing brace. That lets the same line be answered plainly or with
 * snoozedAt and snoozeMins added. Each reply is queued just before the call that uses it, and the
 * test polls the main looper until the line state or the snooze-done flag appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's ticket on a line (LineViewModel): the line is loaded for the branch as soon as the model
 * is made and shown as a LineItem (LineMapper.toLineItem); snoozing the ticket sends it to the line's
 * snooze call and marks the snooze active.
 */
@RunWith(RobolectricTestRunner.class)
public class LineViewModelTest {

    /**
     * The %s slot takes extra fields; formatting with "" gives the plain line.
     */
    private static final String LINE = "{\"id\":\"line-1\",\"title\":\"Pharmacy\",\"description\":\"Counter 2\","
            + "\"ticketPrefix\":\"P\",\"businessProfile\":{\"id\":\"bp-1\"},\"daysOfWeek\":[\"MONDAY\"],"
            + "\"startTime\":\"09:00:00\",\"endTime\":\"17:30:00\",\"validFrom\":\"20260101\",\"validTo\":\"20261231\","
            + "\"qtySelectedBranches\":1,\"qtyActiveBranches\":1,\"qtyTotalBranches\":2,\"eta\":75,"
            + "\"ticketNumber\":\"P-7\",\"enableAddMe\":false,\"enableCheckIn\":true,\"alreadyAddedToLine\":true,"
            + "\"positionsAheadQty\":3,\"ticketBox\":\"show\",\"checkInButton\":\"show\",\"addMeButton\":\"hide\","
            + "\"removeMeButton\":\"show\",\"hostMessage\":\"hide\",\"hostMessageType\":\"n/a\",\"priority\":\"REGULAR\","
            + "\"partySizeSettings\":{\"min\":1},\"estimatedWaitTime\":\"ENABLED\",\"peopleWaitingAhead\":\"DISABLED\","
            + "\"status\":\"waiting\",\"partySize\":2,\"counter\":4%s}";

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void theLineLoadsAndItsTicketCanBeSnoozed() throws Exception {
        // Queued before the model is made, because making it sends the load request.
        server.enqueue(new MockResponse().setBody("{\"entity\":" + String.format(LINE, "") + "}"));
        LineViewModel viewModel = new LineViewModel("br-1", "line-1", "app-1");
        // Waits up to 500 rounds of 10 ms for the first line state.
        for (int i = 0; i < 500 && viewModel.getLineStateValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest load = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(load.getPath(), load.getPath().startsWith("/v1/places/lines/branch/br-1/line/line-1?"));
        LineItem line = viewModel.getLineStateValue();
        assertEquals("Pharmacy", line.getTitle());
        // The "09:00:00" start time comes out in 12-hour form as "09:00 AM".
        assertEquals("09:00 AM", line.getStartTime());
        // More than 60 minutes, with the waiting status colour; the people-ahead estimate is disabled.
        assertTrue(line.getEtaMoreThanSixty());
        assertEquals(R.color.red_2, line.getColor());
        assertEquals(false, line.isPeopleWaitingAheadVisible());
        // The plain line has no snoozedAt, so the model starts unsnoozed.
        assertEquals(false, viewModel.isSnoozed());

        // The snooze reply is the same line plus a 15-minute snooze that began now.
        server.enqueue(new MockResponse().setBody("{\"entity\":"
                + String.format(LINE, ",\"snoozedAt\":" + System.currentTimeMillis() + ",\"snoozeMins\":15") + "}"));
        // Its reply is what sets the snooze state checked below.
        viewModel.snoozeLine(true, new AddLineUserDTO("app-1", "u-1", "line-1", "br-1", null, null, 2, null, 0L, 15,
                null, "REGULAR"));
        // Polls until snoozeDone is TRUE; null or false keeps waiting.
        for (int i = 0; i < 500 && !Boolean.TRUE.equals(viewModel.getSnoozeDone().getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The load request was already taken, so the next recorded one is the snooze.
        RecordedRequest snooze = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", snooze.getMethod());
        assertEquals("/v1/places/lines/bp/bp-1/application/app-1/user/snooze", snooze.getPath());
        // After the reply, both the snoozeActive value and isSnoozed() are true.
        assertEquals(Boolean.TRUE, viewModel.getSnoozeActive().getValue());
        assertTrue(viewModel.isSnoozed());
    }
}
