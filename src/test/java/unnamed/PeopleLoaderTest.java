package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The people tab pages through the people checked in at places: the first page replaces the list,
 * the next one is asked with the page and first-request moment the server handed back and is added,
 * and a page that says there is no more ends the paging.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleLoaderTest {

    private static MockWebServer server;
    private final List<String> events = new ArrayList<>();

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
            events.add("error");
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
        PeopleLoader loader = new PeopleLoader(tab);
        loader.setTab("nearby");
        loader.setFilter("female");

        loader.refresh();
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(first.getPath(), first.getPath().startsWith("/api/v1/places/peopleatplaces/?"));
        assertTrue(first.getPath(), first.getPath().contains("page=1&filter_distance=nearby&filter_gender=female"));
        awaitEvents(1);
        assertEquals("[loaded 2]", events.toString());
        assertTrue(loader.hasMore());

        server.enqueue(new MockResponse().setBody("{\"entity\":{\"users\":[{\"id\":\"u3\"}],\"noMoreData\":true}}"));
        loader.loadMore();
        RecordedRequest next = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(next.getPath(), next.getPath().contains("page=2"));
        assertTrue(next.getPath(), next.getPath().contains("initial_request=1000"));
        awaitEvents(2);
        assertEquals("[loaded 2, appended 1]", events.toString());
        assertFalse(loader.hasMore());
    }
}
