/*
 * Drives ReportWifiPresenter through a fake ReportPlaceView that logs each callback into events,
 * with reports sent to a MockWebServer that the whole class shares. setUp makes Robolectric report
 * the active network as Wi-Fi and drains any requests left by earlier tests. Each test loads the
 * options for a place, which fills shown, then picks one option by reason and polls the main
 * looper until the expected event is logged. A picked duplicate sends nothing until
 * reportDuplicate is given the other place. Without Wi-Fi the presenter reports an error and makes
 * no request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Reporting a place (ReportPlaceActivity's presenter): the reasons offered, and the report the
 * chosen reason sends through LeavePlaceCompletable.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportWifiPresenterTest {

    /**
     * One server for the class, so a request one test leaves unread would otherwise be taken by
     * the next test; setUp drains them.
     */
    private static MockWebServer server;

    /**
     * Ordered log of view callbacks. Tests compare it whole, so an extra or reordered call fails
     * them.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The last list passed to showReportOptions; it is null until loadReportOptions has run.
     */
    private List<ReportOption> shown;

    private final ReportPlaceView view = new ReportPlaceView() {
        @Override
        public void showReportOptions(List<ReportOption> options) {
            shown = options;
        }

        @Override
        public void setReportPending(boolean reportPending) {
            events.add("pending " + reportPending);
        }

        @Override
        public void openDuplicateSearch() {
            events.add("duplicate picker");
        }

        @Override
        public void onReportSuccess() {
            events.add("sent");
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
        // Gives the active network capabilities with TRANSPORT_WIFI. The off-Wi-Fi test overwrites
        // them with empty capabilities.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // Each poll waits 10 ms; the loop ends at the first empty poll, so the server starts each
        // test with no unread requests.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of another test
        }
    }

    /**
     * The network list is set only when names are given. place("place-1") therefore leaves
     * Place3's own default list in place.
     */
    private static Place3 place(String id, String... networkNames) {
        Place3 place = new Place3();
        place.setId(id);
        if (networkNames.length > 0) {
            List<WifiNetwork> networks = new ArrayList<>();
            for (String name : networkNames) {
                WifiNetwork network = new WifiNetwork();
                network.setSSID(name);
                networks.add(network);
            }
            place.setNetworkDTOList(networks);
        }
        return place;
    }

    /**
     * Throws an AssertionError when the reason is not among the shown options, so a missing reason
     * fails the test here.
     */
    private ReportOption option(LeaveReason reason) {
        for (ReportOption option : shown) {
            if (option.getReason() == reason) {
                return option;
            }
        }
        throw new AssertionError("not offered: " + reason);
    }

    /**
     * Up to 300 rounds of idling and 10 ms sleeps, about 3 seconds; it returns without failing
     * when the event never comes.
     */
    private void awaitEvent(String event) throws InterruptedException {
        for (int i = 0; i < 300 && !events.contains(event); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aWifiReportSendsThePlacesNetworks() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        ReportWifiPresenter presenter = new ReportWifiPresenter(view);
        presenter.loadReportOptions(place("place-4", "Cafe", "Cafe-5G"));

        presenter.handleReportOption(option(LeaveReason.WIFI_DOES_NOT_WORK));
        awaitEvent("sent");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v1/places/report/place/place-4", request.getPath());
        String body = request.getBody().readUtf8();
        // The reason is sent as the enum's name and the type as "place".
        assertTrue(body, body.contains("\"reason\":\"WIFI_DOES_NOT_WORK\""));
        assertTrue(body, body.contains("\"type\":\"place\""));
        // The place's SSIDs are joined with ", " and sent in the userId field, so "Cafe" and
        // "Cafe-5G" become "Cafe, Cafe-5G".
        assertTrue(body, body.contains("\"userId\":\"Cafe, Cafe-5G\""));
        // Only "pending true" is logged before "sent"; no "pending false" call is made on success.
        assertEquals(java.util.Arrays.asList("pending true", "sent"), events);
    }

    @Test
    public void aPlaceWithoutNetworksIsNotOfferedTheWifiReasons() {
        ReportWifiPresenter presenter = new ReportWifiPresenter(view);
        presenter.loadReportOptions(place("place-1"));

        // A place without networks is offered five reasons, and neither of the two Wi-Fi reasons
        // is among them.
        assertEquals(5, shown.size());
        for (ReportOption option : shown) {
            assertTrue(option.getReason() != LeaveReason.WIFI_DOES_NOT_WORK
                    && option.getReason() != LeaveReason.WIFI_DOES_NOT_BELONG);
        }
    }

    @Test
    public void aDuplicateIsSentOnlyOnceTheOtherPlaceIsPicked() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        ReportWifiPresenter presenter = new ReportWifiPresenter(view);
        presenter.loadReportOptions(place("place-2"));

        presenter.handleReportOption(option(LeaveReason.DUPLICATE));
        // Choosing DUPLICATE only marks the report pending and opens the picker, and it does so
        // synchronously.
        assertEquals(java.util.Arrays.asList("pending true", "duplicate picker"), events);
        // A 100 ms wait with no request shows that nothing has been sent yet.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS));

        presenter.reportDuplicate(place("place-9"));
        awaitEvent("sent");
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The report is still filed against the original place, place-2.
        assertEquals("/api/v1/places/report/place/place-2", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"reason\":\"DUPLICATE\""));
        // The picked place's id goes in the same userId field that carries the SSIDs for a Wi-Fi
        // report.
        assertTrue(body, body.contains("\"userId\":\"place-9\""));
    }

    @Test
    public void offWifiTheReportFailsAndNothingIsSent() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Capabilities with no transport type, so the network no longer counts as Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        ReportWifiPresenter presenter = new ReportWifiPresenter(view);
        presenter.loadReportOptions(place("place-3"));

        presenter.handleReportOption(option(LeaveReason.NOT_PUBLIC));
        awaitEvent("error");

        assertTrue(events.toString(), events.contains("error"));
        // No request reaches the server, so the error comes before anything is sent.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS));
    }
}
