/*
 * Builds a PeopleAtPlaceViewModel for "place-5" with two handed-over profiles, one with id "-1".
 * It checks that the people state starts as a Success holding only "u1". Next it queues a page,
 * observes getPeople, calls loadNextPage and polls the main looper until a page arrives. The
 * request and that page are then checked, and the page must hold only "u2". The "-1" ids are
 * dropped in both cases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * The people at a place (PeopleWhoLikedMePopupActivity's view model): the people handed over come
 * first, without the placeholder rows; the next page is asked for the place and its people come as
 * rows, again without placeholders.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleAtPlaceViewModelTest {

    /**
     * Started once for the class and shut down after its test.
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

    private static UserProfile2 person(String id) {
        UserProfile2 person = new UserProfile2();
        person.setId(id);
        return person;
    }

    @Test
    public void theHandedOverPeopleAndTheNextPageBecomeRowsWithoutPlaceholders() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        ArrayList<UserProfile2> first = new ArrayList<>();
        first.add(person("u1"));
        first.add(person("-1"));

        PeopleAtPlaceViewModel viewModel = new PeopleAtPlaceViewModel("place-5", null, first);
        // Read right after construction without waiting, so the state must already be set by the
        // constructor.
        Resource<List<PersonViewModel>> state = viewModel.getPeopleState().getValue();
        assertTrue(String.valueOf(state), state instanceof Resource.Success);
        List<PersonViewModel> shown = ((Resource.Success<List<PersonViewModel>>) state).getElement();
        assertEquals(1, shown.size());
        assertEquals("u1", shown.get(0).getId());

        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"users\":["
                + "{\"id\":\"u2\"},{\"id\":\"-1\"}]}}"));
        List<List<PersonViewModel>> pages = new CopyOnWriteArrayList<>();
        viewModel.getPeople().observeForever(pages::add);
        viewModel.loadNextPage();
        // Polls up to 500 times, 10 ms apart, draining the main looper, until getPeople has
        // emitted once; on timeout the asserts below fail.
        for (int i = 0; i < 500 && pages.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // This request sits under the /api/ base, and the place id travels in a "Place" header.
        // The page asked for is page=1 with limit=20, even though the handed-over people were
        // already shown.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/peopleatplace/"));
        assertEquals("place-5", request.getHeader("Place"));
        assertTrue(request.getPath(), request.getPath().contains("page=1") && request.getPath().contains("limit=20"));
        // Exactly one emission, holding only "u2".
        assertEquals(1, pages.size());
        assertEquals(1, pages.get(0).size());
        assertEquals("u2", pages.get(0).get(0).getId());
    }
}
