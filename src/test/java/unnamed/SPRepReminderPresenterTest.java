/*
 * Checks SPRepReminderPresenter's sending of a reminder for business profile bp7 against a
 * class-wide MockWebServer, recording view calls as strings. A sent reminder is expected to show
 * the blocking overlay, POST the trimmed subject and the message, hide the overlay and finish; a
 * blank message is rejected before any request; a 400 answer shows its message text and does not
 * finish. The waits only sleep and poll the event list; they do not idle the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * The sales representative's reminder: both texts go to the profile's reminder call and the screen
 * closes; an empty text is marked and nothing is sent; a refused reminder shows the server's
 * message and keeps the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class SPRepReminderPresenterTest {

    private static MockWebServer server;
    /**
     * A CopyOnWriteArrayList, so view calls added from another thread and the test thread's reads
     * of the list do not collide.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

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
        // Drains requests that earlier tests left on the shared server.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * The presenter is started before it is returned, so every test sends through a started
     * presenter.
     */
    private SPRepReminderPresenter presenter() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp7");
        SPRepReminderPresenter presenter = new SPRepReminderPresenter(new FakeView(), bp);
        presenter.start();
        return presenter;
    }

    /**
     * Polls every 20 ms for up to 250 rounds, about five seconds, and returns without failing; the
     * exact-list assertion after it reports a timeout.
     */
    private void awaitEvent(String event) throws Exception {
        for (int i = 0; i < 250 && !events.contains(event); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void reminderIsSentAndTheScreenCloses() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        // The subject has spaces around it; the body check below expects it trimmed to Your
        // profile.
        presenter().sendReminder(" Your profile ", "Please accept the terms");
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v1/places/salesprofile/bp7/reminder", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"bpId\":\"bp7\""));
        assertTrue(body, body.contains("\"subject\":\"Your profile\""));
        assertTrue(body, body.contains("\"message\":\"Please accept the terms\""));
        awaitEvent("finish");
        // Comparing the whole list also proves nothing else was shown, such as a message.
        assertEquals(List.of("overlay", "no overlay", "finish"), events);
    }

    @Test
    public void emptyTextIsMarkedAndNothingIsSent() throws Exception {
        // A message of only spaces: the view's showLoading records "secondary empty", and that
        // single event is expected, with no overlay.
        presenter().sendReminder("Your profile", "  ");
        assertEquals(List.of("secondary empty"), events);
        // Waits 300 ms to show that no request reached the server.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void refusedReminderShowsTheMessageAndStays() throws Exception {
        // A 400 with a code and a message in its JSON body; the message text is what the view must
        // show.
        server.enqueue(new MockResponse().setResponseCode(400)
                .setBody("{\"code\":12,\"message\":\"Reminder already sent\"}"));
        presenter().sendReminder("Your profile", "Please accept the terms");
        awaitEvent("message Reminder already sent");
        assertEquals(List.of("overlay", "no overlay", "message Reminder already sent"), events);
    }

    /**
     * Records each view call by a fixed label; hideLoading records "primary empty" and showLoading
     * records "secondary empty", the labels the tests compare against.
     */
    private final class FakeView implements ActivityView {
        @Override
        public void hideLoading() {
            events.add("primary empty");
        }

        @Override
        public void showLoading() {
            events.add("secondary empty");
        }

        @Override
        public void finish() {
            events.add("finish");
        }

        @Override
        public void showMessage(String message) {
            events.add("message " + message);
        }

        @Override
        public void showBlockingOverlay() {
            events.add("overlay");
        }

        @Override
        public void hideBlockingOverlay() {
            events.add("no overlay");
        }
    }
}
