/*
 * Runs LogoutCompletable.startSubscription under three stored user ids. For each it checks whether
 * the call reaches the mock server and what it posts on the EventBus. An Events subscriber
 * registered per test collects the count of every Counter posted. idle waits on the static
 * LogoutCompletable.disposables store, so a test moves on once its subscription has finished or
 * the round limit runs out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logout run at a start without a user: the server's sessions are ended and a failure is
 * posted as the Firebase sign-out event (6008); a signed-in user is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutCompletableTest {

    public static class Events {
        public final List<Integer> counts = new ArrayList<>();

        @Subscribe
        public void onCounter(Counter counter) {
            counts.add(counter.getCount());
        }
    }

    /** One server for the class: the graph keeps its AuthRepository, and so its base url. */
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
    /**
     * One subscriber per test instance; it is registered in setUp and unregistered in tearDown, so
     * no event reaches a later test's list.
     */
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        EventBusHolder.getInstance().register(events);
    }

    @After
    public void tearDown() {
        EventBusHolder.getInstance().unregister(events);
    }

    private void idle(int rounds) throws InterruptedException {
        // Each round sleeps 20 ms and then idles the main looper, ending early once the store
        // holds no groups.
        for (int i = 0; i < rounds && !LogoutCompletable.disposables.getStore().groups.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withoutAUserTheServerSessionsAreEnded() throws Exception {
        // A stored id of "-1" counts as no user, so a logout is sent; the 204 reply ends it
        // without any event.
        AppPreferences.INSTANCE.setUserId("-1");
        server.enqueue(new MockResponse().setResponseCode(204));

        LogoutCompletable.startSubscription();
        idle(250);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", request.getMethod());
        assertEquals("/api/v1/users/instances", request.getPath());
        assertTrue(events.counts.isEmpty());
    }

    @Test
    public void aFailedLogoutPostsTheSignOutEvent() throws Exception {
        AppPreferences.INSTANCE.setUserId(null);
        server.enqueue(new MockResponse().setResponseCode(500));
        // Compared against the shared server's running total, since earlier tests may have left
        // requests unread.
        int before = server.getRequestCount();

        LogoutCompletable.startSubscription();
        idle(250);

        assertEquals(before + 1, server.getRequestCount());
        // The 500 reply leads to exactly one request and one posted Counter, carrying the count
        // the class comment names.
        assertEquals(List.of(6008), events.counts);
    }

    @Test
    public void aSignedInUserIsNotLoggedOut() throws Exception {
        AppPreferences.INSTANCE.setUserId("u-1");
        int before = server.getRequestCount();

        LogoutCompletable.startSubscription();
        // Only 25 rounds, since nothing is expected in flight; the request count must not move.
        idle(25);

        assertEquals(before, server.getRequestCount());
    }
}
