/*
 * Runs SalesProfilePresenterImpl's start against a class-wide MockWebServer and checks which
 * screen the loaded sales profile leads to. The load helper queues one answer, starts a fresh
 * presenter, checks the request path and waits for the view's refresh call, which FakeView records
 * as "done". FakeView turns CheckInView calls into labels of this screen: showLoading is the
 * wizard, showPlaceRemoved the steps screen, showPlaceAdded the profile page, and so on, so each
 * test compares one ordered list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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
 * The sales profile's main screen: the user's sales profile comes from the server; without one the
 * creation wizard opens, with steps not done the steps screen opens, a done one is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesProfilePresenterImplTest {

    /**
     * Shared by all tests; setUp drains requests recorded earlier.
     */
    private static MockWebServer server;
    private final List<String> events = new ArrayList<>();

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
        // Drains requests left by earlier tests so the takeRequest in load sees only this start's
        // request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * One whole load: the answer is queued before start so the presenter's first request gets it.
     */
    private void load(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        new SalesProfilePresenterImpl(new FakeView()).start();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The service's paths are absolute, so they leave the base url's path out.
        assertEquals("/v1/places/salesprofile/", request.getPath());
        // Idles the main looper and sleeps 20 ms per round, up to 100 rounds, until refresh has
        // recorded "done"; it then removes that marker so the tests compare only the screen
        // events.
        for (int i = 0; i < 100 && !events.contains("done"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        events.remove("done");
    }

    @Test
    public void noSalesProfileOpensTheWizard() throws Exception {
        // A null entity means no sales profile, and the wizard is the only event expected.
        load("{\"entity\":null}");
        assertEquals("[wizard]", events.toString());
    }

    @Test
    public void stepsNotDoneOpenTheStepsScreen() throws Exception {
        // Profile sp1 is active but two of its three steps are incomplete, so the steps screen
        // opens for sp1 and nothing else is shown.
        load("{\"entity\":{\"id\":\"sp1\",\"status\":\"act\",\"steps\":[{\"step\":\"step_bp\",\"status\":\"cmplt\"},"
                + "{\"step\":\"step_prft_shr_pln\",\"status\":\"incmplt\"},{\"step\":\"step_accpt_tos\",\"status\":\"incmplt\"}]}}");
        assertEquals("[steps sp1]", events.toString());
    }

    @Test
    public void aSuspendedProfileIsShownWithItsNotice() throws Exception {
        // All three steps are complete but the status is susp, so the profile page is expected
        // with the client entry hidden and a notice.
        load("{\"entity\":{\"id\":\"sp2\",\"status\":\"susp\",\"steps\":[{\"step\":\"step_bp\",\"status\":\"cmplt\"},"
                + "{\"step\":\"step_prft_shr_pln\",\"status\":\"cmplt\"},{\"step\":\"step_accpt_tos\",\"status\":\"cmplt\"}]}}");
        // The notice's status level is expected to equal the resource id of the color red_2.
        assertEquals("[content, page sp2, client entry hidden, notice " + com.garvenex.android.R.color.red_2 + "]",
                events.toString());
    }

    /**
     * Methods left empty record nothing, so a call to them leaves no trace in the compared list.
     */
    private final class FakeView implements CheckInView {
        @Override public void showLoading() { events.add("wizard"); }
        @Override public void showOverlay() { }
        @Override public void hideOverlay() { }
        @Override public void showEmptyState() { events.add("no notice"); }
        @Override public void showRetry() { events.add("retry"); }
        @Override public void showContent() { events.add("content"); }
        @Override public void showTitle(String placeName) { }
        @Override public void showStatusMessage(int statusLevel, String title, String message) { events.add("notice " + statusLevel); }
        @Override public void showError(ImageRequest imageRequest) { }
        @Override public void showNearbyPlace(BusinessProfile place) { }
        @Override public void showPlaceSelected(BusinessProfile place) { }
        @Override public void showCheckInDetails(BusinessProfile place) { }
        @Override public void showCheckOutDetails(BusinessProfile place) { }
        @Override public void showPlaceId() { events.add("client entry shown"); }
        @Override public void hidePlaceId() { events.add("client entry hidden"); }
        @Override public void showPlaceInfo(String key, String name, String phone) { }
        @Override public void showProgress() { }
        // refresh() re-enables the refresh button once the answer is in.
        @Override public void refresh() { events.add("done"); }
        @Override public void finish() { }
        @Override public void showPlaceUpdate(BusinessProfile place) { }
        @Override public void showPlaceRemoved(BusinessProfile place) { events.add("steps " + place.getId()); }
        @Override public void showPlaceAdded(BusinessProfile place) { events.add("page " + place.getId()); }
        @Override public ScreenDTO getScreenInfo() { return new ScreenDTO(1080, 1920); }
        @Override public void onError(String error) { events.add("error " + error); }
    }
}
