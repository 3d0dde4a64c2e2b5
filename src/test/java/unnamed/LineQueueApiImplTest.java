/*
 * Calls LineQueueApiImpl directly and synchronously, wired by hand over LinesAtPlaceRepository and
 * a LineApi made from the shared client's Retrofit. Each test checks the request the server
 * recorded. One test requests a page of slots with paging parameters, one expects a 404 to surface
 * as NetworkException, and one creates and then updates a counter. setUp drains requests left by
 * the previous test, so each test reads only its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.dtos.NetworkException;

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
 * The line-queue client (ApiService3 as LineQueueApiImpl over LinesAtPlaceRepository and LineApi,
 * on the app's Retrofit): a line's free slots of a day come a page at a time, and a refused request
 * is a NetworkException.
 */
@RunWith(RobolectricTestRunner.class)
public class LineQueueApiImplTest {

    /** One server for the class: the graph keeps its Retrofit, and so its base url. */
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
        // Each poll waits 10 ms and returns null once nothing is left.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * A new service on every call, but each one uses the Retrofit held by ClientProvider's client,
     * so all of them reach this server.
     */
    private ApiService3 service() {
        return new LineQueueApiImpl(new LinesAtPlaceRepository(
                ClientProvider.getClient().getRetrofit().create(LineApi.class)));
    }

    /**
     * Branch b-1, line l-2, the day, party size 3 and interval 15. Limit and page end up in the
     * query string and the rest goes in the body, as the first test checks.
     */
    private LineAvailableIntervalsQueryParams slotsOfTheDay() {
        LineAvailableIntervalsQueryParams params = new LineAvailableIntervalsQueryParams(
                new LineAvailableIntervalsDTO("b-1", "l-2", "20261215", 3, 15));
        params.setLimit(100);
        params.setPage(2);
        return params;
    }

    @Test
    public void aDaysSlotsComeAPageAtATime() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"entity\":{\"intervals\":[],\"nextPage\":3,\"noMoreData\":true}}"));

        // Blocking call: the page comes back directly, so no looper idling is needed.
        AvailableIntervalsResponse page = service().getLineAvailableIntervals(slotsOfTheDay());

        // nextPage is returned as sent (3) even though noMoreData is true.
        assertEquals(3, page.getNextPage());
        assertTrue(page.getNoMoreData());
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/places/lines/branch/b-1/line/l-2/slotinterval?limit=100&page=2", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"date\":\"20261215\"") && body.contains("\"partySize\":3"));
    }

    @Test
    public void aRefusedRequestIsANetworkException() throws Exception {
        // A 404 with a JSON message body, which must not yield a page.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"message\":\"no line\"}"));

        try {
            service().getLineAvailableIntervals(slotsOfTheDay());
            fail("a 404 gave a page");
        } catch (Throwable e) {
            assertTrue(String.valueOf(e), e instanceof NetworkException);
        }
        // The request must still have reached the server, so the exception comes from the reply
        // and not from a request that was never sent.
        assertFalse(server.takeRequest(10, TimeUnit.SECONDS) == null);
    }

    @Test
    public void aCounterIsCreatedWithPostAndChangedWithPut() throws Exception {
        // The same DTO is sent twice, first to create the counter and then to update it.
        CounterDTO counter = new CounterDTO("bp-1", "b-1", "u-1", 4, false, false, null);
        String reply = "{\"entity\":{\"bpId\":\"bp-1\",\"branchId\":\"b-1\",\"userId\":\"u-1\",\"counter\":4}}";
        server.enqueue(new MockResponse().setBody(reply));
        // Two identical replies, one for each call; MockWebServer answers in queue order.
        server.enqueue(new MockResponse().setBody(reply));

        // The created counter's value, 4, is read from the reply's entity.
        assertEquals(Integer.valueOf(4), service().createCounter("b-1", "bp-1", counter).getCounter());
        service().updateCounter("b-1", "bp-1", counter);

        RecordedRequest created = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", created.getMethod());
        assertEquals("/v1/places/lines/bp/bp-1/branch/b-1/countersession", created.getPath());
        // The update goes out as a PUT; its path is not checked.
        assertEquals("PUT", server.takeRequest(10, TimeUnit.SECONDS).getMethod());
    }
}
