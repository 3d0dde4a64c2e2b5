/*
 * Checks LikeChatContentUseCase against a local MockWebServer. The app's base url is pointed at
 * the server and one reply carrying a like id is queued. The use case is then run to completion
 * with blockingGet. The recorded request is checked for its method, its path and the content id
 * header, and the returned content for its liked flag, like count and like id.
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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The like of a chat's content: the like goes to the server for that content and the content comes
 * back liked, one more like counted, with the new like's id.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeChatContentUseCaseTest {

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

    @Test
    public void aChatContentIsLiked() throws Exception {
        AndroidKeyStoreStandIn.install();
        // Set before the use case runs, so its request goes to this server rather than a real
        // host.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The reply wraps the new like's id in an entity object, and that id is what the returned
        // content must carry.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"like7\"}}"));
        Content content = new Content();
        content.setId("c1");
        // The content starts with two likes, so one like should leave 2 + 1 = 3.
        content.setLikes(2);

        Content liked = new LikeChatContentUseCase(content).blockingGet();

        // Waits up to 10 s for the request; the use case already finished, so it is normally there
        // at once.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath(), request.getPath().endsWith("v1/places/chatcontents/likes"));
        assertEquals("c1", request.getHeader("Content"));
        assertTrue(liked.isAlreadyLiked());
        assertEquals(3, liked.getLikes());
        assertEquals("like7", liked.getLikeId());
    }
}
