/*
 * Checks that BusinessProfilePagingFactory turns one page of check-ins into AnalyticsCheckInsVM
 * rows. The factory is built from a business profile and a filter, and its states are watched
 * through stateLiveData. The test idles the main looper so that posted states reach the observer.
 * It then checks both the request the server received and the rows in the last Success state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * The check-ins analytics list (AnalyticsCheckinsActivity's flow): the people who checked in at the
 * business profile's places come a page at a time and become rows.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfilePagingFactoryTest {

    private static MockWebServer server;

    /**
     * Every state the factory emits, in order. A thread-safe list lets the test read it while new
     * states are still being appended.
     */
    private final List<Resource<PageData<AnalyticsCheckInsVM>>> seen = new CopyOnWriteArrayList<>();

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
    }

    @Test
    public void peopleWhoCheckedInBecomeRows() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"people\":["
                + "{\"id\":\"p1\",\"firstName\":\"ann\",\"lastName\":\"lee\",\"isMyReferral\":true,\"totalQuantity\":4},"
                + "{\"id\":\"p2\",\"firstName\":\"bo\",\"lastName\":\"ko\",\"totalQuantity\":1,\"lastCheckinTimeStamp\":null}]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-4");
        BusinessProfilePagingFactory flow = new BusinessProfilePagingFactory(bp, new AnalyticsFilter());
        // observeForever needs no lifecycle owner, so each state is appended as soon as the looper
        // delivers it.
        flow.stateLiveData().observeForever(seen::add);
        // Idles the main looper so that queued states get delivered. The loop stops once the
        // newest state is a Success, or after 500 rounds.
        for (int i = 0; i < 500 && !(seen.size() > 0 && seen.get(seen.size() - 1) instanceof Resource.Success); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Waits up to ten seconds; a null request would fail on the next line.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The asserted path starts at /v1/ without the /api/ of the base URL, and it carries the
        // profile id bp-4.
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/stats/bp/bp-4/checkins?"));
        List<AnalyticsCheckInsVM> rows =
                ((Resource.Success<PageData<AnalyticsCheckInsVM>>) seen.get(seen.size() - 1)).getElement().getItems();
        assertEquals(2, rows.size());
        assertEquals("p1", rows.get(0).getId());
        // "ann" and "lee" come back capitalised and joined with a space.
        assertEquals("Ann Lee", rows.get(0).getName());
        assertTrue(rows.get(0).isMyReferral());
        // The numeric totalQuantity 4 becomes the string "4".
        assertEquals("4", rows.get(0).getTotalQuantity());
        // p2 has no isMyReferral in the body, so it reads false.
        assertFalse(rows.get(1).isMyReferral());
        // A null lastCheckinTimeStamp becomes an empty string.
        assertEquals("", rows.get(1).getLastCheckinTimeStamp());
    }
}
