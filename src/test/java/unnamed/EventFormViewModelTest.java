/*
 * Drives EventFormViewModel against a MockWebServer whose dispatcher records every request and
 * answers by method, path and body, so the tests can check both what the view model emits and what
 * it sent. Each test observes LiveData through record, then polls with await while idling the
 * Robolectric main looper so posted values get delivered. The tests cover saving a loaded event
 * with PUT, creating a copy with POST, and a PUT the server refuses with 409.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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
 * The event form's model: the categories load first, then the event; an edited event is saved
 * back (PUT), a new one made from another event is created (multipart POST).
 */
@RunWith(RobolectricTestRunner.class)
public class EventFormViewModelTest {

    /**
     * The one event that every event GET and POST answer carries; the tests also make the DTOs
     * they save by editing this text and parsing it with Gson.
     */
    private static final String EVENT = "{\"id\":\"e1\",\"title\":\"Jazz night\",\"description\":\"Live jazz\","
            + "\"place\":{\"id\":\"pl1\",\"name\":\"Blue Bar\"},\"validFrom\":\"20250105\",\"validTo\":\"20250106\","
            + "\"startTime\":\"20:00:00\",\"endTime\":\"23:00:00\",\"privacyType\":\"PUBLIC\","
            + "\"frequencyType\":\"ONCE\",\"categories\":[],\"ticketType\":\"FREE\",\"confirmAttendOnGarvenex\":false}";

    private static MockWebServer server;
    /**
     * A thread-safe list, because the dispatcher adds to it on the server's threads while the test
     * thread reads it; setUp empties it before each test.
     */
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                // Matched by prefix, so any lang query value gets the single Music category.
                if (path.startsWith("/api/v2/places/categories/event")) {
                    return new MockResponse().setBody("{\"entity\":[{\"id\":\"c1\",\"name\":\"Music\"}]}");
                }
                // Reads a clone of the body, which leaves the recorded body unread for the later
                // getBody checks; only an edit naming "Closed bar" gets the 409 error.
                if (request.getMethod().equals("PUT") && request.getBody().clone().readUtf8().contains("Closed bar")) {
                    return new MockResponse().setResponseCode(409)
                            .setBody("{\"code\":409,\"message\":\"The place is closed\"}");
                }
                // && binds tighter than ||, so the e1 path returns the event for any method, while
                // the collection path does so only for POST.
                if (path.equals("/api/v1/places/events/e1") || path.equals("/api/v1/places/events")
                        && request.getMethod().equals("POST")) {
                    return new MockResponse().setBody("{\"entity\":" + EVENT + "}");
                }
                return new MockResponse().setResponseCode(200);
            }
        });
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
        requests.clear();
    }

    /**
     * observeForever delivers the current value at once if one is set, then every later one; the
     * observer is never removed, so the list keeps growing for the rest of the test.
     */
    private static <T> List<T> record(LiveData<T> data) {
        List<T> seen = new CopyOnWriteArrayList<>();
        data.observeForever(seen::add);
        return seen;
    }

    /**
     * Runs up to 500 rounds: it idles the main looper so pending posts reach the observers, scans
     * the values in emission order for the first instance of type, then sleeps 10 ms. The raw
     * Class lets Resource.Success.class match any Success, and the method fails with the values
     * seen after about five seconds of sleeping.
     */
    private static <T> T await(List<T> seen, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (T value : seen) {
                if (type.isInstance(value)) {
                    return value;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + seen);
    }

    /**
     * Returns the earliest recorded request with this method whose path starts with the prefix, so
     * /api/v1/places/events also matches paths below it.
     */
    private RecordedRequest request(String method, String path) {
        for (RecordedRequest request : requests) {
            if (request.getMethod().equals(method) && request.getPath().startsWith(path)) {
                return request;
            }
        }
        throw new AssertionError("no " + method + " " + path + " in " + requests);
    }

    @Test
    public void anEditedEventIsLoadedAfterTheCategoriesAndSavedBack() throws Exception {
        EventFormViewModel viewModel = new EventFormViewModel("e1", false);
        List<Resource<EventVM>> events = record(viewModel.getEventData());
        List<Resource<List<CategoryDTO>>> categories = record(viewModel.getCategoriesData());

        Resource.Success<EventVM> loaded = (Resource.Success<EventVM>) await(events, Resource.Success.class);
        assertEquals("e1", loaded.getElement().getId());
        assertEquals("Jazz night", loaded.getElement().getTitle());
        Resource.Success<List<CategoryDTO>> loadedCategories =
                (Resource.Success<List<CategoryDTO>>) await(categories, Resource.Success.class);
        assertEquals(1, loadedCategories.getElement().size());
        // The categories request must carry a lower sequence number than the event request.
        assertTrue(request("GET", "/api/v2/places/categories/event?lang=").getSequenceNumber()
                < request("GET", "/api/v1/places/events/e1").getSequenceNumber());

        EventDTO edited = new Gson().fromJson(EVENT.replace("Jazz night", "Jazz night II"), EventDTO.class);
        // Observed before saveEvent so its emission is not missed; the test expects the place id
        // pl1 from EVENT.
        List<String> savedPlaceIds = record(viewModel.getEventIdData());
        viewModel.saveEvent(edited);

        assertEquals("pl1", await(savedPlaceIds, String.class));
        // readUtf8 consumes the recorded body, so each body can be read only once in a test.
        assertTrue(request("PUT", "/api/v1/places/events").getBody().readUtf8().contains("\"Jazz night II\""));
    }

    @Test
    public void aNewEventMadeFromAnotherStartsTodayAndIsCreated() throws Exception {
        // With true, the loaded event is expected to have no id and to start today at midnight.
        EventFormViewModel viewModel = new EventFormViewModel("e1", true);
        List<Resource<EventVM>> events = record(viewModel.getEventData());
        List<Boolean> editable = record(viewModel.getEditableData());

        Resource.Success<EventVM> loaded = (Resource.Success<EventVM>) await(events, Resource.Success.class);
        assertNull(loaded.getElement().getId());
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        // The copy runs today from midnight.
        assertEquals(LocalDate.now().atStartOfDay().format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm")),
                loaded.getElement().getHappeningOrDateLabel());
        assertEquals(Boolean.TRUE, await(editable, Boolean.class));

        // Removing the id field and setting both dates to today gives the DTO that saveEvent is
        // expected to POST.
        EventDTO copy = new Gson().fromJson(EVENT.replace("\"id\":\"e1\",", "")
                .replace("20250105", today).replace("20250106", today), EventDTO.class);
        List<Boolean> saved = record(viewModel.getSavedData());
        viewModel.saveEvent(copy);

        assertEquals(Boolean.TRUE, await(saved, Boolean.class));
        assertTrue(request("POST", "/api/v1/places/events").getBody().readUtf8().contains("\"Jazz night\""));
    }

    @Test
    public void aRefusedEditShowsTheErrorAndStopsTheProgress() throws Exception {
        EventFormViewModel viewModel = new EventFormViewModel("e1", false);
        await(record(viewModel.getEventData()), Resource.Success.class);

        // Renaming the place to "Closed bar" makes the dispatcher answer the PUT with 409.
        EventDTO edited = new Gson().fromJson(EVENT.replace("Blue Bar", "Closed bar"), EventDTO.class);
        List<Boolean> finished = record(viewModel.getFinishedData());
        List<String> savedPlaceIds = record(viewModel.getEventIdData());
        List<String> errors = record(viewModel.getErrorMessageData());
        // A value already held by errorMessageData is delivered on observing, so counting now lets
        // the check below count only the new error.
        int errorsBefore = errors.size();
        viewModel.saveEvent(edited);

        assertEquals(Boolean.TRUE, await(finished, Boolean.class));
        // Delivers any values posted after finished before the lists are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(request("PUT", "/api/v1/places/events").getBody().readUtf8().contains("\"Closed bar\""));
        // The form stays open, and the user is told why the edit was not saved.
        assertTrue(savedPlaceIds.isEmpty());
        assertEquals(errorsBefore + 1, errors.size());
        assertTrue(String.valueOf(errors), errors.get(errorsBefore) != null && !errors.get(errorsBefore).isEmpty());
    }
}
