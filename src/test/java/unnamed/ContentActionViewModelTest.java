/*
 * Drives ContentActionViewModel for event e1 against a class-wide MockWebServer and records every
 * state pushed to the LiveData a test observes. Each action is expected to emit loading(true),
 * then a result, then loading(false). waitFor pumps the main looper until that closing
 * loading(false) appears, and only then is the whole sequence compared. The request checks pin the
 * HTTP method, the path under the event's content and, for hiding, the JSON body.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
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
 * The event photos screen's actions (ContentActionViewModel): making a photo the event's primary one and
 * hiding photos reach the event's content on the server, and a refused call ends in a failure state.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentActionViewModelTest {

    /**
     * Shared by both tests; each test queues one response and takes its one request.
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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Up to 250 rounds of 20 ms sleeps and main-looper idling; if time runs out it returns
     * quietly, leaving the checks that follow to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void makingAPhotoPrimaryPutsItOnTheEventsContent() throws Exception {
        // A 204 with no body is expected to count as success.
        server.enqueue(new MockResponse().setResponseCode(204));
        ContentActionViewModel viewModel = new ContentActionViewModel("e1");
        List<Resource<Boolean>> states = new ArrayList<>();
        // Observed before the action, so the opening loading(true) is captured.
        viewModel.getReportState().observeForever(states::add);

        // reportContent is the call that sends the PUT checked below, for content c7 under event
        // e1.
        viewModel.reportContent("c7");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertEquals("/api/v1/places/events/e1/content/c7", request.getPath());
        // contains compares with equals, so any later loading(false) value matches.
        waitFor(() -> states.contains(Resource.Companion.loading(false)));
        // Checks the exact order and count: loading(true), success(true), loading(false).
        assertEquals(Arrays.asList(Resource.Companion.loading(true), Resource.Companion.success(true),
                Resource.Companion.loading(false)), states);
    }

    @Test
    public void hidingPhotosTheServerRefusesEndsInAFailure() throws Exception {
        // A 500 whose body is an empty JSON object.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        ContentActionViewModel viewModel = new ContentActionViewModel("e1");
        List<Resource<Boolean>> states = new ArrayList<>();
        viewModel.getHideState().observeForever(states::add);

        // Both ids go out in one request.
        viewModel.hideContents(Arrays.asList("c1", "c2"));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", request.getMethod());
        assertEquals("/api/v1/places/events/e1/content", request.getPath());
        // A DELETE with a body: the ids travel as contentIds in the JSON, not in the path.
        assertTrue(request.getBody().readUtf8().contains("\"contentIds\":[\"c1\",\"c2\"]"));
        waitFor(() -> states.contains(Resource.Companion.loading(false)));
        // Three states, as on success, but with a Failure in the middle slot.
        assertEquals(3, states.size());
        assertTrue(states.get(1) instanceof Resource.Failure);
        assertEquals(Resource.Companion.loading(false), states.get(2));
    }
}
