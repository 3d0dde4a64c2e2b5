/*
 * Tests against a MockWebServer that all tests share: queued answers are served in order, and
 * takeRequest returns requests in arrival order. The BpPagedDataSource tests observe stateLiveData
 * into seen and pump the main looper until a Success or Failure shows up. The other three tests
 * read with blocking Single calls. setUp points the base URL at the server and drains requests
 * left over from earlier tests.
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
 * A business profile's jobs carousel (BpPagedDataSource over BpPageRequest): the server's jobs
 * become job filter rows; a job at a place is reported (PlaceJobReportSingle); a page of a place's
 * jobs (PlaceDetailsSingle) and one job at a branch (JobDetailSingle) are read from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BpJobsCarouselSourceTest {

    private static MockWebServer server;

    /**
     * Per-instance, so each test starts with no states.
     */
    private final List<Resource<PageData<JobApplicantsFilter>>> seen = new CopyOnWriteArrayList<>();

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
        // Stops once no request arrives within 10 ms.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Loading states alone keep the wait going; any Success or Failure ends it.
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
    public void theBusinessJobsBecomeFilterRows() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":0,\"jobs\":["
                + "{\"id\":\"j1\",\"title\":\"Barista\"},{\"id\":\"j2\",\"title\":\"Cook\"}]}}"));
        // No load call is made: creating and observing the source is enough to fetch the first
        // page.
        BpPagedDataSource source = new BpPagedDataSource("bp-3");
        source.stateLiveData().observeForever(seen::add);
        for (int i = 0; i < 500 && !done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Only the path is fixed in this test; the query string after "?" is checked in the next
        // test.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/jobs/bp/bp-3/carousel?"));
        // The last state must be a Success, or the cast fails.
        List<JobApplicantsFilter> rows =
                ((Resource.Success<PageData<JobApplicantsFilter>>) seen.get(seen.size() - 1)).getElement().getItems();
        assertEquals(2, rows.size());
        assertEquals("j1", rows.get(0).getId());
        assertEquals("Barista", rows.get(0).getTitle());
        assertEquals("Cook", rows.get(1).getTitle());
    }

    @Test
    public void theNextPageOfTheBusinessJobsIsAskedForByItsNumber() throws Exception {
        // The first page is not the last one and names page 2 as the next.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":false,\"nextPage\":2,\"jobs\":["
                + "{\"id\":\"j1\",\"title\":\"Barista\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":0,\"jobs\":["
                + "{\"id\":\"j2\",\"title\":\"Cook\"}]}}"));
        BpPagedDataSource source = new BpPagedDataSource("bp-3");
        source.stateLiveData().observeForever(seen::add);
        for (int i = 0; i < 500 && !done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Cleared so that done() waits for the second page's own result, not the first page's.
        seen.clear();
        source.loadNextPage();
        for (int i = 0; i < 500 && !done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Both pages use limit 20, and the second asks for the page number the first answer gave.
        assertEquals("/api/v1/places/jobs/bp/bp-3/carousel?limit=20&page=1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("/api/v1/places/jobs/bp/bp-3/carousel?limit=20&page=2", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        List<JobApplicantsFilter> rows =
                ((Resource.Success<PageData<JobApplicantsFilter>>) seen.get(seen.size() - 1)).getElement().getItems();
        // Two rows after the second page, j1 then j2, so the items hold both pages in order.
        assertEquals(2, rows.size());
        assertEquals("Cook", rows.get(1).getTitle());
    }

    @Test
    public void aReportedJobIsPostedWithItsReason() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        // The reason is passed inside a ReportJob.
        new PlaceJobReportSingle("place-7", new ReportJob(HonorStatus.DID_NOT_HONOR_JOB)).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v1/places/jobs/report/place-7", request.getPath());
        String body = request.getBody().readUtf8();
        // Only the start of the body is checked; the reason's value is not.
        assertTrue(body, body.startsWith("{\"reason\":"));
    }

    @Test
    public void aPageOfAPlacesJobsIsReadWithItsBranch() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":false,\"nextPage\":3,"
                + "\"jobs\":[{\"id\":\"j1\",\"title\":\"Cook\"}],\"branch\":{\"id\":\"br-1\"}}}"));
        // The params give limit 10 and page 2, and they show up in the query string in that order.
        JobsAtPlaceDTO page = new PlaceDetailsSingle("place-2", new PlaceJobsQueryParams("place-2", 10, 2)).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/places/jobs/place/place-2?limit=10&page=2", request.getPath());
        // nextPage comes straight from the answer.
        assertEquals(3, page.getNextPage());
        assertEquals("Cook", page.getJobsDTOS().get(0).getTitle());
        assertEquals("br-1", page.getBranch().getId());
    }

    @Test
    public void aJobAtABranchIsRead() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"j4\",\"title\":\"Waiter\",\"jobType\":\"PART_TIME\"}}"));
        // Both the branch id and the job id appear in the path.
        JobDetailsDTO job = new JobDetailSingle("br-5", "j4").blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/places/jobs/branch/br-5/job/j4", request.getPath());
        assertEquals("Waiter", job.getTitle());
        // jobType is read as a plain string.
        assertEquals("PART_TIME", job.getJobType());
    }
}
