/*
 * Runs JobApplicantsViewModel against a MockWebServer whose dispatcher answers by path and request
 * body. Carousel calls return one job, and every other call returns one applicant. That applicant
 * is app-7 only when the body filters jobs to job-9, and app-1 otherwise, so the id shows which
 * filter the request carried. firstSuccess idles the main looper until a Success shows up among
 * the states an observer has collected. The recorded requests then show how the constructor's
 * business and location ids reach the URL and the body.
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
 * The job applicants list (BPJobApplicantsActivity): the view model loads the jobs carousel and
 * the first page of applicants under the filter as soon as it is made; a screen opened for one
 * location asks only for that location's applicants.
 */
@RunWith(RobolectricTestRunner.class)
public class JobApplicantsViewModelTest {

    /**
     * One server serves both tests: it starts once before the class and shuts down after it.
     */
    private static MockWebServer server;
    /**
     * The dispatcher adds to this list on the server's thread while the test reads it, and
     * CopyOnWriteArrayList lets that happen without locking.
     */
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request is recorded before its body is read, and the body is read from a
                // clone below, so the test can still read the recorded body later.
                requests.add(request);
                if (request.getPath().contains("/carousel")) {
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,"
                            + "\"jobs\":[{\"id\":\"job-9\",\"title\":\"Barista\"}]}}");
                }
                // Under the Barista job alone the list holds Ana's application app-7.
                String applicant = request.getBody().clone().readUtf8().contains("\"jobIds\":{\"addAll\":false,\"toAdd\":[\"job-9\"]")
                        ? "app-7" : "app-1";
                // With noMoreData true there is one page, and qtyTotalJobs 3 is what getTotalJobs
                // reports.
                return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,"
                        + "\"qtyTotalBranches\":1,\"qtyTotalJobs\":3,\"applicants\":[{\"appliedAt\":1700000000000,"
                        + "\"historyQty\":0,\"id\":\"" + applicant + "\",\"job\":{\"currency\":{},\"id\":\"job-9\",\"title\":\"Barista\"},"
                        + "\"branch\":{\"nickname\":\"Harbour kiosk\"},"
                        + "\"user\":{\"firstName\":\"Ana\",\"lastName\":\"Lima\",\"id\":\"user-5\"},\"status\":\"PENDING\"}]}}");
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
        // The view model's calls reach this server through the stored base URL.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The list is static, so requests left over from the other test are dropped here.
        requests.clear();
    }

    /** The first success among the states seen (the list's loading state follows it). */
    @SuppressWarnings("unchecked")
    private static <T> T firstSuccess(List<Object> seen) throws Exception {
        // Up to 500 rounds of 10 ms, so about 5 seconds; each round idles the main looper so that
        // LiveData values posted from other threads are delivered.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object value : seen) {
                // A Loading or Failure state is skipped; only a Success ends the wait.
                if (value instanceof Resource.Success) {
                    return (T) value;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no result: " + seen);
    }

    @Test
    public void aScreenForOneLocationLoadsThatLocationsApplicantsAndTheJobsCarousel() throws Exception {
        List<Object> applicantStates = new CopyOnWriteArrayList<>();
        List<Object> carouselStates = new CopyOnWriteArrayList<>();
        // The constructor starts loading, so both observers are attached right after it.
        JobApplicantsViewModel viewModel = new JobApplicantsViewModel("bp-2", "branch-4", new ApplicantsFilterDto());
        viewModel.getApplicantsResult().observeForever(applicantStates::add);
        viewModel.getCarouselResult().observeForever(carouselStates::add);

        Resource.Success<List<ApplicantItem>> applicants = firstSuccess(applicantStates);
        assertEquals(1, applicants.getElement().size());
        assertEquals("app-1", applicants.getElement().get(0).getId());
        // The 3 comes from qtyTotalJobs in the applicants reply.
        assertEquals(Integer.valueOf(3), viewModel.getTotalJobs().getValue());
        Resource.Success<List<JobApplicantsFilter>> carousel = firstSuccess(carouselStates);
        // The carousel's last item is job-9; items before it are not checked here.
        assertEquals("job-9", carousel.getElement().get(carousel.getElement().size() - 1).getId());

        // The last applicants request is kept; it is null if none was made, and the asserts below
        // then fail.
        RecordedRequest list = null;
        for (RecordedRequest request : requests) {
            if (request.getPath().contains("/applicants")) {
                list = request;
            }
        }
        assertEquals("POST", list.getMethod());
        assertTrue(list.getPath(), list.getPath().contains("v1/places/jobs/bp/bp-2/applicants?"));
        String body = list.getBody().readUtf8();
        // The branch id given to the constructor turns into the branchIds filter of the body.
        assertTrue(body, body.contains("\"branchIds\":{\"addAll\":false,\"toAdd\":[\"branch-4\"]"));
    }

    @Test
    public void aJobPickedWhileTheFirstPageLoadsShowsThatJobsApplicants() throws Exception {
        List<Object> applicantStates = new CopyOnWriteArrayList<>();
        // With a null location, the request has no branch to limit it.
        JobApplicantsViewModel viewModel = new JobApplicantsViewModel("bp-2", null, new ApplicantsFilterDto());
        viewModel.getApplicantsResult().observeForever(applicantStates::add);

        // The job is picked before the looper runs, so the first page may still be loading.
        viewModel.selectCarouselItem(new JobApplicantsFilter("job-9", "Barista", 3));

        Resource.Success<List<ApplicantItem>> applicants = firstSuccess(applicantStates);
        assertEquals(1, applicants.getElement().size());
        // app-7 comes back only when the body filters by job-9, so the first Success reflects the
        // picked job.
        assertEquals("app-7", applicants.getElement().get(0).getId());
    }
}
