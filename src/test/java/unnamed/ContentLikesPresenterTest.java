/*
 * Drives ContentLikesPresenter against a MockWebServer whose URL becomes the app's base URL, with
 * a Robolectric-built LikesScreen recording what the presenter pushes to it. Each test queues
 * reaction pages built by page(), calls start() and sometimes loadMore(), then polls with waitFor
 * until a page is delivered or an error is recorded. After that it checks the request paths, the
 * rows and the owner id. The server is started once and shared by all three tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The likes list of a content (ContentLikesActivity's presenter): the content's reactions come page by
 * page from the server and become rows; a short page ends the list, a full one lets the next load.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentLikesPresenterTest {

    /**
     * Started in startServer and shut down in stopServer, so queued responses and recorded
     * requests stay on the server across the tests until something consumes them.
     */
    private static MockWebServer server;
    private LikesScreen screen;

    /** The screen side of the list, as the presenter sees it. */
    public static class LikesScreen extends BaseListActivity<ContentLike> {
        /**
         * Collects rows as the presenter delivers them; getItems and getLikeCount read from this
         * list, so the presenter sees its own earlier pages here.
         */
        final List<ContentLike> rows = new ArrayList<>();
        ContentItem content;
        String ownerId;
        String error;
        /**
         * Boxed so that null means onEmptyStateChanged was never called; in that case
         * assertFalse(screen.empty) throws while unboxing instead of passing.
         */
        Boolean empty;
        /**
         * Counts deliveries through either show method; the waitFor conditions poll it to know
         * that a page has arrived.
         */
        int pages;

        @Override public void showLikes(List<ContentLike> likes) { rows.addAll(likes); pages++; }
        /**
         * Replaces the rows instead of appending, so the row count afterwards equals the size of
         * the list the presenter passes. The full-page test's 23 rows (20 + 3) show that this list
         * already includes the earlier page.
         */
        @Override public void showMoreLikes(List<ContentLike> likes) { rows.clear(); rows.addAll(likes); pages++; }
        @Override public List<ContentLike> getItems() { return rows; }
        @Override public int getLikeCount() { return rows.size(); }
        @Override public void hideProgress() { }
        @Override public ContentItem getContentItem() { return content; }
        @Override public void onRefreshStarted() { }
        @Override public void onRefreshEnded() { }
        @Override public void onError(String message) { error = message; }
        @Override public void onFollowChanged(ContentLike row) { }
        @Override public void onLikeUpdated(ContentLike row) { }
        @Override public void setOwnerId(String id) { ownerId = id; }
        @Override public void onEmptyStateChanged(boolean isEmpty) { empty = isEmpty; }
    }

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
        // Sets the API base to the mock server's /api/ path, so every request path checked below
        // starts with /api/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Only get() is called, without setup(), so the activity is not driven through its
        // lifecycle; the content is filled in by hand so that getContentItem returns id c1.
        screen = Robolectric.buildActivity(LikesScreen.class).get();
        screen.content = new ContentItem();
        screen.content.setId("c1");
    }

    /**
     * Builds a response with count reactions numbered from `from`, each with id r<i> and user
     * u<i>, and a comma before every entry except the first. total is count, not a running sum:
     * page(21, 3) yields users u21..u23 with total 3.
     */
    private static String page(int from, int count) {
        StringBuilder reactions = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            reactions.append(i > from ? "," : "").append("{\"id\":\"r").append(i)
                    .append("\",\"timestamp\":1000,\"user\":{\"id\":\"u").append(i).append("\"}}");
        }
        return "{\"entity\":{\"contentOwnerId\":\"owner1\",\"total\":" + count
                + ",\"hasMutedNoti\":true,\"reactions\":[" + reactions + "]}}";
    }

    /**
     * Polls up to 200 times with a 20 ms sleep (about four seconds), idling the main looper each
     * round so that results posted there are delivered. On timeout it returns without failing and
     * leaves the asserts to report it.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theContentsReactionsBecomeRowsAndAShortPageEndsTheList() throws Exception {
        server.enqueue(new MockResponse().setBody(page(1, 2)));
        int before = server.getRequestCount();
        ContentLikesPresenter presenter = new ContentLikesPresenter(screen, new Intent());

        presenter.start();
        // Also stops on an error so that a failed load does not wait out the full timeout;
        // assertNull(screen.error) then shows the message.
        waitFor(() -> screen.pages == 1 || screen.error != null);

        // With a bare Intent the path uses "content", and limit=20 with page=1 is the first page
        // the presenter asks for.
        assertEquals("/api/v1/places/reactions/content/c1?limit=20&page=1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertNull(screen.error);
        assertEquals(2, screen.rows.size());
        assertEquals("u1", screen.rows.get(0).getData().getUserDTO().getId());
        assertEquals("u2", screen.rows.get(1).getData().getUserDTO().getId());
        assertEquals("owner1", screen.ownerId);
        assertEquals("owner1", presenter.getContentOwner());
        assertFalse(screen.empty);

        // Two rows are fewer than the limit of 20, so loadMore must send nothing. The 100 ms sleep
        // gives a stray request time to reach the server before the count is compared with the one
        // taken before start().
        presenter.loadMore();
        Thread.sleep(100);
        assertEquals(before + 1, server.getRequestCount());
    }

    @Test
    public void aFullPageLetsTheNextPageLoadAfterIt() throws Exception {
        // A full page of 20 (u1..u20) followed by a short page of 3 (u21..u23).
        server.enqueue(new MockResponse().setBody(page(1, 20)));
        server.enqueue(new MockResponse().setBody(page(21, 3)));
        ContentLikesPresenter presenter = new ContentLikesPresenter(screen, new Intent());

        presenter.start();
        waitFor(() -> screen.pages == 1 || screen.error != null);
        presenter.loadMore();
        waitFor(() -> screen.pages == 2 || screen.error != null);

        // Discards the page-1 request so that the next takeRequest returns the page-2 one.
        server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/places/reactions/content/c1?limit=20&page=2", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertNull(screen.error);
        assertEquals(23, screen.rows.size());
        // Index 20 is the 21st row, the first row of the second page.
        assertEquals("u21", screen.rows.get(20).getData().getUserDTO().getId());
    }

    @Test
    public void theLikesOfAChatContentComeFromTheChatReactionsList() throws Exception {
        server.enqueue(new MockResponse().setBody(page(1, 1)));
        // Value 75 under this extra switches the request from the content reactions path to the
        // chatcontent one.
        Intent intent = new Intent().putExtra("photo_album_filter_type", 75);
        ContentLikesPresenter presenter = new ContentLikesPresenter(screen, intent);

        presenter.start();
        waitFor(() -> screen.pages == 1 || screen.error != null);

        assertEquals("/api/v1/places/reactions/chatcontent/c1?limit=20&page=1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals(1, screen.rows.size());
    }
}
