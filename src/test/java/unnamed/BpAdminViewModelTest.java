/*
 * Tests BpAdminViewModel against a MockWebServer whose dispatcher routes each call by path and
 * header and keeps every request in a static list. The model's state LiveData is observed into
 * seen. The helpers pull out the id lists of Success entries and the index of the first Failure,
 * and idleUntil pumps the main looper until a condition holds. The refusePage flag switches the
 * managers endpoint between a one-page answer and a 500.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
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
 * The managers picker's view model (BpAdminViewModel over PagedSourceFactory and BpUsersPageSource):
 * the location's first page of managers comes in less the ones removed on the form, and the users
 * picked before are read by id; a refused page ends loading with the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BpAdminViewModelTest {

    /**
     * A single page with noMoreData true that lists managers u1 and u2.
     */
    private static final String PAGE = "{\"entity\":{\"noMoreData\":true,\"managers\":["
            + "{\"id\":\"u1\",\"fullName\":\"Ann Lee\"},{\"id\":\"u2\",\"fullName\":\"Bob Ray\"}]}}";
    /**
     * The answer for a user lookup by id, here u9.
     */
    private static final String USER = "{\"entity\":{\"id\":\"u9\",\"firstName\":\"Cy\",\"lastName\":\"Moe\"}}";

    private static MockWebServer server;
    /**
     * Volatile because the test thread sets it while the server's dispatcher thread reads it.
     */
    private static volatile boolean refusePage;
    /**
     * A copy-on-write list because the dispatcher adds to it on the server thread while the test
     * iterates over it.
     */
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<Resource<List<BpManagerViewModel>>> seen = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Only paths starting with this prefix get the managers page, or a 500 when
                // refusePage is set; this prefix does not include the /api segment of the base
                // URL.
                if (request.getPath().startsWith("/v1/places/businessprofile//branch/br-1/managers")) {
                    return refusePage ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(PAGE);
                }
                // Any other request that carries the header otheruser=u9 gets the user answer;
                // everything else gets a 404.
                if ("u9".equals(request.getHeader("otheruser"))) {
                    return new MockResponse().setBody(USER);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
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
        // The list is static, so it must be cleared or it keeps the previous test's calls.
        requests.clear();
    }

    private List<String> ids(Resource<List<BpManagerViewModel>> resource) {
        List<String> ids = new ArrayList<>();
        // The unchecked cast is safe only because successes() calls this for Success entries
        // alone.
        for (BpManagerViewModel row : ((Resource.Success<List<BpManagerViewModel>>) resource).getElement()) {
            ids.add(row.getId());
        }
        return ids;
    }

    private List<List<String>> successes() {
        List<List<String>> all = new ArrayList<>();
        for (Resource<List<BpManagerViewModel>> r : seen) {
            if (r instanceof Resource.Success) {
                all.add(ids(r));
            }
        }
        return all;
    }

    /**
     * Returns -1 when no Failure has been seen yet.
     */
    private int failureAt() {
        for (int i = 0; i < seen.size(); i++) {
            if (seen.get(i) instanceof Resource.Failure) {
                return i;
            }
        }
        return -1;
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theFirstPageLessRemovedManagersAndThePickedUsersArePublished() throws Exception {
        refusePage = false;
        // Branch br-1, previously picked users [u9], removed managers [u2]. The page's [u1, u2]
        // minus u2 gives [u1], and u9 is read by id to give [u9].
        BpAdminViewModel model = new BpAdminViewModel("br-1", Arrays.asList("u9"), Arrays.asList("u2"));
        model.getState().observeForever(seen::add);
        // Waits for two Success emissions; their order is not checked, which is why contains is
        // used below.
        idleUntil(() -> successes().size() >= 2);

        assertTrue(seen.toString(), seen.get(0) instanceof Resource.Loading);
        List<List<String>> published = successes();
        assertTrue(published.toString(), published.contains(Collections.singletonList("u1")));
        assertTrue(published.toString(), published.contains(Collections.singletonList("u9")));
        // Keeps the last managers request that was recorded; it must ask for page 1 with limit 20.
        RecordedRequest page = null;
        for (RecordedRequest r : requests) {
            if (r.getPath().contains("/managers")) {
                page = r;
            }
        }
        assertTrue(requests.toString(), page != null && page.getPath().contains("page=1") && page.getPath().contains("limit=20"));
    }

    @Test
    public void aRefusedPageEndsLoadingWithTheFailure() throws Exception {
        refusePage = true;
        // Null lists for both picked and removed users are accepted.
        BpAdminViewModel model = new BpAdminViewModel("br-1", null, null);
        model.getState().observeForever(seen::add);
        // Requires a failure that is not the first emission, so that an entry exists before it.
        idleUntil(() -> failureAt() > 0);

        // The failure reaches state right after loading ends (the empty list paging hands on after
        // a failed first page comes later).
        int failure = failureAt();
        assertTrue(seen.toString(), failure > 0);
        Resource<?> before = seen.get(failure - 1);
        assertTrue(seen.toString(), before instanceof Resource.Loading);
        assertEquals(false, ((Resource.Loading<?>) before).isLoading());
    }
}
