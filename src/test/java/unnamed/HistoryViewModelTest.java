/*
 * Runs HistoryViewModel against a local MockWebServer whose URL becomes the app's base URL, so
 * every request the view model makes lands on it. Each test queues one JSON history page, creates
 * the view model and polls its history LiveData until a Success arrives. The first test checks the
 * request path, how entries map to rows, and that paging stops once the server reports noMoreData.
 * The second checks that an observer added after the load still receives the value already held.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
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
 * A job applicant's application history (BPJobApplicationHistoryActivity's list): the server's
 * page of notes, views and status changes becomes rows, and once the server says it was the last
 * page, scrolling to the end asks for nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryViewModelTest {

    /**
     * Started once for the whole class and shared by both tests, each of which queues a single
     * response.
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
    public void setUp() throws Exception {
        // Installed before each test, ahead of the view model's first request.
        AndroidKeyStoreStandIn.install();
        // The server's /api/ URL becomes the base URL, so the paths asserted below begin with
        // /api/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Builds one history entry as JSON. A null notes writes a JSON null rather than a quoted
     * string, so entry("h-2", "VIEW", null) yields "notes":null. All entries share the same user,
     * job, application and location, which the row assertions read back.
     */
    private static String entry(String id, String type, String notes) {
        return "{\"id\":\"" + id + "\",\"historyType\":\"" + type + "\",\"createdAt\":1700000000000,"
                + "\"notes\":" + (notes == null ? "null" : "\"" + notes + "\"") + ","
                + "\"user\":{\"id\":\"user-1\",\"firstName\":\"Rui\",\"lastName\":\"Sousa\"},"
                + "\"job\":{\"id\":\"job-9\",\"title\":\"Barista\"},"
                + "\"application\":{\"id\":\"app-1\",\"status\":\"PENDING\"},"
                + "\"location\":{\"nickname\":\"Harbour kiosk\"}}";
    }

    /**
     * Observes the LiveData forever and keeps every state, so a Loading state emitted first does
     * not hide a later Success. It makes up to 500 rounds of idling the main looper and sleeping
     * 10 ms, about five seconds, and returns the first Success's list, or null if none arrives.
     */
    private static List<NoteItem> firstPage(HistoryViewModel viewModel) throws InterruptedException {
        List<Resource<List<NoteItem>>> states = new ArrayList<>();
        viewModel.getHistoryLiveData().observeForever(states::add);
        for (int i = 0; i < 500; i++) {
            // Under Robolectric, work posted to the main thread, LiveData updates included, runs
            // only when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            for (Resource<List<NoteItem>> state : states) {
                if (state instanceof Resource.Success) {
                    return ((Resource.Success<List<NoteItem>>) state).element;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void theApplicantsHistoryIsListedAndTheLastPageStopsThePaging() throws Exception {
        // One page with a NOTES entry and a VIEW entry, flagged noMoreData, so no second page
        // should be fetched.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"history\":["
                + entry("h-1", "NOTES", "Good interview") + "," + entry("h-2", "VIEW", null)
                + "],\"nextPage\":2,\"noMoreData\":true}}"));

        HistoryViewModel viewModel = new HistoryViewModel("user-5", "bp-1");
        List<NoteItem> rows = firstPage(viewModel);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The business id comes before the applicant id in the path, the reverse of the
        // constructor order (user-5, bp-1). The first page is requested as page=1.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/jobs/bp/bp-1/applicant/user-5/history?"));
        assertTrue(request.getPath().contains("page=1"));
        assertEquals(2, rows.size());
        assertEquals("Good interview", rows.get(0).getNoteContent());
        // The actor title joins the user's first and last name with a single space.
        assertEquals("Rui Sousa", rows.get(0).getActionByTitle());
        // The job and status text joins the job title and the application status with " - ".
        assertEquals("Barista - PENDING", rows.get(0).getJobAndStatus());
        assertEquals(NoteType.VIEW, rows.get(1).getHistoryType());
        assertEquals(Boolean.TRUE, viewModel.getNoMoreDataLiveData().getValue());

        // noMoreData is already true, so asking for the next page must send nothing. The 200 ms
        // wait returns null only if no request arrived.
        viewModel.fetchPagedHistory();
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aScreenThatObservesAfterTheLoadStillGetsTheHistory() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"history\":["
                + entry("h-1", "NOTES", "Good interview") + "],\"nextPage\":2,\"noMoreData\":true}}"));
        HistoryViewModel viewModel = new HistoryViewModel("user-5", "bp-1");
        firstPage(viewModel);
        server.takeRequest(10, TimeUnit.SECONDS);

        // As after a rotation: the new screen only gets the value the view model holds.
        List<Resource<List<NoteItem>>> states = new ArrayList<>();
        // The late observer gets exactly one emission, the Success already held, with no Loading
        // state before it.
        viewModel.getHistoryLiveData().observeForever(states::add);

        assertEquals(1, states.size());
        assertTrue(states.get(0) instanceof Resource.Success);
        assertEquals(1, ((Resource.Success<List<NoteItem>>) states.get(0)).element.size());
    }
}
