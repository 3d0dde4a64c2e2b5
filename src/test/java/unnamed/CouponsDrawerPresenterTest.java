/*
 * Runs CouponsDrawerPresenter against the shared mock server with a CouponsView that logs each
 * callback as a short string in calls and keeps the last review handed to it. applyCoupon fetches
 * the user's review of a place and submitCoupon deletes it. Each test waits until a given string
 * appears in calls, then checks the request's path and headers and which callbacks were logged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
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
 * Rating a place (RatePlaceActivity2's presenter): the user's own review of the place is loaded
 * onto the screen, and deleting it hands back the removed review; a refused delete shows the
 * server's message and unlocks the screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsDrawerPresenterTest {

    private static MockWebServer server;

    /**
     * Callback log; waitFor and the assertions match exact strings such as "loading false" or
     * "error " followed by the server's message.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by both onReviewLoaded and onReviewDeleted, so it holds whichever review was handed over
     * last.
     */
    private PlaceReview shown;

    private final CouponsView view = new CouponsView() {
        public void onReviewLoaded(PlaceReview review) { shown = review; calls.add("loaded"); }
        public void onReviewAdded(PlaceReview review) { calls.add("added"); }
        public void onReviewUpdated(PlaceReview review) { calls.add("updated"); }
        public void onReviewDeleted(PlaceReview review) { shown = review; calls.add("deleted"); }
        public void enableButtons() { calls.add("enable"); }
        public void disableButtons() { calls.add("disable"); }
        public void setLoading(boolean loading) { calls.add("loading " + loading); }
        public void onError(String message) { calls.add("error " + message); }
    };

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
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other tests
        }
    }

    /**
     * Place place-5 holding its own review rev-2 rated 4; the requests below carry these ids in
     * their headers.
     */
    private static Place3 placeWithMyReview() {
        Place3 place = new Place3();
        place.setId("place-5");
        PlaceReview review = new PlaceReview();
        review.setId("rev-2");
        review.setRating(4f);
        place.setMyReviewDTO(review);
        return place;
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms (about five seconds); on
     * timeout it returns quietly and the assertions report it.
     */
    private void waitFor(String call) throws InterruptedException {
        for (int i = 0; i < 500 && !calls.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void myReviewOfThePlaceIsLoaded() throws Exception {
        // The server's rating 3.5 differs from the local 4, so the check below proves that the
        // shown review is the parsed response and not the input.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"rev-2\",\"rating\":3.5,\"review\":\"Nice\"}}"));
        CouponsDrawerPresenter presenter = new CouponsDrawerPresenter(view);

        presenter.applyCoupon(placeWithMyReview());
        waitFor("loaded");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/users/places/review", request.getPath());
        // The place id travels in a Place header, not in the path.
        assertEquals("place-5", request.getHeader("Place"));
        assertEquals("rev-2", shown.getId());
        assertEquals(3.5f, shown.getRating(), 0f);
        // setLoading(false) is the presenter's last callback after a load.
        assertEquals("loading false", calls.get(calls.size() - 1));
    }

    @Test
    public void deletingHandsBackTheRemovedReviewAndARefusalShowsTheMessage() throws Exception {
        // A 204 has no body, yet the deleted review handed back carries rev-2, the id of the
        // review sent in the request.
        server.enqueue(new MockResponse().setResponseCode(204));
        CouponsDrawerPresenter presenter = new CouponsDrawerPresenter(view);

        presenter.submitCoupon(placeWithMyReview());
        waitFor("deleted");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("rev-2", request.getHeader("Review"));
        assertEquals("rev-2", shown.getId());
        assertTrue(calls.contains("enable"));

        // Cleared so that the refusal's callbacks are checked on their own.
        calls.clear();
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":12,\"message\":\"Not yours\"}"));
        presenter.submitCoupon(placeWithMyReview());
        waitFor("error Not yours");
        // Waits for the enable call as well, since it can still be pending once the error has been
        // logged.
        waitFor("enable");

        assertTrue(calls.contains("error Not yours"));
        // A refused delete unlocks the screen again (buttons back on, loading off).
        assertTrue(calls.contains("disable"));
        assertTrue(calls.contains("enable"));
        assertTrue(calls.contains("loading false"));
    }
}
