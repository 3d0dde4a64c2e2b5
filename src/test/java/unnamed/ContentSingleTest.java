/*
 * Calls ContentSingle.FACTORY.create directly with a content type, an action number, an id and
 * paging. It blocks on the returned Single and then checks which server path was requested. The
 * shared mock server is drained in setUp so that each test reads its own request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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
 * The content details' lists as ReactionPresenter asks for them (ContentSingle.FACTORY over the
 * comment service the graph hands out): a chat content's comments (action 75) come from the chat
 * list, and reactions from the reactions list.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentSingleTest {

    /**
     * Started once for the class; setUp points the app's base URL at its /api/ path.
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
        // Takes leftover recorded requests with a 10 ms timeout until none remain, so the test's
        // takeRequest returns its own request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Page 1 with a limit of 20, the paging both tests pass.
     */
    private static QueryParams firstPage() {
        QueryParams params = new QueryParams();
        params.setLimit(20);
        params.setPage(1);
        return params;
    }

    @Test
    public void aChatContentsCommentsComeFromTheChatList() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"total\":1,\"comments\":[]}}"));

        // blockingGet waits until the response has been parsed; only the path is checked, so an
        // empty comments list is enough.
        ContentSingle.FACTORY.<CommentListResponse>create(ContentType.COMMENT, 75, "m1", firstPage()).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The path is the assertion message so a failure shows the URL used; startsWith leaves the
        // query string unchecked.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/comments/chatcontent/m1"));
    }

    @Test
    public void reactionsComeFromTheReactionsList() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"total\":2,\"reactions\":[]}}"));

        ReactionListResponse reactions = ContentSingle.FACTORY.<ReactionListResponse>create(
                ContentType.REACTION, 0, "c1", firstPage()).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/reactions/content/c1"));
        // total is taken from the response's entity, where it is 2.
        assertEquals(2, reactions.getTotal());
    }
}
