/*
 * Runs PageSource against a MockWebServer shared by the class and set as the app's base URL. The
 * first page is taken with blockingFirst on getPages, and later pages are requested with retry.
 * Their outcome reaches a Listener that appends one event string per callback, delivered once the
 * main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
 * The people tab's people you may know: the first page comes with the tab's load, later pages follow
 * the paging the server hands back, and a failed first page does not stop the tab's load.
 */
@RunWith(RobolectricTestRunner.class)
public class PageSourceTest {

    /**
     * Shared by both tests, so setUp drains any requests an earlier test left unread.
     */
    private static MockWebServer server;
    private final List<String> events = new ArrayList<>();

    private final PageSource.Listener tab = new PageSource.Listener() {
        @Override
        public void onNoMore() {
            events.add("no more");
        }

        @Override
        public void onFriends(List<Person> people) {
            events.add("friends " + people.size());
        }

        @Override
        public void onError(String message) {
            events.add("error");
        }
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
        // Discards leftover recorded requests, polling 10 ms at a time until none remain, so each
        // takeRequest sees this test's own call.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    private void awaitEvent() throws InterruptedException {
        // Up to 100 rounds of 20 ms, idling the main looper each time, since the listener is
        // called there.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theFirstPageComesWithTheLoadAndTheNextOnesFollowTheServersPaging() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"entity\":{\"users\":[{\"id\":\"a\"},{\"id\":\"b\"}],"
                + "\"nextPaging\":{\"limit\":20,\"noMoreData\":false}}}"));
        PageSource source = new PageSource();
        source.setListener(tab);

        PeoplePage page = source.getPages().blockingFirst();
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", first.getMethod());
        assertEquals("/api/v1/users/suggestions", first.getPath());
        assertEquals(2, page.getFriends().size());

        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"entity\":{\"users\":[{\"id\":\"c\"}],"
                + "\"nextPaging\":{\"limit\":20,\"noMoreData\":true}}}"));
        // retry fetches the next page, and this answer sets noMoreData to true.
        source.retry();
        server.takeRequest(10, TimeUnit.SECONDS);
        awaitEvent();
        assertEquals("[friends 1]", events.toString());

        events.clear();
        source.retry();
        // After a page marked noMoreData, retry reports no more at once, with no wait, and sends
        // nothing, which the 200 ms poll confirms.
        assertEquals("[no more]", events.toString());
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aRefusedFirstPageStillLetsTheTabLoad() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"message\":\"down\"}"));

        PeoplePage page = new PageSource().getPages().blockingFirst();

        // A 500 still yields a page, with null friends, instead of an error from blockingFirst.
        assertNull(page.getFriends());
    }
}
