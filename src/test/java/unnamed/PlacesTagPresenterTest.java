/*
 * Checks that PlacesTagPresenter, once a tag is added, asks the MockWebServer for the first page
 * of v1/places/private filtered by that tag and hands the places found to its view. Setup points
 * AppPreferences at the server and makes Robolectric's ConnectivityManager report Wi-Fi on the
 * active network before the presenter is built. Screen logs its loading, replace, list, append,
 * empty and error callbacks in order, and keeps the last replaced rows for the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The tag search of places: a tag added while the tag bar is selected searches the places by it, and
 * the places found replace the rows shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTagPresenterTest {

    /**
     * Started once for the class and shut down after it.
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

    static final class Screen implements TagsView {
        final List<String> calls = new ArrayList<>();
        List<Booking> rows = new ArrayList<>();
        /**
         * Starts true, the state in which addTag triggers a search; setSelected lets the presenter
         * change it.
         */
        boolean selected = true;

        @Override public void showLoading() { calls.add("loading"); }
        @Override public void hideLoading() { }
        @Override public void showMoreLoading() { }
        @Override public void hideEmptyState() { }
        @Override public void showEmptyMessage() { calls.add("empty"); }
        @Override public void showContent() { }
        @Override public void showListContent() { calls.add("list"); }
        /**
         * Keeps the list that was handed in, so rows.size() later counts the places delivered.
         */
        @Override public void replaceItems(List<Booking> items) { rows = items; calls.add("replace"); }
        @Override public void appendItems(List<Booking> items) { calls.add("append"); }
        @Override public boolean isSelected() { return selected; }
        @Override public void setSelected(boolean selected) { this.selected = selected; }
        @Override public void onError(String message) { calls.add("error " + message); }
    }

    @Test
    public void aTagSearchesThePlacesAndTheFoundOnesReplaceTheRows() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // One page marked noMoreData, holding two places: p1 and then p2.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"places\":["
                + "{\"id\":\"p1\",\"name\":\"Cafe\"},{\"id\":\"p2\",\"name\":\"Bar\"}]}}"));
        Screen screen = new Screen();
        PlacesTagPresenter presenter = new PlacesTagPresenter(screen);
        try {
            // Only addTag is called; no init or start call precedes it.
            presenter.addTag("coffee");
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            // The tag only needs to appear somewhere in the path; its parameter name is not
            // checked.
            assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/private?")
                    && request.getPath().contains("coffee") && request.getPath().contains("page=1"));
            // Pumps the main looper every 10 ms, for up to 500 rounds, until showListContent has
            // been logged.
            for (int i = 0; i < 500 && !screen.calls.contains("list"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            assertEquals(2, screen.rows.size());
            assertEquals("p1", screen.rows.get(0).getPlace().getId());
            // Loading comes first, then the found places replace the rows, then the list is shown.
            // A first page causes no append.
            assertEquals("[loading, replace, list]", screen.calls.toString());
        } finally {
            presenter.onDestroy();
        }
    }
}
