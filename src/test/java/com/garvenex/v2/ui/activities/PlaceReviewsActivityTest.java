/*
 * Starts PlaceReviewsActivity with a place whose id is p1 and points it at a local MockWebServer.
 * It checks the path, the query and the Place header of the first reviews request, then waits
 * until both reviews reach the list. It then taps the rating sort and checks the second request's
 * query. setUp queues the responses and sets the base URL before the activity is built, so every
 * call the activity makes lands on the server.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.Place3;

/** A place's reviews are listed newest first, and the rating sort asks for them by rating. */
@RunWith(RobolectricTestRunner.class)
public class PlaceReviewsActivityTest {

    /**
     * Two review items, so the list is expected to end with exactly two rows; r1 carries the
     * larger date value of the two.
     */
    private static final String REVIEWS = "{\"entity\":{\"placeReviewItems\":["
            + "{\"id\":\"r1\",\"rating\":4,\"review\":\"Nice\",\"date\":1700000000000},"
            + "{\"id\":\"r2\",\"rating\":2,\"review\":\"Slow\",\"date\":1690000000000}]}}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // One queued body per expected request: the first is for the initial date-sorted load and
        // the second for the rating sort; a third request would find nothing queued.
        server.enqueue(new MockResponse().setBody(REVIEWS));
        server.enqueue(new MockResponse().setBody(REVIEWS));
        server.start();
        AndroidKeyStoreStandIn.install();
        // Must run before buildActivity, since the activity issues its first request during setup.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theReviewsAreListedAndTheRatingSortAsksByRating() throws Exception {
        Place3 place = new Place3();
        place.setId("p1");
        place.setName("Cafe");
        place.setAverageRating(4f);
        ActivityController<PlaceReviewsActivity> controller = Robolectric.buildActivity(PlaceReviewsActivity.class,
                new Intent().putExtra("place", place)).setup();
        PlaceReviewsActivity activity = controller.get();

        // takeRequest returns null after the 10 second timeout, so a missing request fails here
        // with a NullPointerException rather than an assertion message.
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(first.getPath().contains("v1/places/reviews"));
        assertTrue(first.getPath().contains("sort_by=date"));
        assertTrue(first.getPath().contains("sort_type=desc"));
        assertEquals("p1", first.getHeader("Place"));

        RecyclerView list = activity.findViewById(R.id.recycler);
        // The response is handled off the main thread, so the loop sleeps 20 ms and then runs the
        // main looper's posted tasks until two items appear; it gives up after 5 seconds and lets
        // the assertion report the count.
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());

        // The click alone must trigger the second request; the server's second queued body answers
        // it.
        activity.findViewById(R.id.sort_by_rating_button).performClick();
        RecordedRequest byRating = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(byRating.getPath().contains("sort_by=rating"));
        assertTrue(byRating.getPath().contains("sort_type=asc"));
        // Runs the tasks the second response posted before the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }
}
