/*
 * Checks JobsFilterVM, which fetches a business profile's jobs for the applicants' filter. The
 * server queues two carousel pages, and the view model follows nextPage until noMoreData is true.
 * await idles the main looper until getJobs holds a Success. The test then checks that both pages
 * became rows and that the two recorded requests asked for page 1 and then page 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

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
 * The applicants' jobs filter: every page of the business profile's jobs becomes a row that the
 * filter screen can check.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsFilterVMTest {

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
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the main looper and reading the LiveData's
     * current value. It returns only a non-null value of the wanted class; otherwise the error
     * message names the last value it saw.
     */
    private static <T> T await(LiveData<T> data, Class<?> wanted) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            if (value != null && wanted.isInstance(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + wanted.getSimpleName() + ", last " + data.getValue());
    }

    @Test
    public void everyPageOfTheProfilesJobsBecomesARow() throws Exception {
        // The first page says noMoreData false and nextPage 2, so a second call should follow.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"nextPage\":2,\"noMoreData\":false,"
                + "\"jobs\":[{\"id\":\"j1\",\"title\":\"Barista\"}]}}"));
        // The second page says noMoreData true, which ends the paging.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"nextPage\":3,\"noMoreData\":true,"
                + "\"jobs\":[{\"id\":\"j2\",\"title\":\"Cook\"}]}}"));

        // The constructor starts loading for business profile "bp-7".
        JobsFilterVM viewModel = new JobsFilterVM("bp-7");
        @SuppressWarnings("unchecked")
        Resource.Success<ItemList<JobApplicantsFilter>> state =
                (Resource.Success<ItemList<JobApplicantsFilter>>) (Object) await(viewModel.getJobs(), Resource.Success.class);

        ItemList<JobApplicantsFilter> rows = state.getElement();
        // One row per page: j1 from page 1 and Cook from page 2.
        assertEquals(2, rows.size());
        assertEquals("j1", rows.get(0).getId());
        assertEquals("Cook", rows.get(1).getTitle());
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        // The calls use limit 20; page 1 comes first and page 2 is taken from the first reply's
        // nextPage.
        assertEquals("/api/v1/places/jobs/bp/bp-7/carousel?limit=20&page=1", first.getPath());
        RecordedRequest second = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/places/jobs/bp/bp-7/carousel?limit=20&page=2", second.getPath());
    }
}
