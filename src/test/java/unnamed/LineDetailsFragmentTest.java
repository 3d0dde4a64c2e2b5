/*
 * Drives LineDetailsFragment inside a small host activity against a MockWebServer. The server's
 * dispatcher answers the VIP upgrade eligibility call with an empty array and every other request
 * with the current static line JSON. Each test may set its own variant of line. It then opens the
 * fragment with open(), which waits for the host's first callback, and inspects views, the snooze
 * dialog or the recorded requests. The Host records back and line-loaded callbacks as strings in
 * calls, so a test can compare their order as one string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A line's details screen (LineDetailsFragment): the user's line at the branch is loaded as soon as
 * the screen opens and shown with its title and the user's ticket; the host hears of the line, and
 * the back button goes to the host. A waiting ticket holder who runs late picks the minutes and the
 * ticket is snoozed for them; a ticket loaded while snoozed shows it on its snooze button, in green.
 */
@RunWith(RobolectricTestRunner.class)
public class LineDetailsFragmentTest {

    /**
     * Default answer: the user is already in the line with ticket P-7 and three ahead. The ticket
     * box and remove button are shown, and check-in and add-me are hidden. The business profile id
     * bp-1 and applicationId app-1 make up the snooze path asserted later.
     */
    private static final String LINE = "{\"id\":\"line-1\",\"title\":\"Pharmacy\",\"description\":\"Counter 2\","
            + "\"ticketPrefix\":\"P\",\"businessProfile\":{\"id\":\"bp-1\"},\"daysOfWeek\":[\"MONDAY\"],"
            + "\"startTime\":\"09:00:00\",\"endTime\":\"17:30:00\",\"validFrom\":\"20260101\",\"validTo\":\"20261231\","
            + "\"qtySelectedBranches\":1,\"qtyActiveBranches\":1,\"qtyTotalBranches\":2,\"eta\":20,"
            + "\"ticketNumber\":\"P-7\",\"enableAddMe\":false,\"enableCheckIn\":true,\"alreadyAddedToLine\":true,"
            + "\"positionsAheadQty\":3,\"ticketBox\":\"show\",\"checkInButton\":\"hide\",\"addMeButton\":\"hide\","
            + "\"removeMeButton\":\"show\",\"hostMessage\":\"hide\",\"hostMessageType\":\"n/a\",\"priority\":\"REGULAR\","
            + "\"partySizeSettings\":{\"min\":1},\"estimatedWaitTime\":\"ENABLED\",\"peopleWaitingAhead\":\"ENABLED\","
            + "\"status\":\"waiting\",\"partySize\":2,\"counter\":4,\"applicationId\":\"app-1\"}";

    private static MockWebServer server;
    /** The line the server answers. */
    private static volatile String line;

    /** Stands where the line screens host the details. */
    public static class Host extends AppCompatActivity implements LineDetailsFragment.LineDetailsFragmentListener {
        /**
         * Callbacks in arrival order; open() polls this list to know that the first load finished.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onBackRequested(boolean refresh) {
            // Records the flag passed with the back request; the back button test expects false.
            calls.add("back " + refresh);
        }

        @Override
        public void onProgressDismissed() {
        }

        @Override
        public void onPaymentRequired() {
        }

        @Override
        public void onGuestSelectionRequested(String queueId, String applicationId, String branchId, String placeId,
                String partyName, OptionsVM option, int partySize) {
        }

        @Override
        public void onLineLoaded(LineItem lineItem) {
            // Only the title is recorded, so two loads of the same line show as two identical
            // entries.
            calls.add("line " + lineItem.getTitle());
        }
    }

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
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Reset for every test, because a test that edits the static line would otherwise pass its
        // variant on to the next one.
        line = LINE;
        // The line and the snooze answer the line; the VIP upgrade offer answers no queues.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matching is on the path alone, so any other request, whatever its method, is
                // answered with the line wrapped as the entity.
                String body = request.getPath().contains("/upgrade/eligible") ? "[]" : line;
                return new MockResponse().setBody("{\"entity\":" + body + "}");
            }
        });
        // Drains requests left from earlier tests on the shared server; each poll waits 10 ms and
        // returns null once the queue is empty.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * The 2 argument shows up as the opening party size "02" in the party size test.
     */
    private static LineDetailsFragment open(Host host) throws Exception {
        LineDetailsFragment fragment = LineDetailsFragment.newInstance("br-1", "line-1", "pl-1", null, null, 2, null, null);
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idles in 10 ms steps until the host hears its first callback, giving up after 500
        // rounds.
        for (int i = 0; i < 500 && host.calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return fragment;
    }

    @Test
    public void theUsersLineShowsWithItsTicket() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LineDetailsFragment fragment = open(host);

        // Only the first recorded request is checked; other calls the screen makes don't affect
        // this test.
        RecordedRequest load = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(load.getPath(), load.getPath().startsWith("/v1/places/lines/branch/br-1/line/line-1?"));
        assertEquals("[line Pharmacy]", host.calls.toString());
        View root = fragment.getView();
        assertEquals("Pharmacy", ((TextView) root.findViewById(R.id.txt_line_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.txt_ticket_no).getVisibility());
        assertTrue(((TextView) root.findViewById(R.id.txt_ticket_no)).getText().toString().contains("P-7"));

        // The click reaches the host synchronously, so the list is checked right after it without
        // idling.
        root.findViewById(R.id.btn_back).performClick();
        assertEquals("[line Pharmacy, back false]", host.calls.toString());
    }

    @Test
    public void aLateTicketHolderSnoozesTheTicket() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LineDetailsFragment fragment = open(host);

        View freeze = fragment.getView().findViewById(R.id.btn_queue_ticket_freeze);
        assertEquals(View.VISIBLE, freeze.getVisibility());
        freeze.performClick();
        // Idling lets the minutes picker show before ShadowDialog is asked for the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        // Option 1 is "30 min", so clicking that position should send a 30-minute snooze.
        assertEquals("30 min", options.getAdapter().getItem(1).toString());
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);

        RecordedRequest snooze = null;
        // Keeps the newest request seen until one whose path ends in /user/snooze arrives, for up
        // to 500 rounds. The loop needs no sleep because each takeRequest already waits 10 ms.
        for (int i = 0; i < 500 && (snooze == null || !snooze.getPath().endsWith("/user/snooze")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest next = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (next != null) snooze = next;
        }
        assertEquals("POST", snooze.getMethod());
        // Built from the line's business profile id and applicationId, both taken from the LINE
        // answer.
        assertEquals("/v1/places/lines/bp/bp-1/application/app-1/user/snooze", snooze.getPath());
        String body = snooze.getBody().readUtf8();
        assertTrue(body, body.contains("\"snoozeMins\":30") && body.contains("\"lineId\":\"line-1\""));
    }

    @Test
    public void aPartySizeTheUserChoseStaysWhenTheLineIsRefreshed() throws Exception {
        // Variant where the user is not yet in the line: ticket box hidden, add-me shown, and
        // party size allowed from 1 to 10.
        line = LINE.replace("\"ticketBox\":\"show\"", "\"ticketBox\":\"hide\"")
                .replace("\"addMeButton\":\"hide\"", "\"addMeButton\":\"show\"")
                .replace("\"partySizeSettings\":{\"min\":1}", "\"partySizeSettings\":{\"min\":1,\"max\":10}");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LineDetailsFragment fragment = open(host);
        TextView partySize = fragment.getView().findViewById(R.id.txt_queue_social_party_size);
        // Shown with two digits: the opening size 2 reads "02".
        assertEquals("02", partySize.getText().toString());

        // One tap on the plus image raises the size to 03 at once, with no server call awaited.
        fragment.getView().findViewById(R.id.img_queue_social_add_party_size).performClick();
        assertEquals("03", partySize.getText().toString());
        // After onRefresh the loop waits until the host's second line callback shows that the
        // reload finished.
        fragment.onRefresh();
        for (int i = 0; i < 500 && host.calls.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("[line Pharmacy, line Pharmacy]", host.calls.toString());
        // After the reload the chosen 3 still shows, not the line's partySize of 2.
        assertEquals("03", partySize.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTicketSnoozedForHalfAnHourLoadsWithItsSnoozeButtonGreen() throws Exception {
        // Adds a 30-minute snooze that began now, so it is still running when the screen loads the
        // line.
        line = LINE.replace("\"partySize\":2", "\"partySize\":2,\"snoozedAt\":" + System.currentTimeMillis() + ",\"snoozeMins\":30");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LineDetailsFragment fragment = open(host);
        shadowOf(Looper.getMainLooper()).idle();

        ImageView freeze = fragment.getView().findViewById(R.id.btn_queue_ticket_freeze);
        assertEquals(View.VISIBLE, freeze.getVisibility());
        // Draws the button's drawable into a 24 by 24 bitmap and reads the centre pixel (12, 12),
        // which must equal the booger colour resource.
        Bitmap shown = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        freeze.getDrawable().setBounds(0, 0, 24, 24);
        freeze.getDrawable().draw(new Canvas(shown));
        assertEquals(ResourceUtils.getColor(R.color.booger), shown.getPixel(12, 12));
    }
}
