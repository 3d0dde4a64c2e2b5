/*
 * Checks the friends fetch through LazyRepositoryHolder against a MockWebServer reached through
 * the stored base URL. getFriends returns the parsed FriendsWrapper synchronously. A successful
 * reply gives the relationships and the timestamp, and a 500 reply throws a NetworkException
 * instead of returning an empty list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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
 * The friends sync (DatabaseQuery at the splash) reads the friendships changed since a time through
 * the graph's LazyRepositoryHolder; a refused call is an error, not an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class LazyRepositoryHolderTest {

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

    @Test
    public void theHolderFetchesTheFriendshipsChangedSinceATime() throws Exception {
        // Two relationships: "conf" with friend f1 and "pend" with friend f2, plus a timestamp.
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"entity\":[{\"status\":\"conf\",\"friend\":{\"id\":\"f1\",\"firstName\":\"Ana\"}},"
                        + "{\"status\":\"pend\",\"friend\":{\"id\":\"f2\"}}],\"timestamp\":1700000000000}"));

        // The call is synchronous, so its request can be taken from the server right after it
        // returns.
        FriendsWrapper wrapper = new LazyRepositoryHolder().getRepository().getFriends(0L);

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        // The time argument 0 becomes fromDateMillis=0; startsWith leaves room for more query
        // parameters after it.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/users/friends/wrapper?fromDateMillis=0"));
        assertEquals(2, wrapper.getRelationships().size());
        assertEquals("f1", wrapper.getRelationships().get(0).getFriend().getId());
        assertEquals("pend", wrapper.getRelationships().get(1).getStatus());
        assertEquals(Long.valueOf(1700000000000L), wrapper.getTimestamp());
    }

    @Test
    public void aRefusedSyncIsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":500,\"message\":\"down\"}"));
        try {
            // Any exception is caught, so that a wrong type fails the assertion below rather than
            // ending the test with an error.
            new LazyRepositoryHolder().getRepository().getFriends(5L);
            fail("a 500 must not give an empty friends list");
        } catch (Exception expected) {
            // DatabaseQuery hands this to its observer instead of a list.
            assertTrue(expected.toString(), expected instanceof NetworkException);
        }
    }
}
