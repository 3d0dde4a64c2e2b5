/*
 * Drives a screen that saves and connects to one Wi-Fi network passed in the launching Intent,
 * together with a place. The constructor registers the network with WifiManager, reusing a saved
 * configuration whose BSSID or SSID matches, and keeps its id for later disable attempts.
 * startListening subscribes this presenter to WifiConnectionHelper callbacks, which update the
 * view. A successful connection returns the network and the place to the caller and finishes the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.Collection;
import java.util.List;

public class WifiNetworkPresenter extends BasePresenter6 implements
        WifiNetworkContract,
        WifiConnectionHelper.ConnectionListener {

    public PromoView view;
    public Activity activity;
    public WifiNetwork networkDto;
    public Place3 place;
    public WifiManager wifiManager;
    public int networkId;

    public WifiNetworkPresenter(PromoView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        this.networkDto = activity.getIntent().getParcelableExtra("network_dto_parcelable_key");
        this.place = activity.getIntent().getParcelableExtra("place");
        this.wifiManager = (WifiManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConnectionHelper wifiConnectionManager = WifiConnectionHelper.getInstance();
        WifiConfiguration config = wifiConnectionManager.createWifiConfiguration(networkDto);

        // Looks for a saved entry first. If none is found (-1), the new config is added and
        // addNetwork's id is kept. Otherwise the config takes the saved id and overwrites that
        // entry, so the network is not saved twice.
        this.networkId = findExistingNetworkId(networkDto);
        if (networkId == -1) {
            networkId = wifiManager.addNetwork(config);
        } else {
            config.networkId = networkId;
            wifiManager.updateNetwork(config);
        }
    }

    /**
     * Returns the id of the first saved configuration that matches by BSSID or SSID. It returns -1
     * when none match, when the list is null or empty, or when reading it throws
     * SecurityException.
     */
    public final int findExistingNetworkId(WifiNetwork networkDto) {
        int networkId = -1;
        try {
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            if (configuredNetworks != null && !configuredNetworks.isEmpty()) {
                // Collections2.filter gives a lazy view, so Iterables.get walks the list only up
                // to the first match.
                Collection<WifiConfiguration> filter = Collections2.filter(configuredNetworks, configuration -> matchesNetwork(networkDto, configuration));
                if (filter != null && !filter.isEmpty()) {
                    networkId = Iterables.get(filter, 0).networkId;
                }
            }
        }catch (SecurityException e){
            Logger.logWarning("No WiFi permission", e, this);
        }

        return networkId;
    }
    private boolean matchesNetwork(WifiNetwork network, WifiConfiguration configuration) {
        return configuration != null
                && (matchesBssid(network, configuration) || matchesSsid(network, configuration));
    }

    public final boolean matchesBssid(WifiNetwork networkDto, WifiConfiguration configuration) {
        return configuration.BSSID != null && configuration.BSSID.equalsIgnoreCase(networkDto.getBSSID());
    }

    public final boolean matchesSsid(WifiNetwork networkDto, WifiConfiguration configuration) {
        // WifiConfiguration keeps text SSIDs in double quotes, so "Home" with its quotes becomes
        // Home before the case-insensitive comparison.
        return configuration.SSID != null && configuration.SSID.replace("\"", "").equalsIgnoreCase(networkDto.getSSID());
    }


    @Override
    public WifiNetwork getNavigator() {
        return networkDto;
    }

    @Override
    public void onEnded() {
        if (view != null) {
            view.hidePromoList();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRequestsCompleted() {
        dismissProgress();
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void showMessage(String password, String confirmedPassword) {
        // Accepts the password only when both entries match and it has at least 8 characters. A
        // short password reports the length error even if the entries also differ; for example,
        // abc against xyz shows msg_error_password.
        if (password.equals(confirmedPassword) && password.length() >= 8) {
            networkDto.setPassword(password);
            WifiConnectionHelper.getInstance().setPendingNetwork(null);
        } else if (password.length() < 8) {
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_password));
        } else {
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_passwords_dont_match));
        }
    }

    @Override
    public void onConnectedElsewhere(WifiInfo info) {
        dismissProgress();
        if (view != null) {
            view.onPromoCleared();
        }
    }

    @Override
    public void showErrorMessage(String password) {
        // Unlike showMessage, this does no length or confirmation check before it connects with
        // the given password.
        if (networkDto != null) {
            view.showPromoError();
            networkDto.setPassword(password);
            WifiConnectionHelper.getInstance().startConnection(networkDto);
        }
    }

    @Override
    public void hideProgress() {
        if (view != null) {
            // Each isConnectionDisabled call invokes disableNetwork when an id is known, so
            // operand order matters. Here it runs whenever the view exists; in showProgress it
            // runs only when no network is available.
            if (!isConnectionDisabled() && !GarveNexUtils.isNetworkAvailable()) {
                view.showPromoList();
            } else {
                view.showLoading();
            }
        }
    }

    @Override
    public void showProgress() {
        if (GarveNexUtils.isNetworkAvailable() || isConnectionDisabled()) {
            if (view != null) {
                view.onPromoUpdated();
            }
        }
    }

    @Override
    public void onConnectionFailed() {
        dismissProgress();
        if (view != null) {
            view.showPromoNew();
        }
    }

    @Override
    public boolean isValidInput(String password) {
        // Same 8-character minimum that showMessage enforces.
        return password.length() >= 8;
    }

    @Override
    public void startListening() {
        WifiConnectionManager.getInstance().init();
        WifiConnectionHelper.getInstance().addListener(this);
    }

    /**
     * Must not run after onDestroy, which clears view.
     */
    public final void dismissProgress() {
        view.hidePromoList();
    }

    // True when a network id is known and disabling that network failed.
    public final boolean isConnectionDisabled() {
        return networkId != -1 && !wifiManager.disableNetwork(networkId);
    }

    @Override
    public void onConnected(WifiInfo info) {
        // dismissProgress runs here and again inside dismissAndFinish, so hidePromoList is called
        // twice on connect.
        dismissProgress();

        dismissAndFinish();
    }

    public final void dismissAndFinish() {
        dismissProgress();
        returnResult();
    }

    public void returnResult() {
        // Sends the network, with any password set on it, and the place back under the keys they
        // were read from.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("network_dto_parcelable_key", networkDto);
        returnIntent.putExtra("place", place);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    @Override
    public void onScanFailed() {
        dismissProgress();
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes startListening's subscription and init before clearing references. Methods that
        // touch view, activity or networkDto must not be called afterwards.
        super.onDestroy();
        WifiConnectionHelper.getInstance().removeListener(this);
        WifiConnectionManager.getInstance().stop();
        view = null;
        activity = null;
        networkDto = null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    @Override
    public void onNetworkNotFound() {
        dismissProgress();
        if (view != null) {
            view.showPromoRecurring();
        }
    }
}
