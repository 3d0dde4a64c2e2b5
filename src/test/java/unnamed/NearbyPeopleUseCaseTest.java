/*
 * Pages the people tab's results through NearbyPeopleUseCase against a MockWebServer. The
 * PageCallback field records every onLoaded, onAppended and onError call as a string. The first
 * test loads page one with filters and a location, then loads the next page. That second request
 * must carry the page and initial request moment from the first response, and its noMoreData
 * answer must stop further paging. The second test sets the nearby filter without a location and
 * expects an error callback, no request at the server and no request left loading. setUp drains
 * leftover recorded requests so each test sees only its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.GarveNexApplication;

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
 * The people tab pages through the people checked in at places: the first page goes to
 * onLoaded, the next one is asked with the page and first-request moment the server handed back
 * and goes to onAppended, and a page that says there is no more ends the paging. A
 * nearby search without a location is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleUseCaseTest {

    private static MockWebServer server;
    /**
     * Callbacks may arrive from a thread other than the test thread, and a copy-on-write list can
     * be appended and read across threads without extra locking.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final PageCallback tab = new PageCallback() {
        @Override
        public void onLoaded(PlaceEvent page) {
            events.add("loaded " + page.getPeopleAtPlace().getPeopleAtPlaceDTOS().size());
        }

        @Override
        public void onAppended(PlaceEvent page) {
            events.add("appended " + page.getPeopleAtPlace().getPeopleAtPlaceDTOS().size());
        }

        @Override
        public void onError(String message) {
            events.add("error " + message);
        }
    };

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
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Polls up to 100 times, about two seconds, idling the main looper so posted callbacks run,
     * and stops once count events are recorded. It returns quietly on timeout, so the following
     * assertion reports the failure.
     */
    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pagesFollowEachOtherUntilTheServerSaysNoMore() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"users\":[{\"id\":\"u1\"},{\"id\":\"u2\"}],"
                + "\"nextPage\":2,\"noMoreData\":false,\"initialRequest\":1000}}"));
        NearbyPeopleUseCase useCase = new NearbyPeopleUseCase(tab);
        useCase.setFilterDistance("nearby");
        useCase.setFilterBy("female");
        Location location = new Location("gps");
        location.setLatitude(40.5);
        location.setLongitude(-3.25);
        useCase.setLocation(location);
        // Resets the paging request before the first load, starting it on page 1.
        useCase.resetRequest();

        useCase.loadNextPage();
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(first.getPath(), first.getPath().startsWith("/api/v1/places/peopleatplaces/?"));
        // contains checks adjacency, so these parameters must appear in exactly this order in the
        // query string.
        assertTrue(first.getPath(), first.getPath().contains("page=1&filter_distance=nearby&filter_gender=female"));
        assertTrue(first.getPath(), first.getPath().contains("latitude=40.5&longitude=-3.25"));
        awaitEvents(1);
        assertEquals("[loaded 2]", events.toString());
        // The first body says noMoreData false, so more pages may still be loaded.
        assertTrue(useCase.canLoadMore());

        // This page has no nextPage or initialRequest and sets noMoreData true. Its one user must
        // go to onAppended, not onLoaded.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"users\":[{\"id\":\"u3\"}],\"noMoreData\":true}}"));
        useCase.loadMoreIfPossible();
        RecordedRequest next = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(next.getPath(), next.getPath().contains("page=2"));
        // page=2 and initial_request=1000 are the nextPage and initialRequest values the first
        // response returned.
        assertTrue(next.getPath(), next.getPath().contains("initial_request=1000"));
        awaitEvents(2);
        assertEquals("[loaded 2, appended 1]", events.toString());
        assertFalse(useCase.canLoadMore());
    }

    @Test
    public void aNearbySearchWithoutLocationIsNotSent() throws Exception {
        NearbyPeopleUseCase useCase = new NearbyPeopleUseCase(tab);
        useCase.setFilterDistance("nearby");
        useCase.resetRequest();

        // Subscribes with no handlers of its own, so the failure is expected only through the
        // tab's onError.
        useCase.observe().subscribe();
        awaitEvents(1);
        assertEquals("[error " + GarveNexApplication.getInstance().getString(R.string.msg_error_get_location_wizard) + "]",
                events.toString());
        // Waits 200 ms to show nothing reached the server.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
        // The failed attempt must not leave the request marked as loading.
        assertFalse(useCase.getRequest().isLoading());
    }
}
