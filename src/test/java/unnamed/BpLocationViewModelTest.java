/*
 * Drives BpLocationViewModel against a local MockWebServer. Building the model requests page 1 of
 * one branch's jobs and publishes the single parsed job row. Submitting a select-all for one job
 * then sends a PUT and asks for page 1 again. Answers are queued on the shared server in the order
 * the model calls, so the enqueue order matters. Observers collect every Resource the model emits,
 * and idleUntil pumps Robolectric's main looper until enough finished results have arrived.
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
 * A business's jobs at one of its branches (BpLocationViewModel over BranchJobsDataPage): the
 * branch's first page becomes job rows; picking a job's locations sends the selection, then the
 * list is asked again from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class BpLocationViewModelTest {

    /**
     * One page with noMoreData true and a single job j1 titled Cook; it answers both the first
     * load and the reload after the selection.
     */
    private static final String PAGE = "{\"entity\":{\"noMoreData\":true,\"nextPage\":0,\"jobs\":["
            + "{\"id\":\"j1\",\"title\":\"Cook\",\"qtyTotalBranches\":2,\"qtySelectedBranches\":1,\"qtyActiveBranches\":1}]}}";

    /**
     * Shared by every test of the class: started once before them and shut down once after them.
     */
    private static MockWebServer server;

    /**
     * Every state the model publishes, in order; a copy-on-write list can be iterated while new
     * states are still being appended.
     */
    private final List<Resource<PageData<BpJob>>> seen = new CopyOnWriteArrayList<>();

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
        // Points the app's requests at the local server under /api/, which is why the recorded job
        // paths begin with /api/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Counts only Success and Failure states and ignores Loading, so a load counts once it has
     * ended either way.
     */
    private int results() {
        int n = 0;
        for (Resource<?> r : seen) {
            if (r instanceof Resource.Success || r instanceof Resource.Failure) {
                n++;
            }
        }
        return n;
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Each pass idles the main looper and sleeps 10 ms, for at most 500 passes (about five
        // seconds). It returns silently on timeout and leaves the asserts to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theBranchJobsLoadAndASelectionReloadsThem() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-1");
        BranchDTO branch = new BranchDTO();
        branch.setId("br-2");
        BpLocationViewModel model = new BpLocationViewModel(bp, branch);
        model.stateLiveData().observeForever(seen::add);
        // Construction alone starts the first page request; the wait ends at its first Success or
        // Failure.
        idleUntil(() -> results() >= 1);

        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(first.getPath(), first.getPath().startsWith("/api/v1/places/jobs/bp/bp-1/branch/br-2/jobs?"));
        assertTrue(first.getPath(), first.getPath().contains("limit=20&page=1"));
        List<BpJob> rows = ((Resource.Success<PageData<BpJob>>) seen.get(seen.size() - 1)).getElement().getItems();
        assertEquals(1, rows.size());
        assertEquals("Cook", rows.get(0).getJobTitle());

        // Two answers are queued in call order: an empty object for the selection PUT, then PAGE
        // for the reload that follows it.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody(PAGE));
        SelectableOperations operations = new SelectableOperations();
        operations.setSelectAll(true);
        List<Resource<Boolean>> submitted = new CopyOnWriteArrayList<>();
        model.loadingState.observeForever(submitted::add);
        model.submit("j1", operations);
        // results() reaching 2 means the reload after the PUT has delivered its own Success or
        // Failure.
        idleUntil(() -> results() >= 2);

        RecordedRequest put = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", put.getMethod());
        assertEquals("/api/v1/places/jobs/bp/bp-1/job/j1/branches/selection", put.getPath());
        // setSelectAll(true) on SelectableOperations appears in the request body as addAll true.
        assertTrue(put.getBody().readUtf8().contains("\"addAll\":true"));
        RecordedRequest again = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(again.getPath(), again.getPath().contains("limit=20&page=1"));
        // The submit's Success must be second to last, followed by one more Loading; the message
        // prints the whole list if it is not.
        assertTrue(submitted.toString(), submitted.get(submitted.size() - 2) instanceof Resource.Success);
        assertTrue(submitted.get(submitted.size() - 1) instanceof Resource.Loading);
    }
}
