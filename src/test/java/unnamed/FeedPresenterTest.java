/*
 * Drives FeedPresenter through a stub FriendsSearchView that only records what reaches it: the
 * found items, an error message, and the rows set through setItems. A query goes in through
 * showError, then waitFor polls until either found or error is set, and the test checks the
 * request the MockWebServer received. JUnit makes a new test instance for each test, so found and
 * error start null in each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The people search (FriendsSearchActivity's presenter): a submitted query goes to the server's people
 * match and the people found become rows; a too short query is refused without a request.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPresenterTest {

    private static MockWebServer server;
    /**
     * volatile because a presenter callback on another thread may set it while waitFor reads it on
     * the test thread.
     */
    private volatile List<ContactEntry> found;
    private volatile String error;
    /**
     * Backs getItems and setItems; setItems replaces the contents rather than appending to them.
     */
    private final List<ContactEntry> rows = new ArrayList<>();

    private final FriendsSearchView view = new FriendsSearchView() {
        @Override public void onHostReady() { }
        @Override public void onItemsLoaded(List<ContactEntry> items) { found = items; }
        @Override public void onItemChanged(ContactEntry item) { }
        @Override public List<ContactEntry> getItems() { return rows; }
        @Override public void setItems(List<ContactEntry> items) { rows.clear(); rows.addAll(items); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showError(String message) { error = message; }
        @Override public void onError(String message) { error = message; }
        @Override public void showNoConnectionLabel() { }
        @Override public void hideNoConnectionLabel() { }
        @Override public void retrySearch() { }
        @Override public void requestNotificationPermission() { }
        @Override public void openProfile(ContactEntry contact) { }
        @Override public Activity asActivity() { return null; }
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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Up to 200 rounds of sleeping 20 ms and idling the main looper, about four seconds; it
     * returns quietly on timeout and leaves the assertions to fail.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSubmittedQueryShowsThePeopleTheServerMatches() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"entity\":[{\"id\":\"u1\",\"name\":\"Ana\",\"lastName\":\"Diaz\"},"
                        + "{\"id\":\"u2\",\"name\":\"Anabel\",\"lastName\":\"Ruiz\"}]}"));
        FeedPresenter presenter = new FeedPresenter(view);
        presenter.initialize();

        // Submits "ana" as the query.
        presenter.showError("ana");
        waitFor(() -> found != null || error != null);

        // The query, the page size 20 and page 1 are expected in the match path.
        assertEquals("/api/v1/users/match/?matchingValue=ana&limit=20&page=1", server.takeRequest().getPath());
        assertNull(error);
        assertEquals(2, found.size());
        assertEquals("u1", found.get(0).getUser().getId());
        assertEquals("u2", found.get(1).getUser().getId());
    }

    @Test
    public void aOneLetterQueryIsRefusedWithoutARequest() throws Exception {
        // The count is taken first because both tests share the server.
        int before = server.getRequestCount();
        FeedPresenter presenter = new FeedPresenter(view);
        presenter.initialize();

        presenter.showError("a");
        waitFor(() -> found != null || error != null);

        assertNotNull(error);
        assertNull(found);
        // An unchanged count means the one-letter query never reached the server.
        assertEquals(before, server.getRequestCount());
    }
}
