/*
 * Calls CommentsCall directly against a class-wide MockWebServer. call() builds a CommentService
 * on a Retrofit CommentApi from the app's client, wraps a limit and a page in QueryParams, and
 * invokes the call on the test thread, returning whatever it hands back. One test checks the GET
 * path and query and the fields read from the entity; the other checks the type of exception a 404
 * produces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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
 * A content's comments page (what the comments tab of the content details loads through
 * ContentSingle): the call asks CommentService for the page the paging state names and hands
 * back the server's list; a refused request is a NetworkException with the server's error.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsCallTest {

    /**
     * Shared by both tests, so requests left unread by one test would still be queued for the
     * next.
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
        // Drains requests left by an earlier test, each poll waiting 10 ms, so the next
        // takeRequest sees only this test's request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    private static Object call(String contentId, int page) {
        // Creates a new CommentService for each call, over a CommentApi made from the client's
        // Retrofit.
        CommentService service = new CommentService(
                ClientProvider.getClient().getRetrofit().create(CommentApi.class));
        QueryParams params = new QueryParams();
        params.setLimit(20);
        params.setPage(page);
        // Runs on the test thread; a failure surfaces as a thrown exception, not as a returned
        // value.
        return new CommentsCall(service).invoke(contentId, params);
    }

    @Test
    public void theRequestedPageOfCommentsComesBack() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"entity\":{\"contentOwnerId\":\"owner\",\"total\":7,\"isMuted\":true,\"comments\":[]}}"));

        CommentListResponse response = (CommentListResponse) call("c1", 2);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        // The content id is the last path segment and limit and page follow in that order, so 20
        // and 2 give /c1?limit=20&page=2.
        assertTrue(request.getPath(), request.getPath().endsWith("/c1?limit=20&page=2"));
        // total and contentOwnerId are read from inside the entity wrapper; isMuted is sent but
        // not checked.
        assertEquals(7, response.getTotal());
        assertEquals("owner", response.getContentOwnerId());
    }

    @Test
    public void aRefusedRequestIsANetworkException() {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"message\":\"gone\"}"));

        try {
            call("c2", 1);
            // Reached only if no exception was thrown.
            fail("no error");
        } catch (Exception e) {
            // Every exception is caught, so this type check is what tells a NetworkException from
            // any other failure.
            assertTrue(e instanceof NetworkException);
        }
    }
}
