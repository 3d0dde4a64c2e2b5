/*
 * Runs BpViewModel against a local MockWebServer through two paths. For a line that has an id,
 * submitRequest sends a PUT to that line's submit path. For a line built with a null id,
 * performQueueAction POSTs the queue details, and submitRequest sends nothing and leaves the
 * submit state empty. Each test observes one state LiveData, pumps the main looper until a Success
 * or Failure appears, then checks the recorded request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
 * A business's line (BpViewModel): a saved line is submitted through the line API
 * (BpLineCompletable); for a line not saved yet, its queue details are created
 * (QueueDetailsRequest) and a line without an id submits nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BpViewModelTest {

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
        // Empties the server's request queue of leftovers, so each test's first takeRequest
        // returns its own call.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * True once any Success or Failure is present, whatever Loading states came before it.
     */
    private static boolean settled(List<Resource<Boolean>> states) {
        for (Resource<Boolean> r : states) {
            if (r instanceof Resource.Success || r instanceof Resource.Failure) {
                return true;
            }
        }
        return false;
    }

    private static void idleUntilSettled(List<Resource<Boolean>> states) throws Exception {
        // Bounded to 500 passes of 10 ms, about five seconds, and it does not fail on timeout.
        for (int i = 0; i < 500 && !settled(states); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static BusinessProfile bp() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-1");
        return bp;
    }

    @Test
    public void aSavedLineIsSubmitted() throws Exception {
        // An empty 204 answers the submit PUT.
        server.enqueue(new MockResponse().setResponseCode(204));
        // l-2 is the saved line's id and appears in the submit path.
        BpViewModel model = new BpViewModel(bp(), "l-2");
        List<Resource<Boolean>> states = new CopyOnWriteArrayList<>();
        model.getSubmitState().observeForever(states::add);

        model.submitRequest();
        idleUntilSettled(states);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertEquals("/v1/places/lines/bp/bp-1/line/l-2/submit", request.getPath());
        // The second-to-last state must be Success; the message prints the whole state list if it
        // is not.
        assertTrue(states.toString(), states.get(states.size() - 2) instanceof Resource.Success);
    }

    @Test
    public void anUnsavedLineCreatesItsQueueDetailsAndSubmitsNothing() throws Exception {
        // The POST answer carries the created entity with id q-9.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"q-9\"}}"));
        BpViewModel model = new BpViewModel(bp(), null);
        List<Resource<Boolean>> states = new CopyOnWriteArrayList<>();
        model.getQueueActionState().observeForever(states::add);

        // With a null line id this call sends no request, as the empty poll further down confirms.
        model.submitRequest();
        // The queue details are parsed from JSON with a plain Gson and carry only a title.
        model.performQueueAction(new com.google.gson.Gson().fromJson("{\"title\":\"Front desk\"}", QueueDetailsDTO.class));
        idleUntilSettled(states);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/places/lines/bp/bp-1/line", request.getPath());
        assertTrue(states.toString(), states.get(states.size() - 2) instanceof Resource.Success);
        // A 100 ms poll that finds nothing shows that the POST was the only request.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS));
        // The submit state never received a value, so the earlier submitRequest published nothing.
        assertNull(model.getSubmitState().getValue());
    }
}
