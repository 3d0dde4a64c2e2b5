/*
 * Drives PeopleAtBranchViewModel against a MockWebServer whose URL is set as the AppPreferences
 * base URL. Each test queues JSON pages and observes stateLiveData forever into a list. It then
 * polls with waitForRows until enough Resource.Success states have arrived. The recorded request
 * paths and the rows of the last Success are checked after that. The server answers requests in
 * the order its responses were queued.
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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The people at a branch: the chosen branch's people come a page at a time, searched by name, and
 * each becomes a pickable row (user id, first name, picture).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleAtBranchViewModelTest {

    /**
     * Shared by both tests: started once before the first and shut down after the last.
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

    @Test
    public void theBranchsPeopleBecomeRowsAndASearchAsksByName() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The first queued page answers the branch's first request with two users. The second
        // answers the name search with one user. noMoreData is true in both.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"users\":["
                + "{\"id\":\"u1\",\"firstName\":\"Ann\"},{\"id\":\"u2\",\"firstName\":\"Bo\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"users\":[{\"id\":\"u2\",\"firstName\":\"Bo\"}]}}"));
        BranchDTO branchDTO = new BranchDTO();
        branchDTO.setId("br-9");
        Place3 branch = new Place3();
        branch.setBranchDTO(branchDTO);
        Product selected = new Product();
        selected.setDetail(branch);
        PeopleAtBranchViewModel viewModel = new PeopleAtBranchViewModel();
        // The selected product's detail is the branch with id "br-9", and that id must show up in
        // the request path.
        viewModel.getSelectedBranch$garvenex_android().setValue(selected);
        List<Resource<PageData<SelectableItem>>> seen = new CopyOnWriteArrayList<>();

        viewModel.stateLiveData().observeForever(seen::add);
        waitForRows(seen, 1);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The first page is asked as page=1 with limit=20. The path is checked from /v1, not under
        // the /api/ base.
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/businessprofile/branch/br-9/people?page=1&limit=20"));
        List<SelectableItem> rows = lastRows(seen);
        assertEquals(2, rows.size());
        assertEquals("u1", rows.get(0).code);
        assertEquals("Ann", rows.get(0).description);

        viewModel.onQuerySubmitted("Bo");
        // The count includes the first page's Success, so asking for 2 waits only for the search
        // result.
        waitForRows(seen, 2);
        request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("name_filter=Bo"));
        assertEquals(1, lastRows(seen).size());
        assertEquals("u2", lastRows(seen).get(0).code);
    }

    @Test
    public void aRowWithoutAnEntityIsFoundInItsListAndSeenUnchangedByTheAdapter() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"users\":[{\"id\":\"u1\",\"firstName\":\"Ann\"}]}}"));
        PeopleAtBranchViewModel viewModel = new PeopleAtBranchViewModel();
        List<Resource<PageData<SelectableItem>>> seen = new CopyOnWriteArrayList<>();

        viewModel.stateLiveData().observeForever(seen::add);
        waitForRows(seen, 1);
        server.takeRequest(10, TimeUnit.SECONDS);

        List<SelectableItem> rows = lastRows(seen);
        SelectableItem row = rows.get(0);
        // Rows built from the users carry no entity, so matching them must not depend on one.
        assertNull(row.getEntity());
        // The guest list's adapter diffs each new page's list, which holds the same rows, by equals.
        assertTrue(new ItemDiffCallback<SelectableItem>().areContentsTheSame(row, row));
        // indexOf and remove go by equals, so the row must equal itself. remove returning true
        // also shows that the items list can be changed.
        assertEquals(0, rows.indexOf(row));
        assertTrue(rows.remove(row));
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), draining the main looper each time,
     * until seen holds at least successes Success states. On timeout it returns without error and
     * the following asserts fail.
     */
    private static void waitForRows(List<Resource<PageData<SelectableItem>>> seen, int successes) throws Exception {
        for (int i = 0; i < 500 && count(seen) < successes; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Loading and Failure states are not counted, so waitForRows stops only on real pages.
     */
    private static int count(List<Resource<PageData<SelectableItem>>> seen) {
        int n = 0;
        for (Resource<PageData<SelectableItem>> state : seen) {
            if (state instanceof Resource.Success) {
                n++;
            }
        }
        return n;
    }

    private static List<SelectableItem> lastRows(List<Resource<PageData<SelectableItem>>> seen) {
        // Takes the last state seen and assumes it is a Success. A Loading or Failure there throws
        // ClassCastException, and an empty list throws IndexOutOfBoundsException.
        return ((Resource.Success<PageData<SelectableItem>>) seen.get(seen.size() - 1)).getElement().getItems();
    }
}
