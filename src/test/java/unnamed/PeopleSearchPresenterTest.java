/*
 * Tests PeopleSearchPresenter with a Page that implements ChatContext and keeps what the presenter
 * reports: the loading flag, the loaded rows, the error text and the picked person. searchAndWait
 * clears loaded and error, calls filter and polls the main looper until one of them is set. The
 * server is shared by the class. setUp drains any requests left by the other test, so each test's
 * takeRequest sees only its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The new chat screen's people page: a submitted search lists the people found; a row picks its person. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSearchPresenterTest {

    private static MockWebServer server;

    /**
     * Fields, so each test gets a new Page and presenter, since JUnit makes a new instance per
     * test.
     */
    private final Page page = new Page();
    private final PeopleSearchPresenter presenter = new PeopleSearchPresenter(page);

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
        // Takes recorded requests with a 10 ms timeout until none is left.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * loaded and error are cleared first so that a value left from an earlier call cannot end the
     * wait. Polls up to 500 times, 10 ms apart, and returns without error on timeout.
     */
    private void searchAndWait(String query) throws InterruptedException {
        page.loaded = null;
        page.error = null;
        presenter.filter(query);
        for (int i = 0; i < 500 && page.loaded == null && page.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aSubmittedSearchListsThePeopleFoundAndARowPicksItsPerson() throws Exception {
        // Read right after load() without waiting, so the empty list must be delivered before
        // load() returns.
        presenter.load();
        assertTrue(page.loaded.isEmpty());

        server.enqueue(new MockResponse().setBody("{\"entity\":[{\"id\":\"u1\",\"firstName\":\"Ann\"},{\"id\":\"u2\",\"firstName\":\"Annie\"}]}"));
        // The query is given with spaces around it, and the request must carry it trimmed as
        // "ann".
        searchAndWait(" ann ");

        assertEquals("/api/v1/users/search?query=ann", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals(2, page.loaded.size());
        assertEquals("u2", page.loaded.get(1).getUser().getId());
        assertFalse(page.loading);

        // Selecting a row hands that row's user to onPersonPicked.
        presenter.selectItem(page.loaded.get(1));
        assertEquals("u2", page.picked.getId());

        // Clearing the search empties the page without asking the server.
        presenter.filter("");
        // An empty query delivers an empty list before filter returns. No request may reach the
        // server within 100 ms.
        assertTrue(page.loaded.isEmpty());
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aFailedSearchStopsTheSpinnerAndSaysSo() throws Exception {
        // A 500 response must set the error, leave loaded null and turn the loading flag off.
        server.enqueue(new MockResponse().setResponseCode(500));
        searchAndWait("bob");

        assertNotNull(page.error);
        assertNull(page.loaded);
        assertFalse(page.loading);
    }

    private static final class Page implements ChatContext {
        boolean loading;
        List<ContactEntry> loaded;
        String error;
        Person picked;

        @Override public void onLoadingStarted() { loading = true; }
        @Override public void onLoadingFinished() { loading = false; }
        @Override public void onItemsLoaded(List<ContactEntry> items) { loaded = items; }
        @Override public void showError(String message) { error = message; }
        @Override public void onPersonPicked(Person user) { picked = user; }
        @Override public String getTitle() { return "People"; }
        /**
         * Returns the last list the presenter delivered, or null before any.
         */
        @Override public List<ContactEntry> getItems() { return loaded; }
        @Override public void onItemsAdded(List<ContactEntry> items) { }
        @Override public void onItemUpdated(ContactEntry item) { }
        @Override public void onItemRemoved(ContactEntry item) { }
        @Override public void onItemSelected(ContactEntry item) { }
        @Override public void openFriendRequests() { }
        @Override public void reload() { }
        @Override public void showMessage(String message) { }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        @Override public void onTextChanged(String text) { }
    }
}
