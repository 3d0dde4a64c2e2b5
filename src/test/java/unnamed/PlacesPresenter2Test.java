/*
 * Drives PlacesPresenter2 against a MockWebServer whose base URL is written into AppPreferences,
 * and records the view callbacks in Screen. After onSearchSubmitted, the test reads the request
 * the server received to check the endpoint, the sort query parameters and the Place header. It
 * then pumps the main looper until the reviews arrive at the screen. Screen's lists are
 * copy-on-write because callbacks may be added from another thread while the test thread reads
 * them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A place's reviews through PlacesPresenter2: the first page is asked for the place in the chosen
 * order and its reviews are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesPresenter2Test {

    /**
     * Shared by the class: started once before the tests and shut down after the last one.
     */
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

    static final class Screen implements ConversationListView {
        final List<PlaceReview> shown = new CopyOnWriteArrayList<>();
        final List<String> calls = new CopyOnWriteArrayList<>();

        /**
         * Records "more" and nothing else; the final assertion shows it is not called for a first
         * page.
         */
        @Override public void showMessages(List<PlaceReview> messages) { calls.add("more"); }
        @Override public void appendMessages(List<PlaceReview> messages) { shown.addAll(messages); calls.add("shown"); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmptyState() { }
        @Override public void hideEmptyState() { }
        @Override public void showRefreshing() { calls.add("refreshing"); }
        @Override public void onError(String message) { calls.add("error " + message); }
        @Override public Place3 getPresenter() { return null; }
    }

    @Test
    public void thePlacesReviewsAreAskedInTheChosenOrderAndShown() throws Exception {
        AndroidKeyStoreStandIn.install();
        // The base URL is set before the presenter makes any request, so requests go to the mock
        // server.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // One queued response: an entity with two review items. Only their count and the first id
        // are checked.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"placeReviewItems\":["
                + "{\"id\":\"r1\",\"rating\":4,\"review\":\"Nice\"},{\"id\":\"r2\",\"rating\":2,\"review\":\"Slow\"}]}}"));
        Screen screen = new Screen();
        PlacesPresenter2 presenter = new PlacesPresenter2(screen);
        // onStart runs before the search, and onStop then onDestroy run in finally, following the
        // lifecycle order.
        presenter.onStart();
        try {
            presenter.onSearchSubmitted("p1", "rating", "asc");
            // takeRequest blocks for up to 10 seconds and returns null on timeout, which would
            // surface as a NullPointerException on the next line.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertTrue(request.getPath(), request.getPath().contains("v1/places/reviews")
                    && request.getPath().contains("sort_by=rating") && request.getPath().contains("sort_type=asc"));
            assertEquals("p1", request.getHeader("Place"));
            // The result is delivered through the main looper, so each round idles the looper and
            // sleeps 10 ms, for up to 500 rounds (about 5 seconds), until appendMessages has run.
            for (int i = 0; i < 500 && !screen.calls.contains("shown"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            // Refreshing is shown before the page arrives, and the page goes to appendMessages,
            // never to showMessages.
            assertEquals("[refreshing, shown]", screen.calls.toString());
            assertEquals(2, screen.shown.size());
            assertEquals("r1", screen.shown.get(0).getId());
        } finally {
            presenter.onStop();
            presenter.onDestroy();
        }
    }
}
