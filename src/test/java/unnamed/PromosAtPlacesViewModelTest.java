/*
 * Drives PromosAtPlacesViewModel against a MockWebServer started once for the class and checks
 * both the requests it builds and the cards it emits. Constructing the view model already sends
 * the first page request, so each test queues its response before building it. loadMorePromos then
 * asks for the next page, carrying the nextPage and initialRequest values the previous answer
 * gave. The await helper and the polling loops idle the Robolectric main looper so that values
 * posted to the LiveData get delivered while the test waits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import androidx.lifecycle.LiveData;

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
 * The promotions near the user, a page at a time: each becomes a promotion card with its place, a
 * loading card follows while the server has more, and the next page goes out with the page and
 * first-request time the server answered.
 */
@RunWith(RobolectricTestRunner.class)
public class PromosAtPlacesViewModelTest {

    /**
     * Shared by every test in the class; MockWebServer answers queued responses in the order they
     * were enqueued, so each test queues exactly the answers its calls will consume.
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

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // Points the app's base url at this server before each test, so the view model's calls
        // land here.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /** The first value of the wanted kind that the live data takes from now on. */
    private static <T> T await(LiveData<T> data, Class<?> wanted) throws Exception {
        java.util.List<T> seen = new java.util.ArrayList<>();
        // Only non-null values of the wanted class are kept, so interim values such as a loading
        // state are skipped rather than returned.
        androidx.lifecycle.Observer<T> observer = value -> {
            if (value != null && wanted.isInstance(value)) {
                seen.add(value);
            }
        };
        data.observeForever(observer);
        // observeForever hands over the current value at once if one is set; clearing here drops
        // it, so only values emitted after this point count.
        seen.clear();
        try {
            // At most 500 rounds of 10 ms, about five seconds, each idling the main looper so
            // posted values arrive before the check.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!seen.isEmpty()) {
                    return seen.get(0);
                }
                Thread.sleep(10);
            }
        } finally {
            // The observer is removed whether a value came or the wait ran out, so it records
            // nothing during later steps.
            data.removeObserver(observer);
        }
        // The message names the wanted class and the last value held, which shows the state the
        // stream was stuck in.
        throw new AssertionError("no " + wanted.getSimpleName() + ", last " + data.getValue());
    }

    /**
     * One page with a single promotion at the place Blue Bar; noMoreData and nextPage steer
     * paging, initialRequest is fixed at 777 so the follow-up request can be checked for it, and
     * type sets promoType.
     */
    private static String page(boolean noMoreData, int nextPage, String promoId, String type) {
        return "{\"entity\":{\"noMoreData\":" + noMoreData + ",\"nextPage\":" + nextPage + ",\"initialRequest\":777,"
                + "\"promos\":[{\"promo\":{\"id\":\"" + promoId + "\",\"name\":\"Happy hour\",\"promoType\":\"" + type
                + "\",\"minVal\":5,\"maxVal\":15,\"allDay\":true,\"isRedeemable\":true},"
                + "\"place\":{\"id\":\"pl-1\",\"name\":\"Blue Bar\"}}]}}";
    }

    @Test
    public void pagesThePromotionsNearTheUserIntoCards() throws Exception {
        // noMoreData false with nextPage 2: the first result should end in a loading card and the
        // next load should ask for page 2.
        server.enqueue(new MockResponse().setBody(page(false, 2, "p1", "per")));
        Location location = new Location("test");
        location.setLatitude(40.5);
        location.setLongitude(-3.7);
        PromosAtPlacesViewModel viewModel = new PromosAtPlacesViewModel(location);

        Resource.Success<List<AttachmentModel>> first = (Resource.Success<List<AttachmentModel>>)
                await(viewModel.getPromosLiveData(), Resource.Success.class);
        // The await has returned, so the request is already recorded; its query must carry the
        // latitude, page 1 and a limit of 20.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/couponsteps/promos/nearby?"));
        assertTrue(request.getPath(), request.getPath().contains("latitude=40.5"));
        assertTrue(request.getPath(), request.getPath().contains("page=1"));
        assertTrue(request.getPath(), request.getPath().contains("limit=20"));
        List<AttachmentModel> cards = first.getElement();
        // One promotion gives two cards because noMoreData is false: the promotion card, then a
        // trailing card that reports isFeatured true.
        assertEquals(2, cards.size());
        AttachmentModel card = cards.get(0);
        assertEquals("Blue Bar", card.getTitleAvailableText());
        // With promoType per and maxVal 15 the description reads 15%; getOffset and getPageSize
        // hold view visibilities, VISIBLE and GONE on this card.
        assertEquals("15%", card.getDescription());
        assertEquals(android.view.View.VISIBLE, card.getOffset());
        assertEquals(android.view.View.GONE, card.getPageSize());
        assertFalse(card.isFeatured());
        assertTrue(cards.get(1).isFeatured());

        // The second page sets noMoreData, so it gets no trailing card and further loads stop.
        server.enqueue(new MockResponse().setBody(page(true, 3, "p2", "gif")));
        viewModel.loadMorePromos();
        Resource.Success<List<AttachmentModel>> more = (Resource.Success<List<AttachmentModel>>)
                await(viewModel.getMorePromosLiveData(), Resource.Success.class);
        request = server.takeRequest(10, TimeUnit.SECONDS);
        // The follow-up carries nextPage 2 and the initialRequest 777 from the first answer.
        assertTrue(request.getPath(), request.getPath().contains("page=2"));
        assertTrue(request.getPath(), request.getPath().contains("initial_request=777"));
        assertEquals(1, more.getElement().size());
        // A single card, the promotion alone; here getPageSize is VISIBLE where the first page's
        // card had GONE.
        assertEquals(android.view.View.VISIBLE, more.getElement().get(0).getPageSize());

        // After a page with noMoreData another loadMorePromos sends nothing, so no request reaches
        // the server within 200 ms.
        viewModel.loadMorePromos();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aScreenThatObservesAfterThePageLoadedStillGetsTheCards() throws Exception {
        // A single last page, so the result is one card with no trailing loading card.
        server.enqueue(new MockResponse().setBody(page(true, 2, "p1", "per")));
        Location location = new Location("test");
        location.setLatitude(40.5);
        location.setLongitude(-3.7);
        PromosAtPlacesViewModel viewModel = new PromosAtPlacesViewModel(location);
        server.takeRequest(10, TimeUnit.SECONDS);
        // No observer is attached, so the result must be readable through getValue, as a screen
        // that subscribes late would read it; the loop idles while the value is still
        // loading(true).
        for (int i = 0; i < 500 && Resource.loading(true).equals(viewModel.getPromosLiveData().getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        Resource<List<AttachmentModel>> shown = viewModel.getPromosLiveData().getValue();
        assertTrue(String.valueOf(shown), shown instanceof Resource.Success);
        assertEquals(1, ((Resource.Success<List<AttachmentModel>>) shown).getElement().size());
    }
}
