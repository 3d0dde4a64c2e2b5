/*
 * Exercises QueueLinesViewModel against one MockWebServer whose dispatcher answers by path, so
 * requests may arrive in any order and each is stored under a key for later checks. fetchCounter
 * is the entry point: after it the server sees the counter session, the lines request and the
 * serving request, and the tests wait for the serving list before acting on participants. Streams
 * are recorded with observers that keep every value, and tests poll until a success appears. The
 * last test writes to a Firebase Realtime Database node to check how the view model treats serving
 * changes from this device and from another.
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
 * The queue screen of a location (QueueParticipantsActivity's view model): opening it on the
 * staff member's counter loads the location's lines of applicants and the serving list.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueLinesViewModelTest {

    /** One server for the class: the app's Retrofit keeps its base url. */
    private static MockWebServer server;
    /**
     * Keyed by counter, lines, serving and notify, a later request on the same path replacing the
     * earlier one; concurrent and static because the dispatcher fills it on server threads while
     * tests read it.
     */
    private static final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    /**
     * Read on the dispatcher thread after a test writes it, hence volatile; setUp restores 204 so
     * only the test that sets 500 sees a failed notification.
     */
    private static volatile int notifyCode = 204;
    /**
     * The first serving list openedOnCounter saw, kept so tests can pick participants from it.
     */
    private ServingItem loadedServing;

    /** A called applicant of the location, as the serving list sends it. */
    private static String applicant(String applicationId) {
        // Status called, priority REGULAR; the applicant id is built from the application id, so
        // a1 gives u-a1.
        return "{\"line\":{\"id\":\"l1\",\"partySizeSettings\":{\"min\":1}},"
                + "\"applicationId\":\"" + applicationId + "\",\"applicantId\":\"u-" + applicationId + "\","
                + "\"applicantType\":\"usr\",\"firstName\":\"ann\",\"lastName\":\"lee\",\"ticketNumber\":\"A7\","
                + "\"location\":{\"nickname\":\"Main st\",\"id\":\"br-1\"},\"status\":\"called\","
                + "\"partySize\":1,\"priority\":\"REGULAR\",\"addedBy\":{\"id\":\"x\"}}";
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Paths are matched by substring, so a query string after them does not change the
                // answer.
                if (path.contains("/countersession")) {
                    requests.put("counter", request);
                    // counter 4 is the value the first test reads back from getCounterLiveData.
                    return new MockResponse().setBody("{\"entity\":{\"bpId\":\"bp-1\",\"branchId\":\"br-1\","
                            + "\"userId\":\"u-1\",\"counter\":4,\"notApplicable\":false,\"dontAskMeAgain\":false}}");
                }
                if (path.contains("/applicants/carousel/all")) {
                    requests.put("lines", request);
                    // An empty carousel list, so the lines stream succeeds with zero rows.
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"carousels\":[]}}");
                }
                if (path.contains("/applicants/calling")) {
                    requests.put("serving", request);
                    // Two called applicants and totalCount 2, giving a serving count of 2.
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,"
                            + "\"totalCount\":2,\"applicants\":[" + applicant("a1") + "," + applicant("a2") + "]}}");
                }
                if (path.contains("/notify/calling")) {
                    requests.put("notify", request);
                    return new MockResponse().setResponseCode(notifyCode);
                }
                // Any other path gets 404, so an unexpected request gets a failing status.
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
        // Clears the keyed requests so one test cannot read another's.
        requests.clear();
        notifyCode = 204;
    }

    /** Opens the screen on the counter and waits for the serving list (two called applicants). */
    private QueueLinesViewModel openedOnCounter() throws Exception {
        QueueLinesViewModel viewModel = new QueueLinesViewModel("bp-1", "br-1", new LineApplicantsFilterDTO());
        // Recording starts before fetchCounter so the first serving value is not missed.
        List<Resource<ServingItem>> serving = record(viewModel.getServingLiveData());
        viewModel.fetchCounter("br-1");
        idleUntil(() -> success(serving) != null);
        loadedServing = success(serving);
        return viewModel;
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Idles the main looper in 10 ms steps, at most 500 times, until done holds; on timeout it
        // returns and the asserts fail instead.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Every value a stream takes: a success is followed by loading(false) when the call ends. */
    private static <T> List<T> record(androidx.lifecycle.LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        // The observer stays attached for the rest of the test, so the list keeps gathering values
        // as later actions run.
        liveData.observeForever(values::add);
        return values;
    }

    private static <T> T success(List<Resource<T>> values) {
        // Returns the element of the first success in arrival order, or null if none has come;
        // later successes are ignored.
        for (Resource<T> value : values) {
            if (value instanceof Resource.Success) {
                return ((Resource.Success<T>) value).getElement();
            }
        }
        return null;
    }

    @Test
    public void theCounterOpensTheLocationsLinesAndServingList() throws Exception {
        QueueLinesViewModel viewModel = new QueueLinesViewModel("bp-1", "br-1", new LineApplicantsFilterDTO());
        // All three streams are recorded before fetchCounter so their first values are caught.
        List<Resource<CounterDTO>> counter = record(viewModel.getCounterLiveData());
        List<Resource<List<QueueListVm>>> lines = record(viewModel.getLinesLiveData());
        List<Resource<ServingItem>> serving = record(viewModel.getServingLiveData());

        viewModel.fetchCounter("br-1");
        idleUntil(() -> success(serving) != null && success(lines) != null);

        assertEquals(Integer.valueOf(4), success(counter).getCounter());
        assertEquals("/v1/places/lines/bp/bp-1/branch/br-1/countersession", requests.get("counter").getPath());
        RecordedRequest linesRequest = requests.get("lines");
        // The lines request is a POST; the serving request carries the branch id in its JSON body
        // instead.
        assertEquals("POST", linesRequest.getMethod());
        assertTrue(linesRequest.getPath(), linesRequest.getPath().startsWith("/v1/places/lines/bp/bp-1/applicants/carousel/all?"));
        RecordedRequest servingRequest = requests.get("serving");
        assertTrue(servingRequest.getPath(), servingRequest.getPath().startsWith("/v1/places/lines/bp/bp-1/applicants/calling?"));
        String servingBody = servingRequest.getBody().readUtf8();
        assertTrue(servingBody, servingBody.contains("\"branchId\":\"br-1\""));
        // The serving list takes br-1 as its location and counts the two applicants, while the
        // empty carousel list gives no lines.
        assertEquals("br-1", success(serving).getLocationId());
        assertEquals(2, success(serving).getCount());
        assertEquals(0, success(lines).size());
    }

    @Test
    public void aParticipantLeavingServingDropsTheCountOfTheHeadingAndOfEveryRow() throws Exception {
        QueueLinesViewModel viewModel = openedOnCounter();
        List<Resource<ServingItem>> full = record(viewModel.getServingFullLiveData());
        ServingItem before = loadedServing;
        // The heading is the serving string with the count in brackets, 2 before the removal and 1
        // after.
        String prefix = ResourceUtils.getString(com.garvenex.android.R.string.serving);
        assertEquals(prefix + " (2)", before.getHeading());

        viewModel.removeFromServing(before.getParticipants().get(0));

        // Read straight after removeFromServing with no idling, so the full serving stream must
        // already hold the changed list.
        ServingItem after = success(full);
        assertEquals(prefix + " (1)", after.getHeading());
        assertEquals(1, after.getCount());
        assertEquals(1, after.getParticipants().size());
        assertEquals("a2", after.getParticipants().get(0).getId());
        // The remaining row, a2, also reports a total count of 1.
        assertEquals(1, after.getParticipants().get(0).getTotalCount());
    }

    @Test
    public void aFailedCallingNotificationDimsTheBell() throws Exception {
        // Set before opening so the dispatcher answers the calling notification with 500.
        notifyCode = 500;
        QueueLinesViewModel viewModel = openedOnCounter();
        QueueParticipant first = loadedServing.getParticipants().get(0);
        List<Resource<ServingItem>> notified = record(viewModel.getServingNotifyLiveData());

        // completeQueueItem on the first participant sends the calling notification for
        // application a1.
        viewModel.completeQueueItem(first);
        // Waits for the failure on the notify stream; the success recorded on the same stream
        // holds the row as updated.
        idleUntil(() -> notified.stream().anyMatch(r -> r instanceof Resource.Failure));

        assertEquals("/v1/places/lines/bp/bp-1/application/a1/notify/calling", requests.get("notify").getPath());
        ServingItem after = success(notified);
        // In that success the first row's getCountNotificationSent reads 5.
        assertEquals(5, after.getParticipants().get(0).getCountNotificationSent());
    }

    @Test
    public void anActionOnAParticipantWhoseLineIsNotLoadedChangesNoRow() throws Exception {
        QueueLinesViewModel viewModel = openedOnCounter();
        QueueParticipant first = loadedServing.getParticipants().get(0);
        // Parsed from the same JSON the server sends, but its line l1 is not among the loaded
        // lines, since the carousel list was empty.
        QueueApplicant applicant = new com.google.gson.Gson().fromJson(applicant("a1"), QueueApplicant.class);

        viewModel.updateLineAfterAction(applicant, first);

        // No row update is posted, so the queue item stream holds no value.
        assertNull(viewModel.getQueueItemLiveData().getValue());
    }

    /**
     * Builds the map written to the serving sync node: id serving, and under application the
     * writer's instance id, the timestamp and userId staff-1.
     */
    private static java.util.Map<String, Object> syncNode(String instanceId, long timestamp) {
        java.util.Map<String, Object> application = new java.util.HashMap<>();
        application.put("instanceId", instanceId);
        application.put("timestamp", timestamp);
        application.put("userId", "staff-1");
        java.util.Map<String, Object> node = new java.util.HashMap<>();
        node.put("id", "serving");
        node.put("application", application);
        return node;
    }

    @Test
    public void aServingChangeFromAnotherDeviceIsFlaggedButTheScreensOwnIsNot() throws Exception {
        // The user id matches syncNode's userId, so both writes come from this staff member and
        // only the instance id tells the devices apart.
        AppPreferences.INSTANCE.setUserId("staff-1");
        Session.INSTANCE.setFirebaseInstanceId("this-device");
        QueueLinesViewModel viewModel = openedOnCounter();
        List<Resource<Boolean>> changed = record(viewModel.getServingChangedLiveData());
        com.google.firebase.database.DatabaseReference node =
                com.google.firebase.database.FirebaseDatabase.getInstance().getReference("queues/br-1/serving");
        // Both writes carry timestamps a minute after now; the second is one millisecond later
        // than the first.
        long later = System.currentTimeMillis() + 60_000L;

        node.setValue(syncNode("this-device", later));
        // A fixed 50 rounds, about half a second, because the check is that nothing arrives and
        // there is no event to wait for.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, changed.size());

        // The same user on another instance id must be reported as a change, a success carrying
        // true.
        node.setValue(syncNode("other-device", later + 1));
        idleUntil(() -> !changed.isEmpty());
        assertEquals(Boolean.TRUE, success(changed));
        // Removes the node so later tests start without it.
        node.removeValue();
    }
}
