/*
 * Calls PagedUsersSingle against a MockWebServer shared by the class and checks the request path
 * and the parsed page, then checks that a 500 answer fails the single with a NetworkException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.dtos.NetworkException;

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
 * The job applicants screen's filter carousel: one page of the business profile's jobs from the
 * server; a refused call reaches the subscriber as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedUsersSingleTest {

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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Builds paging of 10 items at the given page; these appear as limit and page in the query.
     */
    private static QueryParams page(int page) {
        QueryParams params = new QueryParams();
        params.setLimit(10);
        params.setPage(page);
        return params;
    }

    @Test
    public void aPageOfTheBusinessJobsIsFetched() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"entity\":{\"noMoreData\":false,\"nextPage\":3,\"jobs\":[]}}"));

        BpJobsCarouselDto result = new PagedUsersSingle("bp7", page(2)).blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        // The business profile id is in the path and the paging is in the query, limit before
        // page.
        assertEquals("/api/v1/places/jobs/bp/bp7/carousel?limit=10&page=2", request.getPath());
        assertEquals(3, result.getNextPage());
        assertFalse(result.getNoMoreData());
    }

    @Test
    public void aRefusedPageIsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":500,\"message\":\"down\"}"));
        try {
            new PagedUsersSingle("bp7", page(1)).blockingGet();
            fail("a 500 must not give a carousel page");
        } catch (RuntimeException expected) {
            // blockingGet rethrows runtime errors as they are but wraps checked ones in a
            // RuntimeException, so the cause is inspected when present.
            Throwable error = expected.getCause() != null ? expected.getCause() : expected;
            assertTrue(error.toString(), error instanceof NetworkException);
        }
        // Consumes the recorded request so the next test on the shared server cannot take it.
        server.takeRequest();
    }
}
