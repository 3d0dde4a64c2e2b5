package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.WifiNetwork;
import unnamed.WifiScanner;

/** The Wi-Fi picker lists the scanned networks and hands back the one picked. */
@RunWith(RobolectricTestRunner.class)
public class WifiSignalsActivityTest {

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
    public void listsScanResultsAndReturnsThePickedNetwork() {
        WifiSignalsActivity activity = Robolectric.buildActivity(WifiSignalsActivity.class, new Intent()).setup().get();

        WifiScanner.getInstance().notifyListeners(Arrays.asList(
                network("Cafe", "aa:bb:cc:dd:ee:01"), network("Library", "aa:bb:cc:dd:ee:02")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.adapter.getItemCount());

        activity.onNetworkSelected(activity.adapter.networks.get(1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        WifiNetwork picked = shadowOf(activity).getResultIntent().getParcelableExtra("network_dto_parcelable_key");
        assertEquals("aa:bb:cc:dd:ee:02", picked.getBSSID());
        assertTrue(activity.isFinishing());
    }
}
