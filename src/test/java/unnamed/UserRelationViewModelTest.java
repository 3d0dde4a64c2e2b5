/*
 * Runs UserRelationViewModel against a MockWebServer and records every Resource<Boolean> state its
 * live data emits. states() observes the live data, runs the action, then idles the main looper
 * until the last state is loading(false). The follow test checks the unlike PUT and a
 * success(false). The report test gets a 500 and expects a Failure just before that final loading
 * state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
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
 * A user's relation actions: turning follow off takes back the like of the user and reports the
 * new flag; a refused friend request leaves the request state failed.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRelationViewModelTest {

    /**
     * One server is shared by the class, with one reply queued per test.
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
        // Drains leftovers from earlier tests, so each test's takeRequest sees its own request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /** The states the live data goes through until the request ends (loading(false) comes last). */
    private static List<Resource<Boolean>> states(LiveData<Resource<Boolean>> state, Runnable action) throws InterruptedException {
        List<Resource<Boolean>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so values set on the main thread land in seen
        // as the looper runs.
        state.observeForever(seen::add);
        action.run();
        // The loop stops when the latest state equals loading(false) or after 500 rounds of 10 ms.
        // It reads the last element, so the action must have emitted at least one state
        // synchronously.
        for (int i = 0; i < 500 && !Resource.Companion.loading(false).equals(seen.get(seen.size() - 1)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return seen;
    }

    @Test
    public void followOffTakesBackTheLikeOfTheUser() throws Exception {
        // A 204 answers with success and no body.
        server.enqueue(new MockResponse().setResponseCode(204));
        UserRelationViewModel viewModel = new UserRelationViewModel();

        // toggleFollow(false, "u7") turns following of user u7 off.
        List<Resource<Boolean>> seen = states(viewModel.getFollowState(), () -> viewModel.toggleFollow(false, "u7"));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Method and path are compared as one string, so a failure message shows both.
        assertEquals("PUT /api/v1/users/likepeople/unlike", request.getMethod() + " " + request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"userId\":\"u7\""));
        // success(false) carries the new follow flag, which is now off.
        assertTrue(seen.toString(), seen.contains(Resource.Companion.success(false)));
    }

    @Test
    public void aRefusedFriendRequestFails() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        UserRelationViewModel viewModel = new UserRelationViewModel();

        List<Resource<Boolean>> seen = states(viewModel.getReportState(), () -> viewModel.reportUser("u7"));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // reportUser is expected to send a POST to the friends endpoint.
        assertEquals("POST /api/v1/users/friends", request.getMethod() + " " + request.getPath());
        // Second from last is where the failure must sit, because the loop stopped with
        // loading(false) as the last state.
        assertTrue(seen.toString(), seen.get(seen.size() - 2) instanceof Resource.Failure);
    }
}
