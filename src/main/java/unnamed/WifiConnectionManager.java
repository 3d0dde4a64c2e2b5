/*
 * Joins Wi-Fi networks and reports connection changes to registered listeners. connect saves or
 * updates a WifiConfiguration, enables it, turns Wi-Fi on if needed and schedules up to two
 * delayed checks, six seconds apart. connectWithSpecifier instead requests a network from
 * ConnectivityManager and binds the process to it once it appears. After init registers the
 * object, event-bus events become listener callbacks, some sent from a background thread that
 * polls GarveNexUtils.isOnWifi.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Handler;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConnectionManager {
    /**
     * Set by the first getInstance call and reused afterwards.
     */
    public static WifiConnectionManager instance;
    public WifiManager wifiManager;
    public ConnectivityManager connectivityManager;
    /**
     * Counts failed delayed checks; it is reset to 0 only when a failing check brings it to 2.
     */
    public int retryCount;
    /**
     * Copy-on-write, so the background thread in waitForIpAndNotify iterates over a snapshot while
     * listeners are added or removed.
     */
    public List<ConnectionListener> listeners;
    /**
     * Last state taken from a supplicant state-change event; its previous value decides which
     * callback follows.
     */
    public SupplicantState supplicantState;
    /**
     * The one pending network request; each connectWithSpecifier call unregisters it before
     * registering a new one.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * onConnected, onInternetFailed and onDisconnected come from supplicant events,
     * onConnectionResumed comes from notifyConnected, and onInternetResumed and onInternetFailed
     * also come from the polling thread.
     */
    public interface ConnectionListener {
        void onConnected();
        void onConnectionResumed();
        void onInternetResumed();
        void onInternetFailed();
        void onDisconnected();
    }

    public static WifiConnectionManager getInstance() {
        if (instance == null) instance = new WifiConnectionManager();
        return instance;
    }

    public WifiConnectionManager() {
        connectivityManager = (ConnectivityManager) GarveNexApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns the networkId of the first saved configuration whose BSSID or SSID matches, or -1
     * when nothing matches, no list is returned or the permission is missing.
     */
    public int findNetworkId(final WifiNetwork network) {
        int result = -1;
        try {
            List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
            if (configurations != null && !configurations.isEmpty()) {
                Collection<WifiConfiguration> filtered = Collections2.filter(
                    configurations,
                    config -> matchesConfiguration(network, config)
                );
                if (filtered != null && !filtered.isEmpty()) {
                    result = Iterables.get(filtered, 0).networkId;
                }
            }
        } catch (SecurityException e) {
            Logger.error("No WIFI permission", e, this);
        }
        return result;
    }

    private boolean matchesConfiguration(WifiNetwork network, WifiConfiguration config) {
        return config != null && (matchesBssid(network, config) || matchesSsid(network, config));
    }

    public final boolean matchesBssid(WifiNetwork network, WifiConfiguration config) {
        String bssid = config.BSSID;
        return bssid != null && bssid.equalsIgnoreCase(network.getBSSID());
    }

    public final boolean matchesSsid(WifiNetwork network, WifiConfiguration config) {
        String ssid = config.SSID;
        // Every double quote is stripped first, so a saved SSID stored in quotes as "Home" matches
        // a network named home.
        return ssid != null && ssid.replace("\"", "").equalsIgnoreCase(network.getSSID());
    }

    /**
     * Returns false for a null network, for a secured network with an empty password or for a null
     * configuration; otherwise it returns reconnect's result.
     */
    public boolean connect(WifiNetwork network) {
        boolean result = false;
        if (network == null) return result;
        // Only an empty string is rejected here; a null password on a secured network is passed on
        // to the helper.
        if (!network.getOpen() && network.getPassword() != null && network.getPassword().equals("")) {
            Logger.error("A password is needed.", null, this);
            return result;
        }
        WifiConnectionHelper helper = WifiConnectionHelper.getInstance();
        WifiConfiguration config = helper.createWifiConfiguration(network);
        if (config == null) return result;
        int netId = findNetworkId(network);
        // -1 means no saved match, so the configuration is added; otherwise it takes over the
        // saved id and updates that entry.
        if (netId == -1) {
            netId = wifiManager.addNetwork(config);
        } else {
            config.networkId = netId;
            wifiManager.updateNetwork(config);
        }
        wifiManager.enableNetwork(netId, true);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        // Scheduled before reconnect, so the first check runs six seconds later whatever reconnect
        // returns.
        scheduleRetry();
        return wifiManager.reconnect();
    }

    /**
     * The first failed check raises the count to 1 and schedules another; the second reaches 2 and
     * resets it, ending the round. A check that finds Wi-Fi joined calls notifyConnectionResumed
     * instead.
     */
    private void retryConnection() {
        if (GarveNexUtils.isJoinedToWifi()) {
            notifyConnectionResumed();
        } else {
            retryCount++;
            if (retryCount < 2L) {
                scheduleRetry();
            } else {
                retryCount = 0;
            }
        }
    }

    public final void scheduleRetry() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, and the check later runs on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            retryConnection();
        }, 6000L);
    }

    public void connectWithSpecifier(final WifiNetwork wifiNetwork) {
        WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder();
        specifierBuilder.setSsid(wifiNetwork.getSSID());
        if (wifiNetwork.getPassword() != null) {
            specifierBuilder.setWpa2Passphrase(wifiNetwork.getPassword());
        }
        WifiNetworkSpecifier specifier = specifierBuilder.build();

        NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        requestBuilder.setNetworkSpecifier(specifier);
        NetworkRequest request = requestBuilder.build();
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                Logger.debug("onAvailable:" + network, this);
                // Binding routes this process's traffic through the requested network.
                WifiConnectionManager.getConnectivityManager(WifiConnectionManager.this).bindProcessToNetwork(network);
                // Once the network appears, the same SSID and passphrase are also offered to the
                // system as a suggestion.
                WifiNetworkSuggestion.Builder suggestionBuilder = new WifiNetworkSuggestion.Builder().setSsid(wifiNetwork.getSSID());
                if (wifiNetwork.getPassword() != null) {
                    suggestionBuilder.setWpa2Passphrase(wifiNetwork.getPassword());
                }
                WifiNetworkSuggestion suggestion = suggestionBuilder.build();
                List<WifiNetworkSuggestion> suggestions = new ArrayList<>();
                suggestions.add(suggestion);
                WifiConnectionManager.getWifiManager(WifiConnectionManager.this).addNetworkSuggestions(suggestions);
            }
        };
        // Only one request stays registered: the previous callback is dropped before the new one
        // is stored and requested.
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = callback;
        connectivityManager.requestNetwork(request, callback);
    }

    public boolean isConnectedToWifi() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == 1;
    }

    public void addConnectionListener(ConnectionListener listener) {
        // contains uses equals, so a listener equal to one already present is not added twice.
        if (!listeners.contains(listener)) {
            Logger.debug("registerConnectionListener", this);
            listeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        Logger.debug("unregisterConnectionListener", this);
        listeners.remove(listener);
    }

    /**
     * Does nothing when Wi-Fi is off, since getConnectionInfo then returns null. The current
     * network is also removed, so a later connect finds no saved id and adds it again.
     */
    public void disconnectAndRemove() {
        WifiInfo info = getConnectionInfo();
        if (info == null) {
            return;
        }
        int netId = info.getNetworkId();
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
        wifiManager.removeNetwork(netId);
    }

    public WifiInfo getConnectionInfo() {
        WifiInfo info = null;
        if (wifiManager.isWifiEnabled()) {
            info = wifiManager.getConnectionInfo();
        }
        return info;
    }

    public void init() {
        Logger.debug("init", this);
        // Until this runs, onNetworkEvent receives nothing; stop undoes the registration.
        EventBusHolder.getInstance().register(this);
    }

    public void stop() {
        Logger.debug("stop", this);
        EventBusHolder.getInstance().unregister(this);
    }

    /**
     * MAIN mode delivers events on the main thread, so callbacks reached directly from here run
     * there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(WifiConnectionInfo info) {
        // Only the values 0 and 1 are acted on; any other value is ignored.
        switch (info.getRssi()) {
            case 0: {
                handleNotConnected(info);
                break;
            }
            case 1: {
                notifyConnectionResumed();
                break;
            }
        }
    }

    public final void handleNotConnected(WifiConnectionInfo info) {
        Logger.debug("onNotConnected", this);
        handleSupplicantStateChange(info);
    }

    public final void handleSupplicantStateChange(WifiConnectionInfo info) {
        // Acts only when the event carries the supplicant state-change action string; any other
        // event leaves the state untouched.
        if (info.getSsid().equals("android.net.wifi.supplicant.STATE_CHANGE")) {
            // The old state is read before it is overwritten, because the choice of callback below
            // depends on it.
            SupplicantState oldState = supplicantState;
            supplicantState = info.getSupplicantState();
            if (listeners != null) {
                // The branch does not depend on the listener, so every listener receives the same
                // callback: network id 1 gives onConnected, a previous SCANNING state gives
                // onInternetFailed, and anything else gives onDisconnected.
                for (WifiConnectionManager.ConnectionListener listener : listeners) {
                    if (info.getNetworkId() == 1) {
                        listener.onConnected();
                    } else if (oldState == SupplicantState.SCANNING) {
                        listener.onInternetFailed();
                    } else {
                        listener.onDisconnected();
                    }
                }
            }
        }
    }

    /**
     * synchronized serializes callers on this instance, but the spawned thread runs outside the
     * lock. When Wi-Fi is not joined, listeners get onConnectionResumed on the caller's thread.
     */
    public final synchronized void notifyConnectionResumed() {
        Logger.debug("sendOnConnectionResumeMessage", this);
        if (GarveNexUtils.isJoinedToWifi()) {
            new Thread(() -> {
                waitForIpAndNotify();
            }).start();
        } else if (listeners != null) {
            notifyConnected();
        }
    }

    // Polls once a second, giving up after four attempts.
    private void waitForIpAndNotify() {
        // If Wi-Fi is never ready, each pass sleeps 1 s and then decrements, so after about 4 s
        // ctr reaches 0 and every listener gets onInternetFailed. If it is ready at the first
        // check, onInternetResumed fires without any sleep.
        int ctr = 4;
        while (!GarveNexUtils.isOnWifi()) {
            try {
                Thread.sleep(1000L);
                Logger.info("Waiting for ip...", this);
            } catch (InterruptedException e) {
                // An interrupt is only logged: the pass still counts as an attempt, and the
                // thread's interrupt status stays cleared.
                e.printStackTrace();
            }
            --ctr;
            if (ctr > 0) continue;
            for (ConnectionListener listener : listeners) {
                Logger.debug("onInternetConnectionFailed", this);
                listener.onInternetFailed();
            }
            return;
        }
        // These callbacks run on the background thread, not on the main thread.
        for (ConnectionListener listener : listeners) {
            Logger.debug("onInternetConnectionResumed", this);
            listener.onInternetResumed();
        }
    }

    public final void notifyConnected() {
        for (ConnectionListener listener : listeners) {
            listener.onConnectionResumed();
        }
    }

    // Static getters for inner class access
    public static ConnectivityManager getConnectivityManager(WifiConnectionManager instance) {
        return instance.connectivityManager;
    }

    public static WifiManager getWifiManager(WifiConnectionManager instance) {
        return instance.wifiManager;
    }
}
