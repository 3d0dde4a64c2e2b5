/*
 * Exercises PlacesPresenterImpl and PublicPlacesPresenter against a MockWebServer, with
 * Robolectric's ConnectivityManager reporting Wi-Fi on the active network. page builds the
 * server's JSON for one page of places. await pumps the main looper until Screen has logged a
 * given number of list callbacks, and Screen logs each showPlaces or updatePlaces call as a string
 * of place names. The private test walks page 1, then page 2 at the list end, then one more scroll
 * that must ask for nothing once noMoreData is true. The public test loads a first page and then
 * searches by name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * "My places": the private list loads its first page from v1/places/private and the next one when
 * scrolled to its end; the public list searches v1/places/public by name, the results in place of
 * the rows shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesPresenterImplTest {

    private static MockWebServer server;
    /**
     * A fresh instance for each test, since JUnit creates a new test object for each test method.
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
        // Before each test, Robolectric shadows give the active network Wi-Fi transport
        // capabilities.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // Drains requests left over from an earlier test, so each takeRequest below returns this
        // test's own request. The loop stops when a 10 ms wait returns null.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Example: page(true, "Gym") gives
     * {"entity":{"noMoreData":true,"places":[{"id":"Gym","name":"Gym"}]}}. Each place's id and
     * name are both the given string, and a comma precedes every place but the first.
     */
    private static String page(boolean noMoreData, String... names) {
        StringBuilder json = new StringBuilder("{\"entity\":{\"noMoreData\":" + noMoreData + ",\"places\":[");
        for (int i = 0; i < names.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(names[i]).append("\",\"name\":\"").append(names[i]).append("\"}");
        }
        return json.append("]}}").toString();
    }

    /**
     * Each round idles the main looper and sleeps 10 ms, for at most 500 rounds, until the given
     * number of callbacks is reached. It then fails with the error message if onError ran, and
     * fails if more callbacks than expected arrived.
     */
    private void await(int calls) throws InterruptedException {
        for (int i = 0; i < 500 && screen.calls.size() < calls; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(screen.message, screen.message);
        assertEquals(calls, screen.calls.size());
    }

    @Test
    public void thePrivateListLoadsItsFirstPageThenTheNextAtTheEnd() throws Exception {
        server.enqueue(new MockResponse().setBody(page(false, "Home", "Office")));
        server.enqueue(new MockResponse().setBody(page(true, "Gym")));
        PlacesPresenterImpl presenter = new PlacesPresenterImpl(screen);
        try {
            presenter.init();
            RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
            // The first request is page 1 with a page size of 20.
            assertEquals("/api/v1/places/private?page=1&limit=20", first.getPath());
            await(1);
            // A first page replaces the list through updatePlaces and makes it shown.
            assertEquals("updatePlaces [Home, Office]", screen.calls.get(0));
            assertTrue(screen.listShown);

            // AtEnd reports two visible children starting at position 1 out of three items, so the
            // last visible index, 2, is the last item and the list counts as scrolled to its end.
            presenter.onListScrolled(12, new AtEnd(), 2);
            RecordedRequest next = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/api/v1/places/private?page=2&limit=20", next.getPath());
            await(2);
            // A later page is added through showPlaces rather than replacing the rows.
            assertEquals("showPlaces [Gym]", screen.calls.get(1));

            // The server said there is no more: scrolling on asks for nothing.
            presenter.onListScrolled(12, new AtEnd(), 3);
            // A 300 ms wait that brings no request shows that paging stopped after the second page
            // reported noMoreData true.
            assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        } finally {
            presenter.onDestroy();
        }
    }

    @Test
    public void thePublicListSearchesByNameInPlaceOfTheRowsShown() throws Exception {
        server.enqueue(new MockResponse().setBody(page(true, "Cafe", "Bar")));
        server.enqueue(new MockResponse().setBody(page(true, "Cafe")));
        PublicPlacesPresenter presenter = new PublicPlacesPresenter(screen);
        try {
            presenter.init();
            // The public list uses the same page and limit parameters on its own endpoint.
            assertEquals("/api/v1/places/public?page=1&limit=20", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            await(1);

            presenter.search("caf");
            // The search sends name=caf ahead of the paging parameters and starts again at page 1.
            assertEquals("/api/v1/places/public?name=caf&page=1&limit=20", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            await(2);
            // Search results go through updatePlaces, so they replace the rows that init loaded.
            assertEquals("updatePlaces [Cafe]", screen.calls.get(1));
        } finally {
            presenter.onDestroy();
        }
    }

    /**
     * A layout manager with fixed counts: two visible children from position 1 out of three items,
     * so 1 + 2 = 3 reaches the end.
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
            return 1;
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    /**
     * Logs only list callbacks in calls, so await counts showPlaces, updatePlaces and empty calls
     * alone.
     */
    private static final class Screen implements PlacesView3 {
        final List<String> calls = new ArrayList<>();
        String message;
        boolean listShown;

        /**
         * Each row's place name, in row order, which keeps the assertions compact.
         */
        private static List<String> names(List<Booking> rows) {
            List<String> names = new ArrayList<>();
            for (Booking row : rows) {
                names.add(row.getPlace().getName());
            }
            return names;
        }

        @Override public void showPlaces(List<Booking> rows) { calls.add("showPlaces " + names(rows)); }
        @Override public void updatePlaces(List<Booking> rows) { calls.add("updatePlaces " + names(rows)); }
        @Override public void showEmptyState() { calls.add("empty"); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showPlace(Booking place) { }
        @Override public void onPlaceRemoved(Booking place) { }
        @Override public void onPlacesUpdated() { }
        @Override public void showList() { listShown = true; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void startRefreshing() { }
        @Override public void stopRefreshing() { }
        /**
         * The message is kept rather than thrown, so await can report it as its failure message.
         */
        @Override public void onError(String message) { this.message = message; }
        // The page is the one shown, so a search reloads at once.
        @Override public boolean isSelected() { return true; }
        @Override public void setSelected(boolean selected) { }
    }
}
