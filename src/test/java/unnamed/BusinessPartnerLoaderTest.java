/*
 * Tests BusinessPartnerLoader's paging against one MockWebServer that both tests share and that is
 * started once for the class. The loader reports through a LoadCallback whose two methods only
 * store the response they get. The tests poll those fields until they are set. Each test first
 * queues its responses, then sets the listener, then calls fetchData and, for later pages, reload.
 * Because the server is shared, a test counts or takes only the requests it made itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The liked-me pages through BasePresenter4's paging: a full page lets reload ask for the next
 * page, a short page ends the list, and a refused page reaches onLoaded with the failure code.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessPartnerLoaderTest {

    /**
     * Shared by both tests; the responses queued on it are served in the order they were enqueued,
     * whichever test sends the request.
     */
    private static MockWebServer server;
    /**
     * Written by the callback and read by the polling test thread; volatile makes the write
     * visible to the thread that checks it.
     */
    private volatile ApiResponse2 loadedAll;
    private volatile ApiResponse2 loaded;

    /**
     * Keeps only the latest response of each kind, so a test must clear a field before it waits
     * for the next response.
     */
    private final BasePresenter4.LoadCallback callback = new BasePresenter4.LoadCallback() {
        @Override public void onLoaded(ApiResponse2 apiResponse) { loaded = apiResponse; }
        @Override public void onLoadedAll(ApiResponse2 apiResponse) { loadedAll = apiResponse; }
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
     * Builds an entity array of count likes with ids l0, l1, and so on, and users u0, u1, and so
     * on. For example, likes(2) gives two items, and likes(20) fills exactly one page of limit 20.
     */
    private static String likes(int count) {
        StringBuilder body = new StringBuilder("{\"entity\":[");
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                body.append(',');
            }
            body.append("{\"id\":\"l").append(i).append("\",\"timestamp\":1700000000000,\"user\":{\"id\":\"u")
                    .append(i).append("\",\"name\":\"Ana\"}}");
        }
        return body.append("]}").toString();
    }

    /**
     * Checks every 20 ms, at most 250 times, which is about five seconds. On timeout it returns
     * quietly, so the assertion after it is what fails.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void aFullPageLetsReloadAskTheNextPageAndAShortPageEndsTheList() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(20)));
        server.enqueue(new MockResponse().setResponseCode(200).setBody(likes(2)));
        BusinessPartnerLoader loader = new BusinessPartnerLoader();
        loader.setListener(callback);
        // Taken before any call because the server's count includes the other test's requests;
        // before + 2 then counts only this test's requests.
        int before = server.getRequestCount();

        loader.fetchData();
        waitFor(() -> loadedAll != null);
        // The first page is asked as page=1 with limit=20. A full page of 20 moves the request's
        // page to 2.
        assertEquals("/api/v1/users/likepeople/likedme?limit=20&page=1", server.takeRequest().getPath());
        assertEquals(20, loadedAll.getItems().size());
        assertEquals(Integer.valueOf(2), loader.request.getPage());

        // Cleared so the wait below ends on the second page's response and not on the first
        // page's.
        loadedAll = null;
        loader.reload();
        waitFor(() -> loadedAll != null);
        assertEquals("/api/v1/users/likepeople/likedme?limit=20&page=2", server.takeRequest().getPath());
        assertEquals(2, loadedAll.getItems().size());

        // The short page was the last one: reload asks nothing more.
        assertFalse(loader.canLoadMore());
        loader.reload();
        // Only the two page requests reached the server, so the reload on the line above sent
        // nothing.
        assertEquals(before + 2, server.getRequestCount());
        // Neither page took the failure path.
        assertNull(loaded);
    }

    @Test
    public void aRefusedPageGoesToOnLoadedAndLeavesThePage() throws Exception {
        // A 500 whose body carries code 7 and message "down".
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":7,\"message\":\"down\"}"));
        BusinessPartnerLoader loader = new BusinessPartnerLoader();
        loader.setListener(callback);

        loader.fetchData();
        waitFor(() -> loaded != null);
        // Takes the recorded request off the shared server so it does not sit in the queue ahead
        // of the other test's requests.
        server.takeRequest();
        // The asserted code is 8114, not the 7 from the body.
        assertEquals(8114, loaded.getCode());
        assertNull(loadedAll);
        // Not loading any more, still on page 1: a reload asks the same page again.
        assertTrue(loader.canLoadMore());
        assertEquals(Integer.valueOf(1), loader.request.getPage());
    }
}
