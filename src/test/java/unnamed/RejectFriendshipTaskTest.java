/*
 * Tests RejectFriendshipTask against a MockWebServer that is shared by the whole class. Each test
 * enqueues one response, builds a pending relation, and runs the task with a recording callback.
 * It then polls the main looper until the callback fires, and checks the recorded request, which
 * callback path was taken, and the relation's status. setUp points the app's base URL at the
 * server, so every request path starts with /api/.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
 * Rejecting a friend request (from its notification or the chat): the received request is
 * deleted on the server and the relation is marked removed; a refusal reaches the error path.
 */
@RunWith(RobolectricTestRunner.class)
public class RejectFriendshipTaskTest {

    /**
     * Started once in startServer and shut down in stopServer, so its request queue carries over
     * from one test to the next.
     */
    private static MockWebServer server;
    /**
     * Stays null until either callback runs; await polls it and stops as soon as it is set.
     */
    private volatile String outcome;
    /**
     * Holds the RequestError passed to either callback; the refusal test reads its code from here.
     */
    private volatile RequestError result;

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
        // Clears the previous test's outcome so await waits for this task's callback; result is
        // not cleared.
        outcome = null;
    }

    /**
     * Each callback stores the error before the outcome, so result is already set by the time
     * await sees a non-null outcome.
     */
    private RejectFriendshipTask taskFor(FriendRelation relation) {
        RejectFriendshipTask task = new RejectFriendshipTask(relation);
        task.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(RequestError error) {
                result = error;
                outcome = "success";
            }

            @Override
            public void onError(RequestError error) {
                result = error;
                outcome = "error";
            }
        });
        return task;
    }

    /**
     * The friend's id is what the request sends in the OtherUser header.
     */
    private static FriendRelation requestFrom(String userId) {
        Person friend = new Person();
        friend.setId(userId);
        FriendRelation relation = new FriendRelation();
        relation.setFriend(friend);
        // The status the refusal test expects to find unchanged after a failed rejection.
        relation.setStatus("pend");
        return relation;
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, which is about 5 seconds. On
     * timeout it returns quietly and the assertions that follow fail.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void rejectingDeletesTheReceivedRequestAndMarksTheRelationRemoved() throws Exception {
        // A 204 with no body counts as success.
        server.enqueue(new MockResponse().setResponseCode(204));
        FriendRelation relation = requestFrom("u-9");

        taskFor(relation).execute();
        await();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", request.getMethod());
        // The path carries no user id; the rejected user is named only by the OtherUser header.
        assertEquals("/api/v1/users/friends/requests/received/", request.getPath());
        assertEquals("u-9", request.getHeader("OtherUser"));
        assertEquals("success", outcome);
        assertEquals("removed", relation.getStatus());
    }

    @Test
    public void aRefusedRejectionKeepsTheRequestAndReportsTheStatus() throws Exception {
        // A 409 takes the onError path with that code, and the relation keeps "pend".
        server.enqueue(new MockResponse().setResponseCode(409));
        FriendRelation relation = requestFrom("u-8");

        taskFor(relation).execute();
        await();

        assertEquals("error", outcome);
        assertEquals(409, result.getCode());
        assertEquals("pend", relation.getStatus());
    }
}
