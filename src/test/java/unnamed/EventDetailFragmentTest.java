/*
 * Opens PlaceInfoActivity with an event id and the event-notification flag, and drives its event
 * page against a MockWebServer. The server's dispatcher records every call and answers the event's
 * user detail and attend calls. The user detail says INTERESTED before any attend call and
 * ATTENDING after one, so the button's change to Attending shows the page took the attend. A
 * second test checks that EventDetailViewModel keeps its loaded state for a later read. waitFor
 * pumps the main looper until a condition holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.activities.PlaceInfoActivity;
import com.garvenex.v2.viewmodels.EventDetailViewModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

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
import org.robolectric.RuntimeEnvironment;

/**
 * The event details page, opened on the place page with an event id as the notifications open it:
 * it shows the user's view of the event, attend sends the attend call and shows the new state, and the
 * comments row opens the event's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailFragmentTest {

    /**
     * Static so the dispatcher and both tests share it; thread-safe because the dispatcher runs on
     * the server's threads while tests read it. It is never cleared, so an attend call from one
     * test still makes later user detail answers say ATTENDING.
     */
    private static final List<String> calls = new CopyOnWriteArrayList<>();
    private static MockWebServer server;

    /**
     * Only userStatus varies; the dispatcher chooses between INTERESTED and ATTENDING.
     */
    private static String event(String status) {
        return "{\"entity\":{\"id\":\"e1\",\"title\":\"Jazz night\",\"description\":\"Live jazz\",\"usersCount\":5,"
                + "\"commentsCount\":3,\"userStatus\":\"" + status + "\",\"confirmAttendOnGarvenex\":true,"
                + "\"validFrom\":\"20250105\",\"validTo\":\"20250105\",\"startTime\":\"20:00:00\",\"endTime\":\"23:00:00\","
                + "\"createdBy\":{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"},\"price\":0}}";
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String call = request.getMethod() + " " + request.getPath();
                calls.add(call);
                // Matched by suffix on method plus path, so the base url's prefix does not matter.
                if (call.endsWith("/v1/places/events/e1/attend")) {
                    return new MockResponse().setResponseCode(204);
                }
                if (call.endsWith("/v1/places/events/e1/userdetail")) {
                    // The answer depends on whether any attend call has been seen so far, so the
                    // server remembers the attend.
                    boolean attended = calls.stream().anyMatch(c -> c.endsWith("/attend"));
                    return new MockResponse().setBody(event(attended ? "ATTENDING" : "INTERESTED"));
                }
                // Any other call gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of idling and 10 ms sleeps, about 3 seconds; on timeout it returns
        // silently and leaves the following asserts to fail.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void showsTheEventAndAttendSendsTheAttendCall() throws Exception {
        // position -1 and the place id go with eventId and fromEventNotification, the extras under
        // which the place page opens the event details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceInfoActivity.class)
                .putExtra("position", -1).putExtra("place_id", "pl-1")
                .putExtra("eventId", "e1").putExtra("fromEventNotification", true);
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.txt_event_title);
        waitFor(() -> "Jazz night".contentEquals(title.getText()));

        assertEquals("Jazz night", title.getText().toString());
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("GET ") && c.endsWith("/v1/places/events/e1/userdetail")));
        TextView attend = activity.findViewById(R.id.btn_attending);
        // Reads Attend before the click because the user detail answered INTERESTED.
        assertEquals("Attend", attend.getText().toString());

        // The click must lead to a POST to the attend path, and the button must then read
        // Attending.
        attend.performClick();
        waitFor(() -> "Attending".contentEquals(attend.getText()));

        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("POST ") && c.endsWith("/v1/places/events/e1/attend")));
        assertEquals("Attending", attend.getText().toString());

        // The comments row hands the event to the place page, which opens the event's comments.
        activity.findViewById(R.id.vw_comments_clickable_area).performClick();
        // Commits the fragment transaction started by the click before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.vw_place_info_details_container)
                instanceof CommentsFragment2);
    }

    @Test
    public void theLoadedEventStaysForALaterObserver() throws Exception {
        // Constructed directly with the event id; it loads on its own, so the test only waits for
        // the state to change.
        EventDetailViewModel viewModel = new EventDetailViewModel("e1");
        // Waits until the state no longer equals Resource.loading(true), compared with equals.
        waitFor(() -> !Resource.loading(true).equals(viewModel.getEventDetailsState().getValue()));

        assertTrue(String.valueOf(viewModel.getEventDetailsState().getValue()),
                viewModel.getEventDetailsState().getValue() instanceof Resource.Success);
    }
}
