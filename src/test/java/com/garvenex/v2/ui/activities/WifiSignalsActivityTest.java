/*
 * Exercises the Wi-Fi picker by pushing scan results through WifiScanner's listener call instead
 * of a real scan. One MockWebServer serves the whole class and answers every request with one
 * place tied to the first network. The first test picks the second network, checks the result
 * extra and the finishing flag, and then waits for the activity's own lookup to land. The second
 * test checks that the lookup query carries both BSSIDs comma-joined and that the first row then
 * shows the place name.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.adapters.WifiSignalAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.WifiNetwork;
import unnamed.WifiScanner;

/**
 * The Wi-Fi picker lists the scanned networks, shows the places that use them, and hands back the
 * one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSignalsActivityTest {

    /** One server for the class: the app's Retrofit keeps its base url. */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the class; a new server per test would bind a new port
        // that the app never picks up.
        server = new MockWebServer();
        // The places on the networks looked up: one cafe on the first network.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"places\":[{\"id\":\"p1\",\"name\":\"Cafe Uno\","
                        + "\"networks\":[{\"bssid\":\"aa:bb:cc:dd:ee:01\"}]}]}");
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Shut down after both tests have taken their requests.
        server.shutdown();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // Set again before each test, but always to the same url, because the server is shared.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Builds a scanned network with a fixed level of -60, WPA2 capabilities and the encryption
     * WifiScanner derives from them, so rows differ only in SSID and BSSID.
     */
    private static WifiNetwork network(String ssid, String bssid) {
        WifiNetwork network = new WifiNetwork();
        network.setSSID(ssid);
        network.setBSSID(bssid);
        network.setLevel(-60);
        network.setCapabilities("[WPA2-PSK-CCMP]");
        network.setEncryption(WifiScanner.getEncryption("[WPA2-PSK-CCMP]"));
        return network;
    }

    @Test
    public void listsScanResultsAndReturnsThePickedNetwork() throws Exception {
        ActivityController<WifiSignalsActivity> controller = Robolectric.buildActivity(WifiSignalsActivity.class, new Intent()).setup();
        WifiSignalsActivity activity = controller.get();

        // notifyListeners hands the list to the scanner's listeners, which include the activity
        // built just above.
        WifiScanner.getInstance().notifyListeners(Arrays.asList(
                network("Cafe", "aa:bb:cc:dd:ee:01"), network("Library", "aa:bb:cc:dd:ee:02")));
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows, one for each network passed in.
        assertEquals(2, activity.adapter.getItemCount());

        // Index 1 is the second network passed in, so its BSSID is the one expected back.
        activity.onNetworkSelected(activity.adapter.networks.get(1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked network comes back as a parcelable under the same key that the password
        // screen reads from its intent.
        WifiNetwork picked = shadowOf(activity).getResultIntent().getParcelableExtra("network_dto_parcelable_key");
        assertEquals("aa:bb:cc:dd:ee:02", picked.getBSSID());
        assertTrue(activity.isFinishing());
        // Its lookup is answered before it goes, so the next screen hears of its own places only.
        for (int i = 0; i < 200 && activity.placesByBssid.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Takes the lookup request off the server's queue, so the next test's takeRequest reads
        // its own request rather than this one.
        server.takeRequest(10, TimeUnit.SECONDS);
        // Destroyed only after its lookup has been answered and taken.
        controller.destroy();
    }

    @Test
    public void theNetworksShownAreLookedUpAndTheirPlacesShown() throws Exception {
        WifiSignalsActivity activity = Robolectric.buildActivity(WifiSignalsActivity.class, new Intent()).setup().get();

        WifiScanner.getInstance().notifyListeners(Arrays.asList(
                network("Cafe", "aa:bb:cc:dd:ee:01"), network("Library", "aa:bb:cc:dd:ee:02")));
        // idleFor advances the main looper clock by 100 ms and runs tasks posted with delays up to
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecordedRequest lookup = server.takeRequest(10, TimeUnit.SECONDS);
        // Both BSSIDs go out in one request, comma-joined in scan order.
        assertEquals("aa:bb:cc:dd:ee:01,aa:bb:cc:dd:ee:02", lookup.getRequestUrl().queryParameter("bssid"));

        RecyclerView list = activity.findViewById(R.id.rec_vw_wifi_signals);
        WifiSignalAdapter.ViewHolder cafe = null;
        // Polls for up to 200 rounds of 50 ms, about ten seconds, until row 0 exists and its place
        // label is visible, because the answer arrives asynchronously.
        for (int i = 0; i < 200 && (cafe == null || cafe.txtVwPlaceUsingNetwork.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            cafe = (WifiSignalAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        }
        // Row 0 is the Cafe network, whose BSSID is the one the server ties to its single place,
        // so the label names that place.
        assertEquals("Used by Cafe Uno", cafe.txtVwPlaceUsingNetwork.getText().toString());
    }
}
