/*
 * Tests that BusinessProfileRequestSource turns one page of a business profile's polls into
 * AnalyticsPollsVm rows. The source is built from a profile, a filter and a user, and it emits
 * states through stateLiveData. The test idles the main looper until a Success or Failure arrives.
 * It then checks the POST the server received and the rows in the last state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The polls analytics list: a page of the business profile's polls (for one user when the screen
 * names one) becomes rows.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileRequestSourceTest {

    private static MockWebServer server;

    /**
     * Every emitted state, in order, in a list that can be read while states are still being
     * added.
     */
    private final List<Resource<PageData<AnalyticsPollsVm>>> seen = new CopyOnWriteArrayList<>();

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
        // Drains the other test's requests from the shared server so that the take below finds
        // this test's request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Idles the main looper for up to 500 rounds, stopping once a final state has been seen.
     */
    private void waitForResult() throws Exception {
        for (int i = 0; i < 500 && !done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * True as soon as any Success or Failure has been seen. If the last state is not a Success,
     * the cast below fails the test.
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
    public void aUsersPollsBecomeRows() throws Exception {
        // Two questions: q1 has a status, a creator, 7 participants and one answer at 70 percent;
        // q2 has only an id and its text.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"questions\":["
                + "{\"id\":\"q1\",\"questionText\":\"Coffee or tea?\",\"status\":\"COMPLETED\","
                + "\"creator\":{\"id\":\"u2\",\"firstName\":\"ann\",\"lastName\":\"lee\"},\"participantsQty\":7,"
                + "\"answers\":[{\"answerText\":\"Coffee\",\"tag\":\"a\",\"percentage\":70}]},"
                + "{\"id\":\"q2\",\"questionText\":\"Open?\"}]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-9");
        Person user = new Person();
        user.setId("u5");
        // The user u5 is passed in and shows up in the query as userId.
        BusinessProfileRequestSource source = new BusinessProfileRequestSource(bp, new AnalyticsFilter(), user);
        source.stateLiveData().observeForever(seen::add);
        waitForResult();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The path carries the profile id bp-9 and starts at /v1/ without the base URL's /api/.
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/stats/bp/bp-9/polls?"));
        assertTrue(request.getPath(), request.getPath().contains("userId=u5"));
        List<AnalyticsPollsVm> rows =
                ((Resource.Success<PageData<AnalyticsPollsVm>>) seen.get(seen.size() - 1)).getElement().getItems();
        AnalyticsPollsVm first = rows.get(0);
        assertEquals("q1", first.getId());
        assertEquals("Coffee or tea?", first.getQuestion());
        assertEquals("COMPLETED", first.getStatus());
        // Only the count 7 is checked, not the full wording.
        assertTrue(first.getParticipants(), first.getParticipants().contains("7"));
        // q1 has an answer, so its answers are shown.
        assertTrue(first.isAnswersVisible());
        assertEquals("Coffee", first.getAnswers().get(0).getItem().getAnswer());
        // q1 is expected to show neither a date nor a camera.
        assertFalse(first.isDateVisible());
        assertFalse(first.isCameraVisible());
        // q2 has no answers, so none are shown.
        assertFalse(rows.get(1).isAnswersVisible());
    }
}
