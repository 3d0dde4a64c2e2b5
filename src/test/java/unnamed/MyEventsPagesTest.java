/*
 * Loads both my-events pages against a MockWebServer and checks the requests they send and the
 * responses they parse. The server starts once for the class, and each test points the app's base
 * URL at its /api/ path. setUp drains any recorded requests left over, so each takeRequest sees
 * only the current test's call. EventsReportSingle must hit the organizer path and
 * EventsFetchSingle the attended path. Both carry the query built by query() and parse the body's
 * "entity" object into an EventsResponse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import io.reactivex.observers.TestObserver;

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
 * My events' two pages load through the events repository: the organized page asks the
 * organizer's events and the attended page the attended events, each with the page's query.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEventsPagesTest {

    /**
     * Static and shared by all tests, so enqueued responses and recorded requests carry across
     * tests unless drained.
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
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Each poll waits up to 10 ms, and the loop ends at the first poll that finds no request
        // left.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    private static EventsParams query() {
        // Positional arguments: the tests show the third, 2, sent as "page", and the two
        // coordinates as latitude 40.5 and longitude -3.7.
        return new EventsParams(1000L, 20, 2, false, 40.5, -3.7, "km");
    }

    @Test
    public void organizedPageAsksTheOrganizersEvents() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":3,\"events\":[]}}"));

        // blockingGet subscribes and waits on the test thread for the single response.
        EventsResponse page = new EventsReportSingle(query()).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // getPath includes the query string, which is why the expected prefix ends in "?".
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/events/organizer/myevents?"));
        assertEquals("2", request.getRequestUrl().queryParameter("page"));
        assertEquals("40.5", request.getRequestUrl().queryParameter("latitude"));
        // nextPage 3 and noMoreData true come straight from the enqueued body's entity object.
        assertEquals(3, page.getNextPage());
        assertTrue(page.getNoMoreData());
    }

    @Test
    public void attendedPageAsksTheAttendedEvents() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":false,\"nextPage\":3,\"events\":[]}}"));

        EventsResponse page = new EventsFetchSingle(query()).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/events/myevents/attended?"));
        assertEquals("-3.7", request.getRequestUrl().queryParameter("longitude"));
        assertEquals(3, page.getNextPage());
    }

    @Test
    public void attendedPageIsSubscribedBeforeItsResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"events\":[]}}"));

        // test() subscribes at once and records events, so the result must be delivered to a
        // subscriber that is already attached.
        TestObserver<EventsResponse> observer = new EventsFetchSingle(query()).test();

        // Waits up to ten seconds for success or error, then requires exactly one value and no
        // error.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        observer.assertNoErrors();
        observer.assertValueCount(1);
    }
}
