/*
 * Checks FeedRepository's paging against a local MockWebServer that the whole class shares. Three
 * responses are queued in order: a full page, a 500, then another full page. The test calls load
 * once and loadMore twice, and after each call it waits until the listener has heard one more
 * result of either kind. It then reads the recorded requests in arrival order to prove that the
 * failed page 2 was asked for again rather than skipped, and that the retry delivered a whole page
 * of contents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * A person's media on the other user's screen (FeedRepository): twenty a page, the next page on
 * loadMore, and a page that failed is asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRepositoryTest {

    /**
     * Static, so one server is started before the first test and shut down after the last one.
     */
    private static MockWebServer server;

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
        // Set before each test so that every request the repository makes reaches the local
        // server.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Builds an "entity" array of exactly PAGE_SIZE image items with ids c0, c1, and so on. A
     * comma goes before each item except the first, so with the limit of 20 asserted below the ids
     * run from c0 to c19.
     */
    private static String fullPage() {
        StringBuilder page = new StringBuilder("{\"entity\":[");
        for (int i = 0; i < FeedRepository.PAGE_SIZE; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":\"c").append(i).append("\",\"contentType\":\"image\"}");
        }
        return page.append("]}").toString();
    }

    /**
     * Polls up to 500 rounds, idling the main looper so results posted there are delivered, then
     * sleeping 10 ms, for about 5 seconds at most. The loop stops once count results have arrived,
     * and the assertEquals after it also fails if extra results came in.
     */
    private static void await(List<ProfileResponse> heard, int count) throws InterruptedException {
        for (int i = 0; i < 500 && heard.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, heard.size());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        server.enqueue(new MockResponse().setBody(fullPage()));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(fullPage()));
        // A thread-safe list, so the listener's adds and the polling reads need no locking
        // whichever thread delivers the results.
        List<ProfileResponse> heard = new CopyOnWriteArrayList<>();
        FeedRepository repository = new FeedRepository();
        // Successes and errors go into the same list, so each await counts results of either kind.
        repository.setListener(new ResultCallback2<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse result) {
                heard.add(result);
            }

            @Override
            public void onError(ProfileResponse result) {
                heard.add(result);
            }
        });

        repository.load("u1");
        await(heard, 1);
        // This call is answered by the queued 500, so the second result heard is an error.
        repository.loadMore("u1");
        await(heard, 2);
        // The page number must not have moved on after the failure, so this call must ask for page
        // 2 again.
        repository.loadMore("u1");
        await(heard, 3);

        // takeRequest hands requests back in arrival order. The 10-second bound keeps a missing
        // request from hanging the test.
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        RecordedRequest failed = server.takeRequest(10, TimeUnit.SECONDS);
        RecordedRequest again = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(first.getPath(), first.getPath().endsWith("/v1/users/contents/u1?limit=20&page=1"));
        assertTrue(failed.getPath(), failed.getPath().endsWith("&page=2"));
        assertTrue(again.getPath(), again.getPath().endsWith("&page=2"));
        // Index 2 is the retried page's result, which must hold all PAGE_SIZE items.
        assertEquals(FeedRepository.PAGE_SIZE, heard.get(2).getContents().size());
    }
}
