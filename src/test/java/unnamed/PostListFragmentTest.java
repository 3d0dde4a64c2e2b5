/*
 * Uses PostListFragment as the full-screen viewer's presenter and tests it against a class-wide
 * MockWebServer, with a FullScreenCallbacks stub that records only added pictures, sent reports
 * and errors. Each test queues responses, calls one presenter method, takes the request to check
 * its method, path and headers, then pumps the looper until a callback has been recorded. Reports
 * send the content id in the path and the reason as a query parameter. Picture paging starts from
 * the page set on the presenter and moves on after a loaded page.
 */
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

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The full-screen pictures viewer: swiping to the end loads the person's next page of pictures
 * (the primary one left out, as the screen shows it apart); "report as spam / inappropriate" sends
 * the content with the reason and the screen says it was reported; a refused report shows an error.
 */
@RunWith(RobolectricTestRunner.class)
public class PostListFragmentTest {

    private static MockWebServer server;
    /**
     * Filled by the stub below and reset for each test, since JUnit makes a new instance per test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Only onPicturesAdded, onRequestSent and onError record anything. All other callbacks are
     * ignored.
     */
    private final FullScreenCallbacks view = new FullScreenCallbacks() {
        @Override public void onItemsLoaded(List<ContentItem3> items) { }
        @Override public void onPicturesAdded(List<ContentItem3> items) { events.add("added " + items.size()); }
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
        // Drains requests a previous test left on the shared server.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Returns as soon as any event exists, or after about two seconds. Callbacks that come later
     * than the first one may not be seen yet.
     */
    private void awaitEvent() throws InterruptedException {
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Only the id is set, and it is the part that ends up in the report path.
     */
    private static ContentItem content(String id) {
        ContentItem content = new ContentItem();
        content.setId(id);
        return content;
    }

    @Test
    public void reportedContentGoesToTheServerWithItsReason() throws Exception {
        // A 204 with no body is taken as a successful report.
        server.enqueue(new MockResponse().setResponseCode(204));

        new PostListFragment(view, new Person(), new ScreenDTO(1080, 1920))
                .sendContentRequest(content("c1"), ChatMessage.SPAM);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The content id goes in the path, and the reason constant's name goes in the reason
        // parameter.
        assertEquals("/api/v1/places/comments/report/content/c1?reason=SPAM", request.getPath());
        awaitEvent();
        // Exactly one callback: the report, and no error.
        assertEquals("[reported]", events.toString());
    }

    @Test
    public void refusedReportShowsAnError() throws Exception {
        // A 400 with a message body means the report is refused.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"no\"}"));

        new PostListFragment(view, new Person(), new ScreenDTO(1080, 1920))
                .sendContentRequest(content("c2"), ChatMessage.INAPPROPRIATE);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/places/comments/report/content/c2?reason=INAPPROPRIATE", request.getPath());
        awaitEvent();
        assertTrue(events.toString(), events.contains("error"));
        // A refused report never also reports success.
        assertTrue(!events.contains("reported"));
    }

    @Test
    public void theNextPageOfPicturesLoadsAtTheEnd() throws Exception {
        // The first page holds one primary picture and one other picture.
        server.enqueue(new MockResponse().setBody("{\"entity\":["
                + "{\"id\":\"p1\",\"url\":\"https://img.example/1.jpg\",\"isPrimary\":true},"
                + "{\"id\":\"p2\",\"url\":\"https://img.example/2.jpg\",\"isPrimary\":false}]}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":[]}"));
        Person person = new Person();
        person.setId("u1");
        PostListFragment presenter = new PostListFragment(view, person, new ScreenDTO(1080, 1920));
        // Starting at page 2 makes the first request ask for page 2.
        presenter.setTabId(458);
        presenter.setPage(2);
        // initLoaders is called before the first loadContent.
        presenter.initLoaders();

        presenter.loadContent();
        // The first request is taken and its callback awaited before the second load, so the page
        // count has moved on by then.
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        awaitEvent();
        presenter.loadContent();
        RecordedRequest second = server.takeRequest(10, TimeUnit.SECONDS);

        assertEquals("/api/v1/users/pictures?limit=20&page=2", first.getPath());
        // The person's id goes in a "User" header.
        assertEquals("u1", first.getHeader("User"));
        // Only one of the two pictures is passed on, because the primary one is left out.
        assertEquals("[added 1]", events.toString());
        // After a successful page 2, the next load asks for page 3.
        assertEquals("/api/v1/users/pictures?limit=20&page=3", second.getPath());
    }
}
