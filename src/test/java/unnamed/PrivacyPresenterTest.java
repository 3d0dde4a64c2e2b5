/*
 * Tests PrivacyPresenter through a Screen that records each view call as a string, with the
 * network state controlled by Robolectric shadows of ConnectivityManager and NetworkCapabilities.
 * The same presenter is first driven with the active network marked as Wi-Fi, and then again with
 * a network that has no transport type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The privacy settings: a picked option is shown while the device is on Wi-Fi; without it neither the
 * option nor a policy change goes through and the offline message shows instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPresenterTest {

    /**
     * Records view calls in order. Both checks compare the whole list, so any extra call fails the
     * test.
     */
    static final class Screen implements PrivacyView {
        final List<String> calls = new ArrayList<>();

        @Override public void showLoading() { calls.add("loading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void disableControls() { calls.add("disable"); }
        @Override public void enableControls() { calls.add("enable"); }
        @Override public void showSelection(int id) { calls.add("selection " + id); }
        @Override public void showPrivacySettings(PrivacySettings2 privacySettings) { calls.add("settings"); }
        @Override public void onError(String message) { calls.add("error " + message); }
        @Override public void onSessionExpired() { calls.add("expired"); }
    }

    @Test
    public void onWifiTheOptionIsShownAndOfflineNothingGoesThrough() {
        AndroidKeyStoreStandIn.install();
        Screen screen = new Screen();
        PrivacyPresenter presenter = new PrivacyPresenter(screen);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Attaches Wi-Fi capabilities to the active network that the presenter will query.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        presenter.onSelectionChanged(2);
        // On Wi-Fi the selection is shown, with no loading or error calls.
        assertEquals("[selection 2]", screen.calls.toString());

        // Capabilities with no transport type are treated as offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        screen.calls.clear();
        presenter.onSelectionChanged(3);
        presenter.updatePublicPlacesPolicy("friends");
        String offline = "error " + GarveNexApplication.getInstance().getString(R.string.msg_error_offline);
        // Each of the two actions yields one offline error. There is no selection call and no
        // request state shown.
        assertEquals("[" + offline + ", " + offline + "]", screen.calls.toString());
    }
}
