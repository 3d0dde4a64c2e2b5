/*
 * Tests the presenter of a network's password screen against a Screen that records each callback
 * as a label, on a Robolectric activity started with the network in its intent. The first two
 * tests go offline, drive the presenter, then move the shared WifiConnectionHelper forward. One
 * ends with a connection success, the other with a scan result, a supplicant state change and a
 * resumed internet. Both expect the activity to finish with RESULT_OK. The last test expects a
 * too-short password and an unmatched confirmation to reach the screen only as onError messages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * A place network's password screen: Done while offline joins the network with the typed password
 * and, once joined, hands the network back to the caller; a short or unmatched confirmation is
 * refused with its reason.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiNetworkPresenterTest {

    private Activity activity;
    /**
     * Built before the presenter, which needs it in its constructor; its presenter field is filled
     * in afterwards in setUp.
     */
    private final Screen screen = new Screen();
    private WifiNetworkPresenter presenter;

    @Before
    public void setUp() {
        WifiNetwork network = new WifiNetwork();
        network.setSSID("Cafe");
        network.setBSSID("aa:bb:cc:dd:ee:01");
        network.setEncryption("wpa2");
        // The same key is read back from the result intent in the first test.
        Intent intent = new Intent().putExtra("network_dto_parcelable_key", network);
        // setup() runs the activity through create, start and resume, so it can later finish with
        // a result.
        activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        // The helper sits in a static field that outlives a test; clearing it keeps one test's
        // status and target network out of the next.
        WifiConnectionHelper.instance = null;
        presenter = new WifiNetworkPresenter(screen, activity);
        // Without this, showPromoList would throw a NullPointerException when it answers back to
        // the presenter.
        screen.presenter = presenter;
        presenter.startListening();
    }

    @Test
    public void doneOfflineJoinsTheNetworkAndHandsItBack() {
        // Marks the default network inactive, so the presenter sees the device as offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        presenter.wifiManager.enableNetwork(presenter.networkId, false);
        presenter.hideProgress();

        // "list" comes from showPromoList, which also handed "secret123" to showErrorMessage;
        // "progress" comes from showPromoError.
        assertEquals("[list, progress]", screen.calls.toString());
        WifiConnectionHelper helper = WifiConnectionHelper.getInstance();
        assertEquals(WifiConnectionHelper.ConnectionStatus.SCAN_REQUESTED, helper.status);
        // The password is the one the Screen fed back from showPromoList.
        assertEquals("secret123", helper.targetNetwork.getPassword());

        WifiInfo info = ((WifiManager) GarveNexApplication.getInstance().getApplicationContext()
                .getSystemService(android.content.Context.WIFI_SERVICE)).getConnectionInfo();
        helper.notifyConnectionSuccessful(info);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        WifiNetwork returned = shadowOf(activity).getResultIntent().getParcelableExtra("network_dto_parcelable_key");
        assertEquals("Cafe", returned.getSSID());
    }

    @Test
    public void joiningTheNetworkWhileItIsRequestedHandsItBack() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        presenter.wifiManager.enableNetwork(presenter.networkId, false);
        presenter.hideProgress();
        WifiConnectionHelper helper = WifiConnectionHelper.getInstance();
        // Same SSID and BSSID as the network in setUp, so the scan finds the target.
        WifiNetwork seen = new WifiNetwork();
        seen.setSSID("Cafe");
        seen.setBSSID("aa:bb:cc:dd:ee:01");
        seen.setLevel(-50);
        List<WifiNetwork> scan = new ArrayList<>();
        scan.add(seen);
        helper.onScanResults(scan);
        assertEquals(WifiConnectionHelper.ConnectionStatus.CONNECTION_REQUESTED, helper.status);

        // Same BSSID as the target and network id 1, matching the state change below.
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setBSSID("aa:bb:cc:dd:ee:01");
        shadowOf(joined).setNetworkId(1);
        WifiManager wifiManager = (WifiManager) GarveNexApplication.getInstance().getApplicationContext()
                .getSystemService(android.content.Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setConnectionInfo(joined);
        WifiConnectionInfo stateChange = new WifiConnectionInfo();
        // The ssid field carries the value of WifiManager.SUPPLICANT_STATE_CHANGED_ACTION, as the
        // test hands it.
        stateChange.ssid = "android.net.wifi.supplicant.STATE_CHANGE";
        stateChange.networkId = 1;
        WifiConnectionManager.getInstance().handleSupplicantStateChange(stateChange);
        // Every registered listener is told directly that the internet is back.
        for (WifiConnectionManager.ConnectionListener listener : WifiConnectionManager.getInstance().listeners) {
            listener.onInternetResumed();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aShortOrUnmatchedConfirmationIsRefused() {
        presenter.showMessage("short", "short");
        presenter.showMessage("secret123", "secret124");

        // Only these two entries appear, so startListening made no screen call of its own.
        assertEquals("[error " + activity.getString(R.string.msg_error_password) + ", error "
                + activity.getString(R.string.msg_error_passwords_dont_match) + "]", screen.calls.toString());
    }

    /**
     * The labels don't match the method names; the assertions check the labels.
     */
    private static final class Screen implements PromoView {
        final List<String> calls = new ArrayList<>();
        WifiNetworkPresenter presenter;

        @Override public void showLoading() { calls.add("confirm"); }
        @Override public void hideLoading() { calls.add("validate error"); }
        @Override public void showPromoNew() { calls.add("credentials error"); }
        @Override public void showPromoRecurring() { calls.add("not found"); }
        @Override public void showPromoError() { calls.add("progress"); }
        @Override public void onPromoUpdated() { calls.add("confirm field"); }
        @Override public void onPromoCleared() { calls.add("connection error"); }
        @Override public void showPromoList() { calls.add("list"); presenter.showErrorMessage("secret123"); }
        /**
         * Records nothing, so it never shows in calls.
         */
        @Override public void hidePromoList() { }
        @Override public void onError(String message) { calls.add("error " + message); }
    }
}
