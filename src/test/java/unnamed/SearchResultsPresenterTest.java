/*
 * Checks SearchResultsPresenter against a class-wide MockWebServer with a Screen view whose item
 * list the presenter fills with sections. showMessage with typed text is expected to PUT it to the
 * multi-match endpoint, and the answer's exactSection and missingSection come back as sections
 * whose options are people and unmatched keys. A third test needs no server: refreshHeader builds
 * the local sections, and removePost on the first option of section 23 must open a list without
 * remote search.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
 * The share-with search: the typed text goes to the multi-match search, and its answer comes back
 * as sections (people who matched, keys not on the network); a section of ten people or more gets
 * a "see all" row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsPresenterTest {

    /**
     * Shared by all tests; setUp drains requests recorded earlier.
     */
    private static MockWebServer server;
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
        // Drains requests left by earlier tests so the takeRequest below sees this test's search.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Builds a JSON array of count people with ids u0 to u(count-1), all with first name Ann;
     * people(2) gives two objects, u0 and u1.
     */
    private static String people(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"u").append(i).append("\",\"firstName\":\"Ann\"}");
        }
        return json.append("]").toString();
    }

    /**
     * Polls up to 500 rounds of a main looper idle plus a 10 ms sleep until the view got items or
     * a message, then fails if no answer came or if the answer was a message.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && !screen.answered; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", screen.answered);
        assertNull(screen.message, screen.message);
    }

    @Test
    public void theTypedTextIsMatchedAndTheAnswerShownAsSections() throws Exception {
        // Two people found, with see-all key k1, and one key, hash1, in the missing section.
        server.enqueue(new MockResponse().setBody("{\"entity\":{"
                + "\"exactSection\":{\"items\":" + people(2) + ",\"totalCount\":2,\"seeAllKey\":\"k1\"},"
                + "\"missingSection\":{\"items\":[\"hash1\"],\"totalCount\":1}}}"));
        SearchResultsPresenter presenter = new SearchResultsPresenter(screen);

        presenter.showMessage("ann");
        await();

        // The request is read after the wait; MockWebServer keeps it recorded until it is taken.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertEquals("/api/v1/users/match/multi", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"matchingValues\":\"ann\""));
        // Two sections: the first holds both people, the second holds the missing key as an option
        // whose id is the key itself.
        assertEquals(2, screen.items.size());
        assertEquals(2, screen.items.get(0).getOptions().size());
        assertEquals("u0", screen.items.get(0).getOptions().get(0).getId());
        assertEquals("hash1", screen.items.get(1).getOptions().get(0).getId());
    }

    @Test
    public void tenPeopleOrMoreGetASeeAllRow() throws Exception {
        // Ten people shown out of a total of 25.
        server.enqueue(new MockResponse().setBody("{\"entity\":{"
                + "\"exactSection\":{\"items\":" + people(10) + ",\"totalCount\":25,\"seeAllKey\":\"k1\"}}}"));
        SearchResultsPresenter presenter = new SearchResultsPresenter(screen);

        presenter.showMessage("ann");
        await();

        List<Message2> rows = screen.items.get(0).getOptions();
        // Ten people plus one more row, expected at index 10 with item type 41, the see-all row
        // the test is named for.
        assertEquals(11, rows.size());
        assertEquals(41, rows.get(10).getItemType());
    }

    @Test
    public void theSelectedPeopleRowOpensTheirListWithoutRemoteSearch() {
        SearchResultsPresenter presenter = new SearchResultsPresenter(screen);
        // No request is made here; refreshHeader fills sectionsById locally, and the test uses the
        // entry under key 23.
        presenter.refreshHeader();

        presenter.removePost(presenter.sectionsById.get(23).getOptions().get(0));

        assertNotNull(screen.seeAll);
        assertFalse(screen.seeAll.isEnableRemoteSearch());
    }

    /**
     * items is the list getItems hands the presenter; onItemsChanged and showMessage set answered
     * for await, and onListSeeAllClicked keeps the configuration it receives.
     */
    private static class Screen implements ShareSearchListView {
        final List<RouteSummary> items = new ArrayList<>();
        volatile boolean answered;
        volatile String message;
        SearchRequest seeAll;

        @Override public List<RouteSummary> getItems() { return items; }
        @Override public void onItemsChanged() { answered = true; }
        @Override public void onItemChanged(int position) { }
        @Override public void onItemInserted(int position) { }
        @Override public void onItemRemoved(int position) { }
        @Override public void showRefreshing() { }
        @Override public void hideRefreshing() { }
        @Override public void showMessage(String message) { this.message = message; answered = true; }
        @Override public void onSeeAllClicked(RouteSummary section, SearchRequest configuration) { }
        @Override public void onListSeeAllClicked(RouteSummary section, SearchRequest configuration) { seeAll = configuration; }
        @Override public void onUserClicked(Person user) { }
    }
}
