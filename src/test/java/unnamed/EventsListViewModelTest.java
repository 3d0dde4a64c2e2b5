/*
 * Runs EventsListViewModel against a MockWebServer that answers the contents-at-places detail
 * request. The view model's events LiveData is read by observing it forever and polling while
 * idling the Robolectric main looper. The first test checks the query parameters, the rows built
 * from an image and a video, and that noMoreData stops a refresh from requesting again. The second
 * checks that the LiveData still holds the Success value after the loading(false) signal.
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

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home photos carousel opened full screen (FullScreenWallActivity's carousel model): an
 * owner's contents at a place are loaded as full-screen pages, a video as a video page.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsListViewModelTest {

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
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * One content item in the response shape, varying only its id and content type; every other
     * field is fixed.
     */
    private static String content(String id, String type) {
        return "{\"id\":\"" + id + "\",\"contentUrl\":\"https://img/" + id + "\",\"tookAt\":1,\"width\":10,"
                + "\"height\":10,\"aspectRatio\":1.0,\"place\":{\"id\":\"pl1\"},\"thumbUrl\":\"t\","
                + "\"contentType\":\"" + type + "\",\"socialInteraction\":{\"likes\":2}}";
    }

    @Test
    public void theOwnersContentsBecomePicturePagesAndVideoPages() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"contents\":[" + content("c1", "image") + ","
                + content("c2", "video") + "],\"initialRequest\":777,\"noMoreData\":true,\"nextPage\":2}}"));
        ContentAtPlacesDetailQueryParam params = new ContentAtPlacesDetailQueryParam(LocationScope.GLOBAL,
                20, 1, null, "u1", "fs1", false, false);

        EventsListViewModel viewModel = new EventsListViewModel(params);
        List<Resource<List<ContentViewModel>>> seen = new CopyOnWriteArrayList<>();
        viewModel.getEvents().observeForever(seen::add);
        Resource.Success<List<ContentViewModel>> result = null;
        // Polls up to 500 rounds, each idling the main looper so posted values are delivered and
        // then sleeping 10 ms; the inner scan keeps the last Success seen.
        for (int i = 0; i < 500 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Resource<List<ContentViewModel>> value : seen) {
                if (value instanceof Resource.Success) {
                    result = (Resource.Success<List<ContentViewModel>>) value;
                }
            }
            Thread.sleep(10);
        }

        String path = server.takeRequest(10, TimeUnit.SECONDS).getPath();
        assertTrue(path, path.startsWith("/api/v2/places/contentsatplaces/detail?"));
        // The owner and fs ids given to the query params must appear in the query string.
        assertTrue(path, path.contains("owner_id=u1") && path.contains("fs_id=fs1"));
        List<ContentViewModel> rows = result.getElement();
        assertEquals(2, rows.size());
        assertEquals("c1", rows.get(0).getToken().getId());
        // Pins the view-type values for the image row and the video row, which differ.
        assertEquals(1023, rows.get(0).getType());
        assertEquals(1028, rows.get(1).getType());
        // The server said there is no more: a refresh asks nothing more.
        assertTrue(params.getNoMoreData());
        viewModel.refresh();
        // The count covers every request this server has received.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void theLoadedPagesStayTheValueOnceLoadingEnds() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"contents\":[" + content("c3", "image")
                + "],\"noMoreData\":true}}"));
        ContentAtPlacesDetailQueryParam params = new ContentAtPlacesDetailQueryParam(LocationScope.GLOBAL,
                20, 1, null, "u2", "fs2", false, false);

        EventsListViewModel viewModel = new EventsListViewModel(params);
        List<Resource<List<ContentViewModel>>> seen = new CopyOnWriteArrayList<>();
        viewModel.getEvents().observeForever(seen::add);
        // Relies on Resource.loading(false) being equal to the value the view model posted, since
        // contains uses equals.
        for (int i = 0; i < 500 && !seen.contains(Resource.loading(false)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle delivers anything posted right after the loading signal before the checks
        // run.
        shadowOf(Looper.getMainLooper()).idle();

        // The spinner is hidden, and a screen coming back to the carousel still gets the pages.
        assertTrue(String.valueOf(seen), seen.contains(Resource.loading(false)));
        assertTrue(String.valueOf(viewModel.getEvents().getValue()),
                viewModel.getEvents().getValue() instanceof Resource.Success);
    }
}
