/*
 * Tests PeoplePlacesViewModel, which sends its first request as soon as it is constructed. Each
 * test queues responses on a shared MockWebServer, builds the model and takes the recorded
 * request. It then waits with awaitResult until the people LiveData is no longer Loading. The
 * checks cover the rows, the stored people, the next page in the query params and the loading
 * flag. The cases are a page with more data, a switch to NEARBY with a reload, and a server error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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
 * The people-at-places model loads the first page when it is made: the rows it shows are the
 * page's people plus a load-more row while the server says there is more; a refused page shows the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class PeoplePlacesViewModelTest {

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
        // Must run before each model is built, since the constructor already sends the first
        // request to this base URL.
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Polls up to 100 times, 20 ms apart (about 2 seconds), draining the main looper, while the
     * value is Loading. It stops as soon as any other value appears, including null, and returns
     * without error on timeout.
     */
    private static void awaitResult(PeoplePlacesViewModel model) throws InterruptedException {
        for (int i = 0; i < 100 && model.getPeopleAtPlacesLiveData().getValue() instanceof Resource.Loading; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void firstPageShowsThePeopleAndALoadMoreRow() throws Exception {
        // flags ends with the closing brace of a user object, so each user is id and firstName
        // followed by these flags.
        String flags = ",\"chatIconEnabled\":false,\"invisibleIconEnabled\":false,\"likeIconEnabled\":true,"
                + "\"likeValue\":false,\"friendshipIconEnabled\":false,\"chatValue\":false}";
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"users\":[{\"id\":\"u1\",\"firstName\":\"Ann\"" + flags + ","
                + "{\"id\":\"u2\",\"firstName\":\"Bo\"" + flags + "],\"nextPage\":2,\"noMoreData\":false,\"initialRequest\":1000}}"));
        PeoplePlacesViewModel model = new PeoplePlacesViewModel();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/peopleatplaces/?"));
        // The first page is page=1 with the global distance filter.
        assertTrue(request.getPath(), request.getPath().contains("page=1&filter_distance=global"));
        awaitResult(model);

        List<ContactEntry> rows = ((Resource.Success<List<ContactEntry>>) model.getPeopleAtPlacesLiveData().getValue()).getElement();
        // Three rows from two users: noMoreData is false, so a load-more row is added, and that
        // row is the one with isMicOn set.
        assertEquals(3, rows.size());
        assertEquals("u1", rows.get(0).getAccount().getId());
        assertEquals("u2", rows.get(1).getAccount().getId());
        assertTrue(rows.get(2).isMicOn());
        // peopleAtPlaces keeps only the two people and not the load-more row. The query's page has
        // moved on to the server's nextPage of 2.
        assertEquals(2, model.peopleAtPlaces.size());
        assertEquals(2, model.peopleAtPlacesQueryParams.getPage());
        assertFalse(model.getLoadingLiveData().getValue());
    }

    @Test
    public void aScopeChosenWhileThePageLoadsShowsThePeopleOfThatScope() throws Exception {
        String flags = ",\"chatIconEnabled\":false,\"invisibleIconEnabled\":false,\"likeIconEnabled\":true,"
                + "\"likeValue\":false,\"friendshipIconEnabled\":false,\"chatValue\":false}";
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"users\":[{\"id\":\"g1\",\"firstName\":\"Ann\"" + flags
                + "],\"nextPage\":2,\"noMoreData\":false,\"initialRequest\":1000}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"users\":[{\"id\":\"n1\",\"firstName\":\"Bo\"" + flags
                + "],\"nextPage\":2,\"noMoreData\":true,\"initialRequest\":2000}}"));
        PeoplePlacesViewModel model = new PeoplePlacesViewModel();
        // Takes the constructor's global request; the first queued response (user "g1") answers
        // it.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().contains("filter_distance=global"));

        model.locationScope = LocationScope.NEARBY;
        // Switching to NEARBY and resetting must start again at page=1 with the nearby filter.
        model.resetAndLoad();
        awaitResult(model);

        RecordedRequest request = server.takeRequest(2, TimeUnit.SECONDS);
        assertTrue(String.valueOf(request), request != null && request.getPath().contains("page=1&filter_distance=nearby"));
        // Waits again after the nearby request has been taken, so the rows read below come after
        // that request.
        awaitResult(model);
        List<ContactEntry> rows = ((Resource.Success<List<ContactEntry>>) model.getPeopleAtPlacesLiveData().getValue()).getElement();
        // Only "n1" remains: "g1" is gone from both the rows and peopleAtPlaces. No load-more row
        // is added because the nearby page has noMoreData true.
        assertEquals(1, rows.size());
        assertEquals("n1", rows.get(0).getAccount().getId());
        assertEquals(1, model.peopleAtPlaces.size());
    }

    @Test
    public void aRefusedPageShowsTheFailureAndEndsTheLoading() throws Exception {
        // A 500 status with an empty JSON body.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        PeoplePlacesViewModel model = new PeoplePlacesViewModel();
        server.takeRequest(10, TimeUnit.SECONDS);
        awaitResult(model);

        assertTrue(String.valueOf(model.getPeopleAtPlacesLiveData().getValue()),
                model.getPeopleAtPlacesLiveData().getValue() instanceof Resource.Failure);
        // A failed first page leaves no people stored and still turns the loading flag off.
        assertTrue(model.peopleAtPlaces.isEmpty());
        assertFalse(model.getLoadingLiveData().getValue());
    }
}
