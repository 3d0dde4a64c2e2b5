/*
 * Drives UpdateQpSocialDialog under Robolectric against a MockWebServer. Each test parses the LINE
 * JSON into a QueueLine, maps it to a LineItem, opens the dialog through newInstance with a host
 * implementing its Listener, and inspects the dialog's binding. Done either sends a PUT with the
 * party size and queue date, after which the host records "updated", or sends nothing once a party
 * size change has cleared the date. The last test recreates the activity and checks that a dialog
 * opened as a child of a host fragment still reports to the recreated fragment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Editing one's own ticket on a line (UpdateQpSocialDialog, opened from the line details): the
 * ticket's party size and booked date are shown; Done sends them for the ticket's application and
 * tells the host; a changed party size drops the date, so Done asks for a date again. An open
 * dialog comes back when the screen is re-created.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateQpSocialDialogTest {

    /**
     * This line already holds the user: partySize 2 lies within the min 1 and max 6 settings,
     * applicationId app-1 goes into the update path, and queueDt is the booked instant in epoch
     * milliseconds, which the request body must echo.
     */
    private static final String LINE = "{\"id\":\"line-1\",\"title\":\"Pharmacy\",\"description\":\"Counter 2\","
            + "\"ticketPrefix\":\"P\",\"businessProfile\":{\"id\":\"bp-1\"},\"daysOfWeek\":[\"MONDAY\"],"
            + "\"startTime\":\"09:00:00\",\"endTime\":\"17:30:00\",\"validFrom\":\"20260101\",\"validTo\":\"20261231\","
            + "\"qtySelectedBranches\":1,\"qtyActiveBranches\":1,\"qtyTotalBranches\":2,\"eta\":75,"
            + "\"ticketNumber\":\"P-7\",\"enableAddMe\":false,\"enableCheckIn\":true,\"alreadyAddedToLine\":true,"
            + "\"positionsAheadQty\":3,\"ticketBox\":\"show\",\"checkInButton\":\"show\",\"addMeButton\":\"hide\","
            + "\"removeMeButton\":\"show\",\"hostMessage\":\"hide\",\"hostMessageType\":\"n/a\",\"priority\":\"REGULAR\","
            + "\"partySizeSettings\":{\"min\":1,\"max\":6},\"estimatedWaitTime\":\"ENABLED\",\"peopleWaitingAhead\":\"DISABLED\","
            + "\"status\":\"waiting\",\"partySize\":2,\"counter\":4,"
            + "\"applicationId\":\"app-1\",\"queueDt\":1767261600000,\"placeTimeZone\":\"UTC\"}";

    /**
     * Started once for the class; replies are queued per test, and the second test queues none
     * because it expects no request.
     */
    private static MockWebServer server;

    /** Stands where the line details screen opens the dialog. */
    public static class Host extends AppCompatActivity implements UpdateQpSocialDialog.Listener {
        /**
         * Records each listener callback by name, so a test can assert both which callbacks ran
         * and how often, as in "[updated]".
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onUpdateCompleted() {
            events.add("updated");
        }

        @Override
        public void onResultReceived(AddLineUserResult result) {
            events.add("result");
        }
    }

    /** Stands where the line details fragment opens the dialog as its child. */
    public static class HostFragment extends Fragment implements UpdateQpSocialDialog.Listener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onUpdateCompleted() {
            events.add("updated");
        }

        @Override
        public void onResultReceived(AddLineUserResult result) {
            events.add("result");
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

    /**
     * Holds the handler found before the test so that tearDown can put it back.
     */
    private Thread.UncaughtExceptionHandler appHandler;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // The app's crash reporter ends the JVM on a stray background exception; the default prints it.
        appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        AppPreferences.INSTANCE.setUserId("me");
    }

    @After
    public void tearDown() {
        // Runs after every test, failed or not, so the app's handler is always restored.
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
    }

    /**
     * Opens on the activity's own fragment manager, the way the line details screen does.
     */
    private UpdateQpSocialDialog open(Host host) {
        return open(host, host.getSupportFragmentManager());
    }

    /**
     * The listener and the fragment manager are passed separately, so a fragment host can open the
     * dialog on its child manager.
     */
    private UpdateQpSocialDialog open(UpdateQpSocialDialog.Listener host, FragmentManager fragments) {
        // Gson parses LINE into the network model, and LineMapper turns that into the LineItem the
        // dialog shows.
        LineItem line = new LineMapper().toLineItem(new Gson().fromJson(LINE, QueueLine.class));
        BusinessProfile business = new BusinessProfile();
        business.setId("bp-1");
        UpdateQpSocialDialog dialog = UpdateQpSocialDialog.Companion.newInstance(host, line, "br-1", "line-1",
                business, "place-1", null);
        // The tag must match the one the recreation test looks up afterwards.
        dialog.show(fragments, "UpdateQPSocialDialog");
        // Idling the main looper runs the pending show transaction, so the binding exists when the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void doneSendsTheTicketsPartySizeAndDateAndTellsTheHost() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"app-1\"}}"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UpdateQpSocialDialog dialog = open(host);
        UpdateQueueParticipantDialogBinding binding = dialog.getBinding();
        // A party size of 2 is shown zero-padded to two digits.
        assertEquals("02", binding.txtPartySize.getText().toString());
        // Only the year is checked: queueDt 1767261600000 is 2026-01-01 10:00 UTC, which reads as
        // 2026 in any time zone.
        assertTrue(binding.lineDateInput.getText().toString(), binding.lineDateInput.getText().toString().contains("2026"));

        binding.btnDone.performClick();
        // The PUT and the callback happen after the click, so the loop drains the looper until the
        // host records an event, for at most 500 rounds of 10 ms.
        for (int i = 0; i < 500 && host.events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        // The request reaches this server, but at a path without the /api/ prefix of the base URL.
        assertEquals("/v1/places/lines/bp/bp-1/application/app-1/user", request.getPath());
        String body = request.getBody().readUtf8();
        // The body must carry the unchanged party size and the queue time in epoch milliseconds.
        assertTrue(body, body.contains("\"partySize\":2"));
        assertTrue(body, body.contains("1767261600000"));
        // Exactly one callback is expected, and onResultReceived is not called on this path.
        assertEquals("[updated]", host.events.toString());
    }

    @Test
    public void aChangedPartySizeDropsTheDateSoDoneSendsNothing() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UpdateQpSocialDialog dialog = open(host);
        UpdateQueueParticipantDialogBinding binding = dialog.getBinding();
        // Comparing request counts avoids takeRequest waiting 10 seconds for a request that should
        // never come.
        int before = server.getRequestCount();

        // Raising the party size from 2 to 3 clears the chosen date, as the two assertions below
        // show.
        binding.imgAddPartySize.performClick();
        assertEquals("03", binding.txtPartySize.getText().toString());
        assertEquals("", binding.lineDateInput.getText().toString());

        binding.btnDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed pause, with idles on both sides, gives any background call time to reach the
        // server before the count is compared.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.getRequestCount());
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void theShownDialogComesBackToItsHostFragmentWhenTheScreenIsRecreated() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"app-1\"}}"));
        // The controller is kept so the same activity can be recreated later.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        HostFragment details = new HostFragment();
        // commitNow adds the host fragment synchronously, so its child fragment manager can open
        // the dialog at once.
        controller.get().getSupportFragmentManager().beginTransaction().add(details, "details").commitNow();
        open(details, details.getChildFragmentManager());

        // Recreation rebuilds the activity and restores its fragments, so both the host fragment
        // and the dialog are looked up again by tag.
        controller.recreate();
        HostFragment recreated = (HostFragment) controller.get().getSupportFragmentManager().findFragmentByTag("details");
        UpdateQpSocialDialog dialog = (UpdateQpSocialDialog) recreated.getChildFragmentManager()
                .findFragmentByTag("UpdateQPSocialDialog");
        // Clicking Done on the restored dialog must reach the recreated HostFragment, not the
        // instance that first opened it.
        dialog.getBinding().btnDone.performClick();
        for (int i = 0; i < 500 && recreated.events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("PUT", server.takeRequest(10, TimeUnit.SECONDS).getMethod());
        assertEquals("[updated]", recreated.events.toString());
    }
}
