/*
 * Drives PlaceListDataSource against a MockWebServer that the whole class shares. AppPreferences'
 * base URL points at the server and one page of two promotions is queued. The test observes the
 * source's state LiveData until it emits a success. It then checks that the request path and query
 * carry the place and position, and that the promos became rows in order.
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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotion picker of a place (PlaceInfoPromotionsActivity's list): the place's promotions come
 * a page at a time, asked with the place and the user's position, and become promotion rows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceListDataSourceTest {

    /**
     * Static so one server serves the class; it is started once before all tests and shut down
     * after them.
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

    @Test
    public void thePlacesPromotionsBecomeRows() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"promos\":["
                + "{\"id\":\"p1\",\"name\":\"Happy hour\",\"promoType\":\"per\",\"minVal\":5,\"maxVal\":15,\"allDay\":true},"
                + "{\"id\":\"p2\",\"name\":\"Free cake\",\"promoType\":\"gif\",\"allDay\":true}]}}"));
        // Copy-on-write so the loop below can read the size and last element while the observer
        // appends.
        List<Resource<PageData<CouponPromotionAtPlaceVM>>> seen = new CopyOnWriteArrayList<>();

        PlaceListDataSource source = new PlaceListDataSource(new NearbyPlacesParams("place-3", 1.5, 2.5));
        source.stateLiveData().observeForever(seen::add);
        // Up to 500 rounds of 10 ms, about five seconds, ending once the newest state is a
        // Resource.Success. States emitted before it are ignored.
        for (int i = 0; i < 500 && !(seen.size() > 0 && seen.get(seen.size() - 1) instanceof Resource.Success); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The path is expected to start with /v1, not under the /api/ prefix set as the base URL.
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/couponsteps/place/place-3/promos?"));
        assertTrue(request.getPath(), request.getPath().contains("latitude=1.5") && request.getPath().contains("longitude=2.5")
                && request.getPath().contains("page=1") && request.getPath().contains("limit=20"));
        List<CouponPromotionAtPlaceVM> rows =
                ((Resource.Success<PageData<CouponPromotionAtPlaceVM>>) seen.get(seen.size() - 1)).getElement().getItems();
        assertEquals(2, rows.size());
        assertEquals("p1", rows.get(0).getId());
        assertEquals("Happy hour", rows.get(0).getTitle());
        // The per-type promo with minVal 5 and maxVal 15 shows 15%, so the row text comes from the
        // maximum value.
        assertEquals("15%", rows.get(0).getTriangleText());
        assertEquals("p2", rows.get(1).getId());
    }
}
