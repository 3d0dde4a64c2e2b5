/*
 * Drives ApplicantQueueViewModel against one MockWebServer started for the whole class, whose URL
 * each case installs as the app's base URL. Building the view model starts its fetches, so each
 * case observes a LiveData and pumps the main looper until a final state arrives, then checks the
 * recorded request and the published values. The first case serves one queued profile. The second
 * swaps in a path-based dispatcher to serve an applicants page, and afterwards it must drain its
 * requests and restore the queue dispatcher so the shared server stays predictable for later
 * cases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A job applicant's details (BPJobApplicantDetailsActivity's ApplicantQueueViewModel): the
 * applicant the screen opens on is fetched as the user of the application and shown section by
 * section.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicantQueueViewModelTest {

    /**
     * Shared by both cases, so requests or a dispatcher left behind by one case affect the next.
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
        // The base URL includes "/api/", so the requested paths begin with it, as the asserted
        // path shows.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Pumps the main looper until the condition holds, giving the network thread 10 ms per round.
     * After 500 rounds (about 5 s) it returns without failing, and the assertions that follow
     * report the problem.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theApplicantOpenedIsFetchedAndShownBySection() throws Exception {
        // A single queued response holds the application's user, with two positions and one email
        // but no phone.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\","
                + "\"emails\":[{\"address\":\"ann@example.com\"}],\"positions\":[\"Cook\",\"Waiter\"],"
                + "\"hometown\":\"Leeds\"}}"));
        List<ApplicantItem> applicants = new ArrayList<>();
        // The screen opens on a list that holds only the opened applicant, app-1.
        applicants.add(new JobApplicantViewModel("app-1", "Ann Lee", "0", "u1", "Main st", "j1", "Cook", "0",
                "1 May", false, false, "", "", 0, ApplicantStatus.PENDING));
        QueryParams paging = new QueryParams();
        // Paging is marked as exhausted, so no further page may be requested; with one loaded
        // applicant there is then neither a next nor a previous one.
        paging.setNoMoreData(true);
        List<Resource<ApplicantProfile>> states = new ArrayList<>();

        ApplicantQueueViewModel viewModel = new ApplicantQueueViewModel("bp-1", "app-1", applicants, paging, new ApplicantsFilterDto());
        // observeForever starts delivery, and states records every Resource that is published,
        // loading ones included.
        viewModel.getProfileState().observeForever(states::add);
        idleUntil(() -> states.stream().anyMatch(s -> s instanceof Resource.Success || s instanceof Resource.Failure));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The profile is fetched by the application id app-1, not by the user id u1.
        assertEquals("/api/v1/places/jobs/application/app-1/user", request.getPath());
        ApplicantProfile profile = null;
        // Keeps the last Success seen. If only a Failure arrived, profile stays null and the next
        // assertion fails with the list of states as its message.
        for (Resource<ApplicantProfile> state : states) {
            if (state instanceof Resource.Success) {
                profile = ((Resource.Success<ApplicantProfile>) state).getElement();
            }
        }
        assertEquals(states.toString(), "Ann", profile.firstName());
        assertEquals("ann@example.com", profile.emailOne());
        assertTrue(profile.hasEmailOne());
        assertFalse(profile.hasEmailTwo());
        // The positions are joined with ", ".
        assertEquals("Cook, Waiter", profile.positions());
        assertEquals("Leeds", profile.homeTown());
        assertFalse(profile.hasPhoneNumber());
        assertFalse(viewModel.getHasNext().getValue());
        assertFalse(viewModel.getHasPrevious().getValue());
    }

    @Test
    public void openedOnTheLastLoadedApplicantTheNextPageComesAfterIt() throws Exception {
        // Answers by path: an applicants request gets a page holding app-2, and everything else
        // gets 404, profile fetches included.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/applicants")) {
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,"
                            + "\"applicants\":[{\"appliedAt\":1700000000000,\"historyQty\":0,\"id\":\"app-2\","
                            + "\"job\":{\"currency\":{},\"id\":\"j1\",\"title\":\"Cook\"},\"branch\":{\"nickname\":\"Main st\"},"
                            + "\"user\":{\"firstName\":\"Bo\",\"lastName\":\"Ray\",\"id\":\"u2\"},\"status\":\"PENDING\"}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        try {
            List<ApplicantItem> applicants = new ArrayList<>();
            applicants.add(new JobApplicantViewModel("app-1", "Ann Lee", "0", "u1", "Main st", "j1", "Cook", "0",
                    "1 May", false, false, "", "", 0, ApplicantStatus.PENDING));
            List<Resource<List<ApplicantItem>>> states = new ArrayList<>();

            // Default QueryParams allow more data, so when the screen opens on the last loaded
            // applicant the view model asks for the next page.
            ApplicantQueueViewModel viewModel = new ApplicantQueueViewModel("bp-1", "app-1", applicants, new QueryParams(), new ApplicantsFilterDto());
            viewModel.getApplicantsState().observeForever(states::add);
            // loading(false) marks the end of the page load.
            idleUntil(() -> states.contains(Resource.loading(false)));

            // The page's applicant is appended to the same list that was passed in, so its size
            // goes from 1 to 2.
            assertEquals(2, applicants.size());
            // app-2 now follows app-1, so there is a next applicant but still no previous one.
            assertTrue(viewModel.getHasNext().getValue());
            assertFalse(viewModel.getHasPrevious().getValue());
        } finally {
            // The page, the opened profile and the next profile: taken so later cases see only theirs.
            for (int i = 0; i < 3; i++) {
                // Each take waits up to 10 s, so a request that never came slows the cleanup but
                // does not fail it.
                server.takeRequest(10, TimeUnit.SECONDS);
            }
            // Restores the default FIFO queue so that enqueue works again in the other case.
            server.setDispatcher(new QueueDispatcher());
        }
    }
}
