/*
 * Builds two SharedWifi items, lets a SharingWifiAdapter create one row and binds it to each item
 * in turn, checking the texts shown, the password's input type and the end drawable on the network
 * name. The show-password choice is expected to be stored on the item through isSelected rather
 * than on the row. So rebinding the same holder to another item masks the password again, and
 * binding back shows it.
 */
package com.garvenex.v2.ui.viewholders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SharedWifi;
import unnamed.SharingWifiAdapter;

/** Shared Wi-Fi rows: network, security and masked password; the eye shows the password and the item keeps that choice. */
@RunWith(RobolectricTestRunner.class)
public class SharingWifiViewHolderTest {

    /**
     * Both itemId and imageUrl hold the same value, so the BSSID check does not tell which one the
     * row reads; the category is shown as the SSID, the description as the password, the subtitle
     * as the security, and the default flag marks a not-working network.
     */
    private static SharedWifi network(String ssid, boolean notWorking) {
        // The fields WifiNetworksPresenter.toSharedWifi fills from a WifiNetwork.
        SharedWifi wifi = new SharedWifi();
        wifi.setItemId("aa:bb:cc:dd:ee:ff");
        wifi.setImageUrl("aa:bb:cc:dd:ee:ff");
        wifi.setCategory(ssid);
        wifi.setDescription("secret");
        wifi.setSubtitle("WPA2");
        wifi.setDefault(notWorking);
        return wifi;
    }

    @Test
    public void thePasswordStaysMaskedUntilTheEyeIsTappedAndTheChoiceSurvivesARebind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharingWifiAdapter adapter = new SharingWifiAdapter(null);
        SharedWifi office = network("Office", false);
        adapter.setItems(Arrays.asList(office, network("Lobby", true)));
        FrameLayout parent = new FrameLayout(activity);

        // Only one row is created and reused for both items, the way a RecyclerView recycles
        // holders.
        SharingWifiViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);

        assertEquals("Office", row.mTxtVwSsid.getText().toString());
        assertEquals("aa:bb:cc:dd:ee:ff", row.mTxtVwBssid.getText().toString());
        assertEquals("WPA2", row.mTxtVwSecurity.getText().toString());
        assertEquals("secret", row.mTxtVwSharingWifiPassword.getText().toString());
        // Masking is checked as a single bit, since the password variation is combined with the
        // text class in the input type.
        assertTrue((row.mTxtVwSharingWifiPassword.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        // Index 2 of the relative compound drawables is the end slot; the working network shows
        // nothing there, while the not-working Lobby item below does.
        assertNull(row.mTxtVwSsid.getCompoundDrawablesRelative()[2]);

        row.mImgVwSharingWifiShowPassword.performClick();
        // The tap sets the flag on the bound item itself, which is what lets the choice survive a
        // rebind.
        assertTrue(office.isSelected());
        assertEquals(InputType.TYPE_CLASS_TEXT, row.mTxtVwSharingWifiPassword.getInputType());

        // Lobby's flag was never set, so binding it masks the password again.
        adapter.onBindViewHolder(row, 1);
        assertTrue((row.mTxtVwSharingWifiPassword.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        assertNotNull(row.mTxtVwSsid.getCompoundDrawablesRelative()[2]);

        // Back on Office, its stored flag shows the password as plain text.
        adapter.onBindViewHolder(row, 0);
        assertEquals(InputType.TYPE_CLASS_TEXT, row.mTxtVwSharingWifiPassword.getInputType());
    }
}
