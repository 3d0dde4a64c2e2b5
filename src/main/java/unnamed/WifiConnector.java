package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Joins one of a place's shared Wi-Fi networks for the nearby tab (NearbyPlacesPresenter). A network
 * that is not among the device's last scan results is reported out of range; otherwise
 * WifiConnectionManager joins it and the first outcome it reports is passed on once: connected
 * (the link, or internet over it, is up) or failed (no internet, or the link dropped).
 */
public class WifiConnector implements WifiConnectionManager.ConnectionListener {

    public interface Listener {
        void onWifiConnected();

        void onWifiConnectionFailed();

        void onWifiOutOfRange();
    }

    public final Listener listener;
    public boolean reported;

    public WifiConnector(Listener listener) {
        this.listener = listener;
    }

    public void connect(WifiNetwork network) {
        WifiConnectionManager manager = WifiConnectionManager.getInstance();
        if (!isInRange(network, WifiConnectionManager.getWifiManager(manager))) {
            listener.onWifiOutOfRange();
            return;
        }
        reported = false;
        manager.addConnectionListener(this);
        if (!manager.connect(network)) {
            finish(false);
        }
    }

    /** The network is in range when the last scan saw its access point (BSSID), or its name when it has no BSSID. */
    public static boolean isInRange(WifiNetwork network, WifiManager wifiManager) {
        List<ScanResult> results = wifiManager != null ? wifiManager.getScanResults() : null;
        if (network == null || results == null) {
            return false;
        }
        for (ScanResult result : results) {
            if (network.getBSSID() != null ? network.getBSSID().equalsIgnoreCase(result.BSSID)
                    : network.getSSID() != null && network.getSSID().equals(result.SSID)) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void finish(boolean connected) {
        if (reported) {
            return;
        }
        reported = true;
        WifiConnectionManager.getInstance().removeConnectionListener(this);
        if (connected) {
            listener.onWifiConnected();
        } else {
            listener.onWifiConnectionFailed();
        }
    }

    @Override
    public void onConnected() {
        finish(true);
    }

    @Override
    public void onConnectionResumed() {
        finish(true);
    }

    @Override
    public void onInternetResumed() {
        finish(true);
    }

    @Override
    public void onInternetFailed() {
        finish(false);
    }

    @Override
    public void onDisconnected() {
        finish(false);
    }
}
