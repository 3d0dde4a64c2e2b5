/*
 * Turns system Wi-Fi scan broadcasts into WifiNetwork lists for registered listeners through one
 * lazily created shared scanner. Constructing it registers a receiver for scan-result broadcasts.
 * startScan then only asks WifiManager to scan, and results arrive later through that receiver.
 * The receiver checks location permission, converts each ScanResult with a derived encryption
 * label and passes the batch to every listener.
 */
package unnamed;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiScanner {
    public List<ScanListener> listeners;
    public static WifiScanner instance;
    public WifiManager wifiManager;

    public WifiScanner() {
        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        BroadcastReceiver broadcastReceiver = new ScanResultReceiver();
        GarveNexApplication.getInstance().registerReceiver(broadcastReceiver, intentFilter);
        wifiManager = (WifiManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Notification iterates a snapshot, so a listener that removes itself inside onScanResults
        // does not break the loop.
        listeners = new CopyOnWriteArrayList<>();
    }


    /**
     * The first call builds the scanner, which also registers the broadcast receiver; later calls
     * reuse it.
     */
    public static WifiScanner getInstance() {
        if (instance == null) {
            instance = new WifiScanner();
        }
        return instance;
    }

    /**
     * A listener already present by equals is skipped, so it gets each batch only once.
     */
    public void addListener(ScanListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startScan() {
        // No results are returned here; they come back asynchronously through ScanResultReceiver.
        wifiManager.startScan();
    }

    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
    }


    /**
     * Checks run in order and the first match wins, so "[WPA2-PSK-CCMP]" gives "wpa2" rather than
     * "psk", "[WPA-PSK-TKIP]" gives "psk", and null or unmatched text gives "none".
     */
    public static String getEncryption(String capabilities) {
        if (capabilities != null) {
            if (capabilities.toLowerCase().contains("wep")) {
                return "wep";
            } else if (capabilities.toLowerCase().contains("wpa2")) {
                return "wpa2";
            } else if (capabilities.toLowerCase().contains("psk")) {
                return "psk";
            } else if (capabilities.toLowerCase().contains("eap")) {
                return "eap";
            } else {
                return "none";
            }
        }
        return "none";
    }

    public final WifiNetwork toWifiNetwork(ScanResult network) {
        WifiNetwork garveNexNetwork = new WifiNetwork();
        garveNexNetwork.setBSSID(network.BSSID);
        garveNexNetwork.setSSID(network.SSID);
        garveNexNetwork.setLevel(network.level);
        garveNexNetwork.setCapabilities(network.capabilities);
        // Encryption is derived from the same capabilities string that is stored raw just above.
        garveNexNetwork.setEncryption(getEncryption(network.capabilities));
        return garveNexNetwork;
    }

    public final List<WifiNetwork> toWifiNetworks(List<ScanResult> networksResult) {
        List<WifiNetwork> list = new ArrayList<>();
        for (ScanResult n : networksResult) {
            list.add(toWifiNetwork(n));
        }
        return list;
    }

    public class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The batch is forwarded only if fine or coarse location is granted; with neither, it
            // is logged and dropped.
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Logger.logError("WifiSignalBroadcastRece", "The user has not permission 'ACCESS_FINE_LOCATION' ");
            } else {
                // Reads the scan list WifiManager currently holds, not a value carried by the
                // intent.
                List<ScanResult> results = wifiManager.getScanResults();
                List<WifiNetwork> list = toWifiNetworks(results);
                notifyListeners(list);
            }
        }

        public boolean hasPermission(String permission) {
            return new PermissionHelper().hasAppPermission(permission);
        }
    }

    public final void notifyListeners(List<WifiNetwork> results) {
        if(listeners!= null) {
            for (ScanListener listener : listeners) {
                listener.onScanResults(results);
            }
        }
    }


    public interface ScanListener {
        void onScanResults(List<WifiNetwork> wifiNetworkList);
    }
}
