package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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
 * The "people who liked me" list (PeopleThatLikedMeActivity's presenter): the first page is asked
 * from the server and shown as rows, the next page only while the last one was full.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsListPresenterTest {

    private static MockWebServer server;
    /**
     * JUnit builds a new instance for each test, so these fields start null every time. They are
     * volatile because the view callbacks write them while the polling lambdas read them.
     */
    private volatile List<JobItem> shown;
    private volatile List<JobItem> appended;
    private volatile String error;

    private final LikesView view = new LikesView() {
        @Override public void showItems(List<JobItem> items) { shown = items; }
        @Override public void appendItems(List<JobItem> items) { appended = items; }
        @Override public void showError(String message) { error = message; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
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
     * Builds an entity array of count likes. Each has id l<i>, a fixed timestamp and a user u<i>
     * named Ana Diaz who is enabled for chat. likes(20) fills a page of limit 20, and likes(3) is
     * a short page.
     */
    private static String likes(int count) {
        StringBuilder body = new StringBuilder("{\"entity\":[");
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                body.append(',');
            }
            body.append("{\"id\":\"l").append(i).append("\",\"timestamp\":1700000000000,\"user\":{\"id\":\"u")
                    .append(i).append("\",\"name\":\"Ana\",\"lastName\":\"Diaz\",\"enabledForChat\":true}}");
        }
        return body.append("]}").toString();
    }

    /**
     * Up to 200 rounds of 20 ms, idling the main looper so the view callbacks run. A timeout is
     * left to the assertions that follow.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void whoLikedMeIsShownAsRowsAndMarkedAsLikingMe() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(1)));
        FriendsListPresenter presenter = new FriendsListPresenter(view);

        presenter.loadPeopleWhoLikedMe();
        waitFor(() -> shown != null || error != null);

        // takeRequest without a timeout blocks until a request has arrived.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v1/users/likepeople/likedme?limit=20&page=1", request.getPath());
        assertNull(error);
        assertEquals(1, shown.size());
        JobItem row = shown.get(0);
        // The row's company holds the liking user, with its liked-me flag set.
        assertEquals("u0", row.getCompany().getId());
        assertTrue(row.getCompany().isPersonAlreadyLikedMe());
        // Chat is offered to another user who takes chats.
        assertEquals(View.VISIBLE, row.getMinCount());
    }

    @Test
    public void aFullPageLetsTheNextOneLoadAndAShortPageEndsTheList() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(20)));
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(3)));
        // Taken before this test sends anything, so the final check counts only this test's
        // requests.
        int before = server.getRequestCount();
        FriendsListPresenter presenter = new FriendsListPresenter(view);
        presenter.loadPeopleWhoLikedMe();
        waitFor(() -> shown != null || error != null);
        assertNull(error);
        assertEquals(20, shown.size());

        // With the 20 rows of the full first page shown, this asks for page 2, which the queued
        // short page answers.
        presenter.loadMoreLikedMe(20, null, 19);
        waitFor(() -> appended != null || error != null);
        assertEquals("/api/v1/users/likepeople/likedme?limit=20&page=1", server.takeRequest().getPath());
        assertEquals("/api/v1/users/likepeople/likedme?limit=20&page=2", server.takeRequest().getPath());
        assertNotNull(appended);
        assertEquals(3, appended.size());

        // The short page was the last: asking for more sends nothing.
        presenter.loadMoreLikedMe(23, null, 22);
        // Exactly two requests were sent, page 1 and page 2. A third would mean the 3-row page,
        // shorter than the limit of 20, had not ended the list.
        assertEquals(before + 2, server.getRequestCount());
    }

    @Test
    public void aLaterPageOfThePeopleILikedIsShownAsLiked() throws Exception {
        // Drains requests left over from earlier tests so the takes below return this test's
        // paths.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(20)));
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(3)));
        FriendsListPresenter presenter = new FriendsListPresenter(view);
        presenter.loadPeopleILiked();
        waitFor(() -> shown != null || error != null);
        assertNull(error);
        // Rows of the people-I-liked list come back marked as favorite.
        assertTrue(shown.get(0).isFavorite());

        presenter.loadMoreILiked(20, null, 19);
        waitFor(() -> appended != null || error != null);
        assertEquals("/api/v1/users/likepeople/meliked?limit=20&page=1", server.takeRequest().getPath());
        assertEquals("/api/v1/users/likepeople/meliked?limit=20&page=2", server.takeRequest().getPath());

        assertNull(error);
        assertEquals(3, appended.size());
        // Every appended row is checked as well, so the marking also holds for later pages.
        for (JobItem row : appended) {
            assertTrue(row.isFavorite());
        }
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests left over from earlier tests
        }
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(20)));
        // The answer for page 2 is a 500 with a JSON error body.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":7,\"message\":\"down\"}"));
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(3)));
        FriendsListPresenter presenter = new FriendsListPresenter(view);
        presenter.loadPeopleWhoLikedMe();
        waitFor(() -> shown != null || error != null);
        assertEquals("/api/v1/users/likepeople/likedme?limit=20&page=1", server.takeRequest().getPath());

        presenter.loadMoreLikedMe(20, null, 19);
        // Only an error can end this wait, since the queued answer for page 2 is a failure.
        waitFor(() -> error != null);
        assertNotNull(error);
        assertEquals("/api/v1/users/likepeople/likedme?limit=20&page=2", server.takeRequest().getPath());

        // Scrolling to the end again asks for the page that failed, not the one after it.
        presenter.loadMoreLikedMe(20, null, 19);
        // The wait checks only appended, because error is still set from the failed attempt.
        waitFor(() -> appended != null);
        assertEquals("/api/v1/users/likepeople/likedme?limit=20&page=2", server.takeRequest().getPath());
        assertEquals(3, appended.size());
    }

    @Test
    public void aRefusedPageReachesTheViewAsAnError() throws Exception {
        // Here the failure comes on the first page.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":7,\"message\":\"down\"}"));
        FriendsListPresenter presenter = new FriendsListPresenter(view);

        presenter.loadPeopleWhoLikedMe();
        waitFor(() -> shown != null || error != null);

        // shown stays null, so a refused first page puts no rows on the view.
        assertNull(shown);
        assertNotNull(error);
    }
}
