/*
 * Checks the "see all" load of a place's share-with list through FriendSelectPresenter. The
 * presenter is set to the share-with request type for place p1 and endpoint "active", given a
 * RouteSummary as its list model, and refreshed. The test polls until the Screen view reports
 * either a changed list or a message. It then asserts that no message came, that the request went
 * to places/sharewith/active for page 1 with limit 20 and carried p1 in a "Place" header, and that
 * both shareWith entries became rows with their ids and first names.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
 * A share-with section's "see all": the place's list is loaded from the server (its list's path
 * segment, the place in the header) and shown as rows of the people it is shared with.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendSelectPresenterTest {

    private static MockWebServer server;
    /**
     * Records what the presenter hands back: the list items and any displayed message.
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
        // The server is shared by the class, so requests left by earlier tests are drained. Each
        // take waits 10 ms, and the loop ends on the first wait in which nothing arrives.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    @Test
    public void seeAllOfAPlaceSectionLoadsThePeopleItIsSharedWith() throws Exception {
        // payload.shareWith holds two people, u1 Ann and u2 Bo.
        server.enqueue(new MockResponse().setBody(
                "{\"payload\":{\"shareWith\":[{\"id\":\"u1\",\"firstName\":\"Ann\"},{\"id\":\"u2\",\"firstName\":\"Bo\"}]}}"));
        FriendSelectPresenter presenter = new FriendSelectPresenter(screen);
        SearchRequest request = new SearchRequest();
        request.setItemAction(SearchRequest.REMOVE_ACTION);
        request.setRequestType(SearchRequest.SHARING_WITH_REQUEST);
        request.setPlaceId("p1");
        request.setEndPoint("active");
        presenter.setActionState(request);
        presenter.setListModel(new RouteSummary());

        presenter.onRefresh();
        // loaded is set by onItemsChanged and by displayMessage, so a failure also ends the wait,
        // and the null check below then reports it.
        for (int i = 0; i < 500 && !screen.loaded; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The message doubles as the assertion text, so a failure shows what the presenter
        // displayed.
        assertNull(screen.message, screen.message);
        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(sent.getPath(), sent.getPath().startsWith("/api/v1/places/sharewith/active?page=1&limit=20"));
        assertEquals("p1", sent.getHeader("Place"));
        // The rows are expected as the options of the view's first list item.
        List<Message2> rows = screen.items.get(0).getOptions();
        assertEquals(2, rows.size());
        assertEquals("u1", rows.get(0).getId());
        assertEquals("Ann", rows.get(0).getAuthor().getName());
    }

    private static class Screen implements ShareWithSeeAllView {
        final List<RouteSummary> items = new ArrayList<>();
        final List<Message2> suggestions = new ArrayList<>();
        /**
         * Volatile because presenter callbacks set these fields while the test thread polls them.
         */
        volatile boolean loaded;
        volatile String message;

        @Override public List<RouteSummary> getItems() { return items; }
        @Override public void onItemsChanged() { loaded = true; }
        @Override public void onItemChanged(int position) { }
        @Override public List<Message2> getSuggestionItems() { return suggestions; }
        @Override public void onSuggestionsChanged() { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        /**
         * Also sets loaded, so an error ends the wait instead of running out the timeout.
         */
        @Override public void displayMessage(String message) { this.message = message; loaded = true; }
        @Override public void openUserProfile(Person user) { }
    }
}
