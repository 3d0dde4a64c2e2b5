/*
 * Runs JobsAtPlacesViewModel against a MockWebServer that answers with one page of one job. The
 * test observes model.state, switches to the global filter, then calls reset to start the load. It
 * polls until a Success or a Failure is seen, then checks the request's query and the fields of
 * the row built from the reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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
 * The jobs tab's list (JobsAtPlacesViewModel over JobsAtPlacesSingle): with the global filter the
 * first page is asked for without a location, and each job of the reply becomes a row.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsAtPlacesViewModelTest {

    private static MockWebServer server;

    /**
     * Each test instance starts with its own empty list of observed states.
     */
    private final List<Resource<PageData<JobAtPlace>>> seen = new CopyOnWriteArrayList<>();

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

    /**
     * Either a Success or a Failure ends the wait; Loading states do not.
     */
    private boolean done() {
        for (Resource<?> r : seen) {
            if (r instanceof Resource.Success || r instanceof Resource.Failure) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theGlobalFilterLoadsTheJobsAnywhere() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":0,\"jobs\":["
                + "{\"place\":{\"id\":\"p1\"},\"job\":{\"id\":\"j1\",\"title\":\"Cook\"},\"branch\":{\"id\":\"b1\"}}]}}"));
        JobsAtPlacesViewModel model = new JobsAtPlacesViewModel();
        model.state.observeForever(seen::add);
        // The filter is set before reset, so that the load reset starts uses the global filter.
        model.useGlobalFilter();
        model.reset();
        // Up to 500 rounds of 10 ms, idling the main looper so that state updates are delivered.
        for (int i = 0; i < 500 && !done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/jobs?"));
        // The global filter sends filter_distance=global with latitude and longitude of 0.0.
        assertTrue(request.getPath(), request.getPath().contains("filter_distance=global&latitude=0.0&longitude=0.0"));
        // The last state seen is cast to Success; a Failure there would throw ClassCastException.
        List<JobAtPlace> rows = ((Resource.Success<PageData<JobAtPlace>>) seen.get(seen.size() - 1)).getElement().getItems();
        assertEquals(1, rows.size());
        assertEquals("j1", rows.get(0).getId());
        assertEquals("Cook", rows.get(0).getJobTitle());
        // Each row carries the job id and title, plus the branch from the same entry of the reply.
        assertEquals("b1", rows.get(0).getBranchDTO().getId());
    }
}
