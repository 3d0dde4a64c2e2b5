package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The full-screen pictures viewer's "report as spam / inappropriate": the content goes to the
 * server with the reason and the screen says it was reported; a refused report shows an error.
 */
@RunWith(RobolectricTestRunner.class)
public class PostListFragmentTest {

    private MockWebServer server;
    private final List<String> events = new ArrayList<>();

    private final FullScreenCallbacks view = new FullScreenCallbacks() {
        @Override public void onItemsLoaded(List<ContentItem3> items) { }
        @Override public void onPicturesAdded(List<ContentItem3> items) { }
        @Override public void onLikesChanged(boolean isLikedByMe, int likesCount) { }
        @Override public void onLikeAnimated() { }
        @Override public void onContentRemoved(ContentItem content) { }
        @Override public void onCommentsCountChanged(int commentsCount) { }
        @Override public void onContentLoaded(ContentItem content) { }
        @Override public void onContentUpdated(ContentItem content) { }
        @Override public void showShareOptions() { }
        @Override public void onShareSuccess() { }
        @Override public void onRequestSent() { events.add("reported"); }
        @Override public void showDownloadMessage(String contentType) { }
        @Override public void downloadMedia(String mediaType, Uri url, String fileName) { }
        @Override public void onDownloadNotificationClick() { }
        @Override public void onError(String message) { events.add("error"); }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void awaitEvent() throws InterruptedException {
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static ContentItem content(String id) {
        ContentItem content = new ContentItem();
        content.setId(id);
        return content;
    }

    @Test
    public void reportedContentGoesToTheServerWithItsReason() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));

        new PostListFragment(view, new Person(), new ScreenDTO(1080, 1920))
                .sendContentRequest(content("c1"), ChatMessage.SPAM);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v1/places/comments/report/content/c1?reason=SPAM", request.getPath());
        awaitEvent();
        assertEquals("[reported]", events.toString());
    }

    @Test
    public void refusedReportShowsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"no\"}"));

        new PostListFragment(view, new Person(), new ScreenDTO(1080, 1920))
                .sendContentRequest(content("c2"), ChatMessage.INAPPROPRIATE);

        awaitEvent();
        assertTrue(events.toString(), events.contains("error"));
        assertTrue(!events.contains("reported"));
    }
}
