/*
 * Runs one Wi-Fi join attempt as a state machine held in status. startConnection records the
 * target, arms a 30-second timeout, registers for scan and connection events and starts a scan.
 * handleScanResults then disconnects and rescans, requests a connect, or ends the attempt, and the
 * connection callbacks move status on and report the outcome. The notify methods call the
 * listeners and then unregister from both event sources. status, targetNetwork and timeoutTask are
 * shared between callback threads and the Timer thread, and most methods synchronize on the
 * instance to guard them.
 */
package unnamed;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiConnectionHelper implements WifiScanner.ScanListener, WifiConnectionManager.ConnectionListener {
    /**
     * Created by the first getInstance call and reused afterwards, so one helper serves every
     * attempt.
     */
    public static WifiConnectionHelper instance = null;
    /**
     * Scan results are matched against this with indexOf, so WifiNetwork.equals decides a match,
     * while onInternetResumed compares its BSSID.
     */
    public WifiNetwork targetNetwork;
    public ConnectionStatus status = ConnectionStatus.STANDBY;
    /**
     * Listeners must not add or remove themselves inside a callback: the notify loops iterate this
     * ArrayList directly, and a change mid-loop throws ConcurrentModificationException.
     */
    public List<ConnectionListener> listeners = new ArrayList<>();
    /**
     * The most recently armed timeout; TimeoutTask acts only while it is still this object, so
     * timers from earlier attempts fire harmlessly.
     */
    private TimeoutTask timeoutTask;

    public static WifiConnectionHelper getInstance() {
        if (instance == null) {
            instance = new WifiConnectionHelper();
        }
        return instance;
    }

    /**
     * Every call starts a new Timer. The task does nothing if a newer attempt has armed its own
     * timeout, or if the attempt has already reached STANDBY, SCAN_FAILED, ENDED_STATUS or
     * CANCELED_STATUS when it fires.
     */
    public final synchronized void scheduleTimeout() {
        // Gives up on the attempt if it is still running after 30 seconds
        this.timeoutTask = new TimeoutTask();
        new Timer().schedule(this.timeoutTask, 30000);
    }

    public final void registerCallbacks() {
        WifiConnectionManager.getInstance().addConnectionListener(this);
        WifiScanner.getInstance().addListener(this);
    }

    public final void unregisterCallbacks() {
        WifiConnectionManager.getInstance().removeConnectionListener(this);
        WifiScanner.getInstance().removeListener(this);
    }

    @Override
    public synchronized void onScanResults(List<WifiNetwork> scanResults) {
        handleScanResults(scanResults);
    }

    @Override
    public synchronized void onInternetResumed() {
        // Acts only while a connect is outstanding, since the equality test already excludes
        // canceled. Listeners are told before status returns to STANDBY, so during their callback
        // status still reads CONNECTION_REQUESTED.
        if (this.status != ConnectionStatus.CANCELED_STATUS && this.status == ConnectionStatus.CONNECTION_REQUESTED && GarveNexUtils.isJoinedToWifi()) {
            WifiInfo info = WifiConnectionManager.getInstance().getConnectionInfo();
            // A matching BSSID means the device joined the target; any other BSSID is reported as
            // connected elsewhere.
            if (this.targetNetwork.getBSSID().equals(info.getBSSID())) {
                notifyConnectionSuccessful(info);
            } else {
                GarveNexUtils.logMessage("WifiConnectionHelper", "ConnectionStatus.CANCELED_STATUS");
                notifyConnectedElsewhere(info);
            }
            this.status = ConnectionStatus.STANDBY;
        }
    }

    @Override
    public synchronized void onConnectionResumed() {
        // Like onDisconnected, this turns a pending disconnect into a connect request for the
        // target.
        if (this.status != ConnectionStatus.CANCELED_STATUS && this.status == ConnectionStatus.DISCONNECT_REQUESTED) {
            requestConnection();
        }
    }

    @Override
    public synchronized void onInternetFailed() {
        // The connect is issued and then failure is reported; the report unregisters both event
        // sources, and status stays CONNECTION_REQUESTED, which the timeout still treats as
        // running.
        if (this.status != ConnectionStatus.CANCELED_STATUS && this.status == ConnectionStatus.DISCONNECT_REQUESTED) {
            requestConnection();
            notifyConnectionFailed();
        }
    }

    @Override
    public synchronized void onConnected() {
        // Ends the attempt from any state except canceled and connection requested, which
        // onInternetResumed reports. CANCELED_STATUS then makes the other callbacks and the
        // timeout do nothing.
        if (this.status != ConnectionStatus.CANCELED_STATUS && this.status != ConnectionStatus.CONNECTION_REQUESTED) {
            this.status = ConnectionStatus.CANCELED_STATUS;
            notifyEnded();
        }
    }

    @Override
    public synchronized void onDisconnected() {
        if (this.status != ConnectionStatus.CANCELED_STATUS && this.status == ConnectionStatus.DISCONNECT_REQUESTED) {
            requestConnection();
        }
    }

    public synchronized void startConnection(WifiNetwork network) {
        // Replaces any earlier attempt without notifying its listeners. Status is set before
        // callbacks are registered so the first scan result is accepted, and the held monitor
        // makes callbacks from other threads wait until the scan has started.
        this.targetNetwork = network;
        this.status = ConnectionStatus.SCAN_REQUESTED;
        registerCallbacks();
        scheduleTimeout();
        WifiScanner.getInstance().startScan();
    }

    public synchronized void cancelConnection() {
        // Listeners are not told; CANCELED_STATUS alone makes later scan results, callbacks and
        // the timeout do nothing.
        this.status = ConnectionStatus.CANCELED_STATUS;
        GarveNexUtils.logDebug("cancelWifiConnection");
        unregisterCallbacks();
    }

    /**
     * Not synchronized itself; the callers shown are synchronized callbacks or handleScanResults.
     * Status changes before connect so a callback it triggers sees CONNECTION_REQUESTED.
     */
    public final void requestConnection() {
        this.status = ConnectionStatus.CONNECTION_REQUESTED;
        WifiConnectionManager.getInstance().connect(this.targetNetwork);
    }

    public final void requestDisconnect() {
        this.status = ConnectionStatus.DISCONNECT_REQUESTED;
        WifiConnectionManager.getInstance().disconnectAndRemove();
    }

    public final void handleScanResults(List<WifiNetwork> scanResults) {
        // Only the scan this helper asked for is handled; results that arrive in any other status
        // are ignored.
        if (this.status == ConnectionStatus.SCAN_REQUESTED) {
            GarveNexUtils.logDebug(this.status.toString());
            // A null list means the scan failed; SCAN_FAILED also keeps the timeout from firing.
            if (scanResults == null) {
                this.status = ConnectionStatus.SCAN_FAILED;
                notifyScanFailed();
                return;
            }
            int index = scanResults.indexOf(this.targetNetwork);
            if (index != -1) {
                // The signal level comes from the scanned entry, not from targetNetwork.
                WifiNetwork scannedNetwork = scanResults.get(index);
                if (WifiConnectionManager.getInstance().isConnectedToWifi()) {
                    // Leave the current network first, then scan again
                    requestDisconnect();
                    WifiScanner.getInstance().startScan();
                    this.status = ConnectionStatus.SCAN_REQUESTED;
                } else if (scannedNetwork.getLevel() >= -75) {
                    GarveNexUtils.logMessage("WifiConnectionHelper", "Starting WiFi connection: " + this.targetNetwork.getSSID() + " " + scannedNetwork.getLevel());
                    GarveNexUtils.showToast("Starting WiFi connection: " + scannedNetwork.getSSID() + " " + scannedNetwork.getLevel());
                    requestConnection();
                } else {
                    GarveNexUtils.logMessage("WifiConnectionHelper", "Signal level too low: " + this.targetNetwork.getSSID() + " " + scannedNetwork.getLevel());
                    GarveNexUtils.showToast("Signal level too low: " + scannedNetwork.getSSID() + " " + scannedNetwork.getLevel());
                    this.status = ConnectionStatus.ENDED_STATUS;
                    notifyConnectionFailed();
                }
            } else {
                // With no equal network in the list the attempt ends, and ENDED_STATUS keeps the
                // timeout quiet.
                GarveNexUtils.logMessage("WifiConnectionHelper", "Network from place not found in scan.");
                GarveNexUtils.showToast("Network from place not found in scan.");
                this.status = ConnectionStatus.ENDED_STATUS;
                notifyNetworkNotFound();
            }
        }
    }

    /**
     * SSID and secrets are wrapped in double quotes, as WifiConfiguration expects for text values.
     * Encryption is compared after lower-casing, so WPA2 and wpa2 agree; a null encryption throws
     * NullPointerException at the switch, and an unknown one returns a configuration with only
     * BSSID and SSID set.
     */
    public WifiConfiguration createWifiConfiguration(WifiNetwork wifiNetwork) {
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.BSSID = wifiNetwork.getBSSID();
        configuration.SSID = '\"' + wifiNetwork.getSSID() + '\"';
        switch (wifiNetwork.getEncryption().toLowerCase()) {
            case "none":
                configuration.status = 2;
                configuration.allowedKeyManagement.set(0);
                return configuration;
            case "wpa2":
                configuration.preSharedKey = '\"' + wifiNetwork.getPassword() + '\"';
                configuration.hiddenSSID = true;
                configuration.status = 2;
                configuration.allowedProtocols.set(1);
                configuration.allowedKeyManagement.set(1);
                configuration.allowedPairwiseCiphers.set(2);
                configuration.allowedPairwiseCiphers.set(1);
                configuration.allowedGroupCiphers.set(2);
                configuration.allowedGroupCiphers.set(3);
                return configuration;
            case "wep":
                // The password goes into WEP key slot 0, and wepTxKeyIndex 0 selects that slot for
                // sending.
                configuration.wepKeys[0] = '\"' + wifiNetwork.getPassword() + '\"';
                configuration.wepTxKeyIndex = 0;
                configuration.hiddenSSID = true;
                configuration.status = 2;
                configuration.priority = 1;
                configuration.allowedKeyManagement.set(0);
                configuration.allowedProtocols.set(1);
                configuration.allowedProtocols.set(0);
                configuration.allowedAuthAlgorithms.set(0);
                configuration.allowedAuthAlgorithms.set(1);
                configuration.allowedPairwiseCiphers.set(2);
                configuration.allowedPairwiseCiphers.set(1);
                configuration.allowedGroupCiphers.set(0);
                configuration.allowedGroupCiphers.set(1);
                return configuration;
            case "eap":
                configuration.preSharedKey = '\"' + wifiNetwork.getPassword() + '\"';
                configuration.allowedKeyManagement.set(2);
                configuration.allowedKeyManagement.set(3);
                return configuration;
            case "psk":
                configuration.preSharedKey = '\"' + wifiNetwork.getPassword() + '\"';
                configuration.allowedKeyManagement.set(1);
                return configuration;
            default:
                return configuration;
        }
    }

    /**
     * Calls every listener and then unregisters from both event sources; the other notify methods
     * follow the same pattern.
     */
    public final synchronized void notifyEnded() {
        if (this.listeners != null) {
            for (ConnectionListener listener : this.listeners) {
                listener.onEnded();
            }
            unregisterCallbacks();
        }
    }

    public final synchronized void notifyConnectionFailed() {
        GarveNexUtils.logMessage("WifiConnectionHelper", "Connection failed");
        if (this.listeners != null) {
            for (ConnectionListener listener : this.listeners) {
                listener.onConnectionFailed();
            }
            unregisterCallbacks();
        }
    }

    public final synchronized void notifyConnectedElsewhere(WifiInfo info) {
        GarveNexUtils.logMessage("WifiConnectionHelper", "notifyConnectionInOtherNetwork");
        if (this.listeners != null) {
            for (ConnectionListener connectionListener : this.listeners) {
                // Null entries, which addListener does not reject, are skipped here.
                if (connectionListener != null) {
                    connectionListener.onConnectedElsewhere(info);
                }
            }
            unregisterCallbacks();
        }
    }

    public synchronized void notifyConnectionSuccessful(WifiInfo info) {
        GarveNexUtils.logMessage("WifiConnectionHelper", "notifyConnectionSuccessful");
        if (this.listeners != null) {
            for (ConnectionListener connectionListener : this.listeners) {
                if (connectionListener != null) {
                    connectionListener.onConnected(info);
                }
            }
            unregisterCallbacks();
        }
    }

    public final synchronized void notifyRequestsCompleted() {
        if (this.listeners != null) {
            for (ConnectionListener listener : this.listeners) {
                listener.onRequestsCompleted();
            }
            unregisterCallbacks();
        }
    }

    /**
     * Not synchronized; its caller handleScanResults runs inside onScanResults, which holds the
     * monitor.
     */
    public final void notifyScanFailed() {
        for (ConnectionListener listener : this.listeners) {
            listener.onScanFailed();
        }
        unregisterCallbacks();
    }

    public final void notifyNetworkNotFound() {
        GarveNexUtils.logMessage("WifiConnectionHelper", "Connection failed");
        if (this.listeners != null) {
            for (ConnectionListener listener : this.listeners) {
                listener.onNetworkNotFound();
            }
            unregisterCallbacks();
        }
    }

    /**
     * Duplicates are allowed: a listener added twice hears each event twice, and removeListener
     * drops one occurrence per call.
     */
    public synchronized void addListener(ConnectionListener listener) {
        this.listeners.add(listener);
    }

    public synchronized void removeListener(ConnectionListener listener) {
        this.listeners.remove(listener);
    }

    /** Sets the network the next attempt is for (WifiNetworkPresenter clears it with null). */
    public void setPendingNetwork(WifiNetwork network) {
        // Leaves status unchanged; requestConnection and onInternetResumed read the new value,
        // while startConnection replaces it.
        this.targetNetwork = network;
    }

    public enum ConnectionStatus {
        STANDBY,
        SCAN_REQUESTED,
        SCAN_FAILED,
        CONNECTION_REQUESTED,
        DISCONNECT_REQUESTED,
        CANCELED_STATUS,
        ENDED_STATUS,
        REQUESTING_GEOLOCATION
    }

    /**
     * Outcomes reach listeners on the thread that delivered the triggering event, or on a Timer
     * thread for onRequestsCompleted.
     */
    public interface ConnectionListener {
        void onConnected(WifiInfo wifiInfo);

        void onConnectedElsewhere(WifiInfo wifiInfo);

        void onNetworkNotFound();

        void onConnectionFailed();

        void onEnded();

        void onRequestsCompleted();

        void onScanFailed();
    }

    /**
     * Each instance runs on its own Timer thread, and synchronizing on the helper makes its check
     * and update atomic with the callbacks.
     */
    class TimeoutTask extends TimerTask {
        TimeoutTask() {
        }

        @Override
        public void run() {
            synchronized (WifiConnectionHelper.this) {
                if (WifiConnectionHelper.this.timeoutTask == this && WifiConnectionHelper.this.status != ConnectionStatus.ENDED_STATUS && WifiConnectionHelper.this.status != ConnectionStatus.STANDBY && WifiConnectionHelper.this.status != ConnectionStatus.CANCELED_STATUS && WifiConnectionHelper.this.status != ConnectionStatus.SCAN_FAILED) {
                    WifiConnectionHelper.this.status = ConnectionStatus.CANCELED_STATUS;
                    WifiConnectionHelper.this.notifyRequestsCompleted();
                }
            }
        }
    }
}
