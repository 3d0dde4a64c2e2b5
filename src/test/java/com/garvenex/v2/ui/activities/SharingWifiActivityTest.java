/*
 * Robolectric test of SharingWifiActivity. The activity is started with one network in the
 * "networks" list and receives a second through onActivityResult, as if picked from the scan. On
 * back it returns RESULT_OK with both networks under "networks", the handed-in one first.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.WifiNetwork;

/** The place form's Wi-Fi list: the networks handed in, plus one picked from the scan, go back to the form. */
@RunWith(RobolectricTestRunner.class)
public class SharingWifiActivityTest {

    /**
     * Builds a network with the given SSID and BSSID and a fixed password.
     */
    private static WifiNetwork network(String ssid, String bssid) {
        WifiNetwork network = new WifiNetwork();
        network.setSSID(ssid);
        network.setBSSID(bssid);
        network.setPassword("secret");
        return network;
    }

    @Test
    public void returnsTheListedAndTheAddedNetworks() {
        ArrayList<WifiNetwork> networks = new ArrayList<>();
        networks.add(network("Cafe", "aa:bb:cc:dd:ee:01"));
        Intent intent = new Intent().putParcelableArrayListExtra("networks", networks);
        SharingWifiActivity activity = Robolectric.buildActivity(SharingWifiActivity.class, intent).setup().get();

        Intent picked = new Intent().putExtra("network_dto_parcelable_key", network("Library", "aa:bb:cc:dd:ee:02"));
        // Called directly with request code 8524 and the network under network_dto_parcelable_key,
        // without starting another activity, so the picked network is appended to the list.
        activity.onActivityResult(8524, Activity.RESULT_OK, picked);
        // Back is the step that hands the list back, so the result is read only after it.
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<WifiNetwork> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("networks");
        assertEquals(2, result.size());
        assertEquals("Cafe", result.get(0).getSSID());
        assertEquals("Library", result.get(1).getSSID());
    }
}
