/*
 * Checks the all-events screen against a MockWebServer whose dispatcher answers every request with
 * the same two-event page. The test grants coarse location and starts the screen with latitude and
 * longitude extras. It then waits until two rows are laid out and checks that the request went to
 * the places events path with the given latitude. Finally it checks that the add button starts
 * CreateEventsActivity.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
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

import unnamed.AppPreferences;

/** The events list: the events near the point are drawn as rows, and the add button opens the event form. */
@RunWith(RobolectricTestRunner.class)
public class AllEventsListActivityTest {

    /**
     * Two events, e1 at Blue Bar and e2 at Red Bar, with noMoreData true and nextPage 2; every
     * request gets exactly this body.
     */
    private static final String EVENTS = "{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"events\":[{"
            + "\"id\":\"e1\",\"place\":{\"id\":\"pl-1\",\"name\":\"Blue Bar\"},\"validFrom\":\"20240105\","
            + "\"validTo\":\"20240105\",\"startTime\":\"20:00:00\",\"endTime\":\"23:00:00\",\"title\":\"Jazz night\","
            + "\"description\":\"\",\"privacyType\":\"PUBLIC\",\"frequencyType\":\"ONCE\",\"categories\":[],"
            + "\"ticketType\":\"FREE\",\"usersCount\":3},{\"id\":\"e2\",\"place\":{\"id\":\"pl-2\",\"name\":\"Red Bar\"},"
            + "\"validFrom\":\"20240106\",\"validTo\":\"20240106\",\"startTime\":\"21:00:00\",\"endTime\":\"23:00:00\","
            + "\"title\":\"Salsa night\",\"description\":\"\",\"privacyType\":\"PUBLIC\",\"frequencyType\":\"ONCE\",\"categories\":[],"
            + "\"ticketType\":\"FREE\",\"usersCount\":1}]}}";

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // A dispatcher answers any number of requests. A queue holding one reply would leave a
        // second request waiting.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(EVENTS);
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

    /**
     * Up to 1000 rounds of a 10 ms real sleep followed by a run of the main looper's due tasks.
     * Unlike idleFor, idle does not move the clock, so only work posted for now runs.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheEventsNearThePointAndTheAddButtonOpensTheEventForm() throws Exception {
        // Granted before the activity is built, so a location permission check during setup
        // already finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent().putExtra("latitude", 40.5).putExtra("longitude", -3.7);
        AllEventsListActivity activity =
                Robolectric.buildActivity(AllEventsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_vw_all_events);
        waitFor(() -> list.getChildCount() == 2);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The path is passed as the assertion message, so a failed check prints the request that
        // was actually made.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/events/"));
        assertTrue(request.getPath(), request.getPath().contains("latitude=40.5"));
        // Two rows, one for each event in the reply.
        assertEquals(2, list.getChildCount());

        activity.findViewById(R.id.btn_add_event).performClick();
        // Takes the intent of the next activity the screen started, which here comes from the add
        // button's click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateEventsActivity.class.getName(), started.getComponent().getClassName());
    }
}
