/*
 * Checks ShareWithPresenter's paging against a class-wide MockWebServer. Each test queues JSON
 * pages of user ids built by ids(), calls loadFirstPage or loadNextPage with a ResultCallback8,
 * and blocks on a CountDownLatch until the callback answers. The recorded requests show the limit
 * and page query values and the Place header, and hasMorePages is read after each page. A page
 * counts as full at 20 ids here. loadNextPage is called on the same instance that ran
 * loadFirstPage, and the test expects it to ask for page 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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
 * The people picker's checked-in page loads the friends at the place page by page through
 * ShareWithPresenter: a full page (20 ids) lets the list go on with the following page, a short
 * page ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareWithPresenterTest {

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
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drains requests left by an earlier test so the next takeRequest returns this test's
        // first call.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Builds a userIds JSON body; ids(3) gives {"userIds":["u0","u1","u2"]}, with a comma before
     * every entry but the first.
     */
    private static String ids(int count) {
        StringBuilder json = new StringBuilder("{\"userIds\":[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("\"u").append(i).append("\"");
        }
        return json.append("]}").toString();
    }

    private static PlaceEvent await(CountDownLatch latch, AtomicReference<PlaceEvent> event) throws Exception {
        // Fails with no answer if neither callback method runs within five seconds.
        assertTrue("no answer", latch.await(5, TimeUnit.SECONDS));
        // Null when the callback took the onError path, since only onSuccess sets the reference.
        return event.get();
    }

    private static ResultCallback8 callback(CountDownLatch latch, AtomicReference<PlaceEvent> event) {
        return new ResultCallback8() {
            @Override
            public void onSuccess(PlaceEvent e) {
                event.set(e);
                latch.countDown();
            }

            @Override
            public void onError(String errorText) {
                // Counts down without storing an event, so await returns null and assertNotNull
                // catches an error answer.
                latch.countDown();
            }
        };
    }

    private static Place3 place() {
        Place3 place = new Place3();
        place.setId("p1");
        return place;
    }

    @Test
    public void aFullPageGoesOnWithTheFollowingPage() throws Exception {
        server.enqueue(new MockResponse().setBody(ids(20)));
        server.enqueue(new MockResponse().setBody(ids(3)));
        ShareWithPresenter presenter = new ShareWithPresenter();

        CountDownLatch first = new CountDownLatch(1);
        AtomicReference<PlaceEvent> firstEvent = new AtomicReference<>();
        // reset(true) is called before the first page in this test only; the other tests go
        // straight to loadFirstPage on a new presenter.
        presenter.reset(true);
        presenter.loadFirstPage(place(), callback(first, firstEvent));
        assertNotNull(await(first, firstEvent));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The path is the failure message, so a wrong query shows what was actually sent.
        assertTrue(request.getPath(), request.getPath().contains("limit=20&page=1"));
        assertEquals("p1", request.getHeader("Place"));
        // 20 ids equal the page size of 20, so more pages are expected.
        assertTrue(presenter.hasMorePages());

        CountDownLatch second = new CountDownLatch(1);
        AtomicReference<PlaceEvent> secondEvent = new AtomicReference<>();
        // Same presenter instance as the first page; the second queued response holds 3 ids.
        presenter.loadNextPage(place(), callback(second, secondEvent));
        assertNotNull(await(second, secondEvent));

        request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("limit=20&page=2"));
    }

    @Test
    public void aShortPageEndsTheList() throws Exception {
        server.enqueue(new MockResponse().setBody(ids(3)));
        ShareWithPresenter presenter = new ShareWithPresenter();

        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<PlaceEvent> event = new AtomicReference<>();
        presenter.loadFirstPage(place(), callback(latch, event));
        assertEquals(3, await(latch, event).getIds().size());

        // 3 ids are fewer than 20, so the list is expected to be done.
        assertFalse(presenter.hasMorePages());
    }

    @Test
    public void aFailedPageLetsTheListTryAgain() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        ShareWithPresenter presenter = new ShareWithPresenter();

        CountDownLatch latch = new CountDownLatch(1);
        presenter.loadFirstPage(place(), callback(latch, new AtomicReference<>()));
        assertTrue("no answer", latch.await(5, TimeUnit.SECONDS));

        // After a 500 the list is still expected to report more pages, so the same page can be
        // asked for again.
        assertTrue(presenter.hasMorePages());
    }
}
