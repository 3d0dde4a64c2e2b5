/*
 * Runs PollParticipantsFlowPresenter against a local MockWebServer whose URL becomes the app's
 * base URL, and collects every Resource the presenter's live data emits. Each test queues canned
 * responses, builds a presenter for business profile bp-4, pumps the main looper until enough
 * Success or Failure results have arrived, then checks the recorded requests and the last emitted
 * value. The server is shared by the whole class, so setUp first drains requests an earlier test
 * left behind.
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
 * The poll participants analytics list: pages of the business profile's participants become rows,
 * and the search text goes to the server as the list's filter.
 */
@RunWith(RobolectricTestRunner.class)
public class PollParticipantsFlowPresenterTest {

    /**
     * Started once for the class and shared by both tests, so requests and queued responses can
     * carry over between them.
     */
    private static MockWebServer server;

    /**
     * Holds every state the presenter emits, in order, including non-final ones. The copy-on-write
     * list can be iterated by countResults while new values are added.
     */
    private final List<Resource<PageData<AnalyticsPollParticipantsVM>>> seen = new CopyOnWriteArrayList<>();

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
        // takeRequest returns null after 10 ms with nothing queued, which ends the loop. Without
        // the drain, the first takeRequest in a test could return the other test's request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    private PollParticipantsFlowPresenter presenter() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-4");
        // The business profile id bp-4 is what the first request path is checked for.
        return new PollParticipantsFlowPresenter(bp, new AnalyticsFilter());
    }

    /**
     * Pumps the looper and sleeps up to 500 times, about five seconds. It returns quietly on
     * timeout and leaves the failure to the assertions that follow.
     */
    private void waitForResult(int results) throws Exception {
        for (int i = 0; i < 500 && countResults() < results; i++) {
            // Runs the tasks posted to the main looper, which is where the live data delivers its
            // values to the observer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Counts only final states, so [Loading, Success, Loading, Failure] counts 2. Loading values
     * are skipped.
     */
    private int countResults() {
        int n = 0;
        for (Resource<?> r : seen) {
            if (r instanceof Resource.Success || r instanceof Resource.Failure) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void participantsBecomeRowsAndTheSearchTextFiltersOnTheServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"participants\":["
                + "{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"opinionPolls\":\"3\","
                + "\"quizCorrectAnswers\":\"2\",\"isMyReferral\":true}]}}"));
        PollParticipantsFlowPresenter presenter = presenter();
        presenter.stateLiveData().observeForever(seen::add);
        waitForResult(1);

        // Waits up to ten seconds for the request the presenter sent when it was built.
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", first.getMethod());
        assertTrue(first.getPath(), first.getPath().startsWith("/v1/places/stats/bp/bp-4/pollparticipants?"));
        assertTrue(first.getPath(), first.getPath().contains("page=1"));
        // No query has been typed yet, so the request carries no filter parameter.
        assertTrue(first.getPath(), !first.getPath().contains("filter="));
        PageData<AnalyticsPollParticipantsVM> page =
                ((Resource.Success<PageData<AnalyticsPollParticipantsVM>>) seen.get(seen.size() - 1)).getElement();
        AnalyticsPollParticipantsVM row = page.getItems().get(0);
        assertEquals("u1", row.getId());
        assertEquals("u1", row.getUser().getId());
        // Subtitle and info are checked only for containing the counts 3 and 2 from the response,
        // not for their full text.
        assertTrue(row.getSubtitle(), row.getSubtitle().contains("3"));
        assertTrue(row.getInfo(), row.getInfo().contains("2"));
        assertTrue(row.isReferred());

        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"participants\":[]}}"));
        presenter.onQueryChanged("ann");
        // Waits for 2 because seen still holds the first page's Success, and the new query must
        // add a second final result.
        waitForResult(2);

        RecordedRequest second = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(second.getPath(), second.getPath().contains("filter=ann"));
        // A new query restarts paging at page 1 and sends the text as the filter.
        assertTrue(second.getPath(), second.getPath().contains("page=1"));
    }

    @Test
    public void aFailedPageIsReported() throws Exception {
        // A 500 with no body must end as a Failure, not leave the list loading.
        server.enqueue(new MockResponse().setResponseCode(500));
        PollParticipantsFlowPresenter presenter = presenter();
        presenter.stateLiveData().observeForever(seen::add);
        waitForResult(1);

        assertTrue(seen.get(seen.size() - 1) instanceof Resource.Failure);
    }
}
