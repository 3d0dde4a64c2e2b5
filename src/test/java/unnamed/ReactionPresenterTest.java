/*
 * Runs ReactionPresenter's comment loading against a MockWebServer whose first answer is a 500 and
 * second an empty comment page. The fake ReactionView does nothing, and the fake ContentListener
 * only records the error message, which the test waits for before asking for comments a second
 * time. The check is that the second loadMoreComments still sends a request for the same content.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
 * The content details' comments as ContentCommentDetailsActivity asks ReactionPresenter for them:
 * a list that failed to load can be asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactionPresenterTest {

    private static MockWebServer server;

    /**
     * Set by the list listener's onError; String.valueOf turns a null message into the text null,
     * so the wait still ends.
     */
    private String error;

    /**
     * Every method is a no-op except getFriendRelation, which wraps the person in a UserItem.
     */
    private final ReactionView view = new ReactionView() {
        public void showLoading() { }
        public void hideLoading() { }
        public void updateLoadingState(boolean reactions, boolean comments) { }
        public void updateCounts(int likes, int comments, boolean alreadyLiked) { }
        public void refreshContent() { }
        public void showImage(String url) { }
        public void showPdf() { }
        public void playVideo() { }
        public void showTextContent(String text) { }
        public void displayText(String text) { }
        public void openUrl(String url) { }
        public void openWebUrl(String url) { }
        public void showNoComments() { }
        public void showNoReactions() { }
        public void showShareSuccess() { }
        public void onError(String message) { }
        public UserItem getFriendRelation(Person person) { return new UserItem(person); }
    };

    private final ContentListener list = new ContentListener() {
        public void setItems(List<ReactionItem> items) { }
        public void appendItems(List<ReactionItem> items) { }
        public void clearItems() { }
        public void setContentOwnerId(String contentOwnerId) { }
        public void hideLoading() { }
        public void onError(String message) { error = String.valueOf(message); }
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
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drains requests left recorded by earlier tests so the takeRequest calls here see only
        // this test's calls; each empty poll waits 10 ms.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    @Test
    public void commentsThatFailedToLoadCanBeAskedForAgain() throws Exception {
        // Queued in order: the first load gets 500, the next gets an empty page with total 0.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"total\":0,\"comments\":[]}}"));
        ContentItem content = new ContentItem();
        content.setId("c1");
        content.setContentType("img");
        ReactionPresenter presenter = new ReactionPresenter(view, list, 0, new Intent());
        // bindContent gives the presenter content id c1, which appears in the comments path.
        presenter.bindContent(content);

        presenter.loadMoreComments();
        // Waits up to about five seconds for the failure to reach the list's onError.
        for (int i = 0; i < 500 && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The failed call must have been sent as a request.
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        assertNotNull(error);

        // Called right after the failure; the new request must reach the server within two
        // seconds.
        presenter.loadMoreComments();

        RecordedRequest again = server.takeRequest(2, TimeUnit.SECONDS);
        assertNotNull(again);
        // The comments path under the /api/ base for content c1.
        assertTrue(again.getPath(), again.getPath().startsWith("/api/v1/places/comments/content/c1"));
    }
}
