/*
 * Tests PollQuestionsPresenter against a class-wide MockWebServer through a RecordingView that
 * writes each view callback down as a string event. Each test points the base URL at the server,
 * drains leftover requests, queues responses in the order the presenter will ask for them, and
 * pumps the main looper until the awaited event shows up. The tests cover turning a first page
 * into typed rows and opening participants on a long press, a refused first page, and a failed
 * next page that is asked for again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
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
 * A place's poll question list (PollQuestionsActivity's presenter): the place's questions come from
 * the server as rows, a completed question as a complete row and a pending one as an incomplete
 * row with its status; a long press opens the question's participants.
 */
@RunWith(RobolectricTestRunner.class)
public class PollQuestionsPresenterTest {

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

    /**
     * Keeps callbacks in call order as short strings. loaded keeps the rows of the first page
     * only.
     */
    static final class RecordingView implements PollQuestionsView {
        final List<Poll> loaded = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        @Override public void onQuestionsLoaded(List<Poll> pollQuestions) { loaded.addAll(pollQuestions); events.add("loaded"); }
        /**
         * Rows from further pages are not kept, only the fact that they arrived.
         */
        @Override public void onMoreQuestionsLoaded(List<Poll> pollQuestions) { events.add("more"); }
        @Override public void onPollUpdated(Poll updatedPoll) { events.add("updated"); }
        @Override public void onEmpty() { events.add("empty"); }
        @Override public void onError(String error) { events.add("error " + error); }
        @Override public void hideLoadMore() { events.add("hideLoadMore"); }
        @Override public void onLoadingStarted() { events.add("loading"); }
        @Override public void onLoadingFinished() { events.add("loaded-finished"); }
        @Override public void openParticipants(String pollQuestionId) { events.add("participants " + pollQuestionId); }
        @Override public void onImageSelected(Uri croppedImage) { }
    }

    @Test
    public void thePlacesQuestionsBecomeRowsAndALongPressOpensTheParticipants() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drains requests left by another test so that takeRequest below sees only this test's
        // request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
        // Two rows: q1 with status pen and a creator, and q2 with status com and no creator.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"entity\":{\"questions\":["
                + "{\"id\":\"q1\",\"questionText\":\"Best coffee?\",\"status\":\"pen\",\"creator\":{\"firstName\":\"Ann\",\"lastName\":\"Lee\"}},"
                + "{\"id\":\"q2\",\"questionText\":\"Best tea?\",\"status\":\"com\"}]}}"));
        RecordingView view = new RecordingView();
        PollQuestionsPresenter presenter = new PollQuestionsPresenter(view);
        presenter.setPlaceId("place-7");
        presenter.setPlaceName("Cafe");

        presenter.loadPolls();
        // Pumps up to 500 times, 20 ms apart, until the first page has reached the view.
        for (int i = 0; i < 500 && !view.events.contains("loaded"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The first page asks for limit 15 and page 1 under the /api/ base path.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/poll/questions?limit=15&page=1"));
        // The place id goes in a "place" header, not in the path.
        assertEquals("place-7", request.getHeader("place"));
        assertEquals(2, view.loaded.size());
        Poll pending = view.loaded.get(0);
        // The pen row becomes type 124 with the status text Pending. The com row below becomes
        // 125.
        assertEquals(124, pending.getType());
        assertEquals("Pending", pending.getStatusText());
        assertTrue(pending.getCreatedByText(), pending.getCreatedByText().contains("Ann"));
        assertEquals(125, view.loaded.get(1).getType());
        // Two questions are fewer than a page: no more pages are asked for.
        assertTrue(view.events.contains("hideLoadMore"));

        // Long press is handled at once, so the event is checked without pumping the looper.
        presenter.onPollLongClicked(view.loaded.get(1));
        assertTrue(view.events.contains("participants q2"));
    }

    @Test
    public void aRefusedListShowsAnErrorAndNoRows() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
        // A 500 with an error body means the first page fails.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":\"500\",\"message\":\"Server error\"}"));
        RecordingView view = new RecordingView();
        PollQuestionsPresenter presenter = new PollQuestionsPresenter(view);
        presenter.setPlaceId("place-8");

        presenter.loadPolls();
        // Waits for loaded-finished, with at most 100 rounds.
        for (int i = 0; i < 100 && !view.events.contains("loaded-finished"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The error must be the last event, after loading has finished.
        assertTrue(view.events.toString(), view.events.get(view.events.size() - 1).startsWith("error"));
        assertTrue(view.loaded.isEmpty());
        // A failed load is not reported as an empty list.
        assertTrue(!view.events.contains("empty"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
        StringBuilder questions = new StringBuilder();
        // Builds exactly PAGE_SIZE questions, a full page, so the presenter expects more pages and
        // loadMore asks for page 2.
        for (int i = 0; i < PollQuestionsPresenter.PAGE_SIZE; i++) {
            questions.append(i == 0 ? "" : ",").append("{\"id\":\"q").append(i).append("\",\"status\":\"pen\"}");
        }
        // Responses are served in queue order: the full first page, a 500 for page 2, then an
        // empty page for the retry.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"entity\":{\"questions\":[" + questions + "]}}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":\"500\",\"message\":\"Server error\"}"));
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"entity\":{\"questions\":[]}}"));
        RecordingView view = new RecordingView();
        PollQuestionsPresenter presenter = new PollQuestionsPresenter(view);
        presenter.setPlaceId("place-9");

        presenter.loadPolls();
        for (int i = 0; i < 500 && !view.events.contains("loaded"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        presenter.loadMore();
        // Waits until the failed page 2 has shown its error as the latest event.
        for (int i = 0; i < 500 && !view.events.get(view.events.size() - 1).startsWith("error"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Not awaited, because takeRequest below waits up to ten seconds for this request.
        presenter.loadMore();

        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().contains("page=1"));
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().contains("page=2"));
        String retry = server.takeRequest(10, TimeUnit.SECONDS).getPath();
        // After the failure the retry asks for page 2 again, so a failed page does not move the
        // page count on.
        assertTrue(retry, retry.contains("page=2"));
    }
}
