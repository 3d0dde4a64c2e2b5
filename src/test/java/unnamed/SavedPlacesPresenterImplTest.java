/*
 * Drives SavedPlacesPresenterImpl against a class-wide MockWebServer and records what it hands to
 * the view as strings in Screen.calls. The first test loads the first page of saved places,
 * scrolls to the end of a short list without a new request, then removes a bookmark with a POST
 * and expects the view to drop that row; the second starts a search while the first page is still
 * loading and expects the last rows shown to be the search's. The await helper waits for a count
 * of view calls and fails if onError was called or extra calls came in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Collections;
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
import org.robolectric.RuntimeEnvironment;

/**
 * "My places", saved places: the bookmarked places load from v1/users/savedplaces/places; a short
 * page is the last one; removing a bookmark takes its row away once the server has removed it.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPlacesPresenterImplTest {

    /**
     * Shared by all tests; setUp drains requests recorded earlier.
     */
    private static MockWebServer server;
    /**
     * A new Screen per test, since JUnit builds a new test instance for each test method.
     */
    private final Screen screen = new Screen();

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
        // Drains requests left by earlier tests so each takeRequest below sees this test's own
        // requests.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms, about five seconds; then
     * asserts that no error message came and that exactly the given number of calls was made,
     * printing the calls on failure.
     */
    private void await(int calls) throws InterruptedException {
        for (int i = 0; i < 500 && screen.calls.size() < calls; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(screen.message, screen.message);
        assertEquals(screen.calls.toString(), calls, screen.calls.size());
    }

    @Test
    public void theSavedPlacesLoadAndARemovedBookmarkLeavesTheList() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"places\":[{\"id\":\"p1\",\"name\":\"Cafe\"},{\"id\":\"p2\",\"name\":\"Bar\"}]}"));
        server.enqueue(new MockResponse().setResponseCode(204));
        SavedPlacesPresenterImpl presenter = new SavedPlacesPresenterImpl(screen);

        presenter.init();
        // The first page is page 1 with a limit of 20, and this path keeps the base URL's /api/
        // prefix.
        assertEquals("/api/v1/users/savedplaces/places?page=1&limit=20", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        await(2);
        // Before the loaded rows, the view is handed an empty list through updatePlaces.
        assertEquals("updatePlaces []", screen.calls.get(0));
        assertEquals("showFavorites [Cafe, Bar]", screen.calls.get(1));

        // Two places of twenty: that was the last page.
        presenter.onListScrolled(12, new AtEnd(), 2);

        // The next takeRequest must get the delete POST, which shows the scroll above fetched no
        // further page.
        Place3 cafe = new Place3();
        cafe.setId("p1");
        cafe.setName("Cafe");
        // The bookmark to remove is a Booking wrapping a Place3 with the same id and name as the
        // loaded Cafe row.
        presenter.deleteFavorite(new Booking(cafe));
        RecordedRequest delete = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", delete.getMethod());
        assertEquals("/api/v1/users/savedplaces/places/", delete.getPath());
        // The place id travels in a Place header, not in the path.
        assertEquals("p1", delete.getHeader("Place"));
        await(3);
        assertEquals("onFavoriteDeleted Cafe", screen.calls.get(2));
    }

    @Test
    public void aSearchWhileThePlacesLoadShowsOnlyItsOwnRows() throws Exception {
        // The first answer, Cafe, has its body held back 300 ms, while the second, Bar, comes at
        // once.
        server.enqueue(new MockResponse().setBody("{\"places\":[{\"id\":\"p1\",\"name\":\"Cafe\"}]}")
                .setBodyDelay(300, TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setBody("{\"places\":[{\"id\":\"p2\",\"name\":\"Bar\"}]}"));
        SavedPlacesPresenterImpl presenter = new SavedPlacesPresenterImpl(screen);

        presenter.init();
        presenter.search("bar");
        // Four calls are expected in all, and the fourth must show only Bar.
        await(4);
        assertEquals("showFavorites [Bar]", screen.calls.get(3));
    }

    /**
     * Reports two items, both on screen from position 0, so a scroll sees the end of the list;
     * LinearLayoutManager needs a Context, taken from the Robolectric application.
     */
    private static final class AtEnd extends LinearLayoutManager {
        AtEnd() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public int getChildCount() {
            return 2;
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return 0;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    private static final class Screen implements BookingsView {
        /**
         * A synchronized list and a volatile message, so the test thread reads what view calls
         * wrote, whichever thread they ran on.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        volatile String message;

        /**
         * Reduces rows to their place names so a call's rows fit in one comparable string.
         */
        private static List<String> names(List<Booking> rows) {
            List<String> names = new ArrayList<>();
            for (Booking row : rows) {
                names.add(row.getPlace().getName());
            }
            return names;
        }

        @Override public void showFavorites(List<Booking> rows) { calls.add("showFavorites " + names(rows)); }
        @Override public void updatePlaces(List<Booking> rows) { calls.add("updatePlaces " + names(rows)); }
        @Override public void onFavoriteDeleted(Booking booking) { calls.add("onFavoriteDeleted " + booking.getPlace().getName()); }
        /**
         * Kept rather than recorded as a call; await asserts it stays null.
         */
        @Override public void onError(String message) { this.message = message; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void showEmptyState() { }
        @Override public void hideEmptyState() { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void setSelected(boolean selected) { }
        @Override public boolean isSelected() { return true; }
    }
}
