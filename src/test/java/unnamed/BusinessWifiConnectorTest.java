/*
 * Gives BusinessWifiConnector two networks and nothing else set up on the Robolectric device, then
 * records every listener callback in order. The expected list of exactly one "out of range" entry
 * rules out any connected or failed callback and any repeat.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A business place's Wi-Fi when the device sees none of its networks: out of range, said once, nothing joined. */
@RunWith(RobolectricTestRunner.class)
public class BusinessWifiConnectorTest {

    /**
     * Only SSID and BSSID are set; every other field keeps its default.
     */
    private static WifiNetwork network(String ssid, String bssid) {
        WifiNetwork network = new WifiNetwork();
        network.setSSID(ssid);
        network.setBSSID(bssid);
        return network;
    }

    @Test
    public void noNetworkInRangeIsReportedOutOfRangeOnce() {
        List<String> calls = new ArrayList<>();
        WifiConnector.Listener listener = new WifiConnector.Listener() {
            @Override
            public void onWifiConnected() { calls.add("connected"); }

            @Override
            public void onWifiConnectionFailed() { calls.add("failed"); }

            @Override
            public void onWifiOutOfRange() { calls.add("out of range"); }
        };

        // The assertion follows connect() with no looper idling, so the callback must run during
        // this call.
        new BusinessWifiConnector(Arrays.asList(network("Cafe", "aa:bb:cc:dd:ee:01"), network("Cafe 5G", "aa:bb:cc:dd:ee:02")), listener).connect();

        assertEquals(Arrays.asList("out of range"), calls);
    }
}
