package unnamed;

import android.net.wifi.SupplicantState;

/**
 * Wrapper class for Wi-Fi connection information.
 */


public class WifiConnectionInfo {

    /**
     * Fields are public and also have setters; nothing is validated, and unset fields keep Java
     * defaults: null for ssid and supplicantState, 0 for rssi and networkId.
     */
    public String ssid;
    public int rssi;


    public int networkId;
    public SupplicantState supplicantState;


    /**
     * Gets the SSID of the connected network.
     *
     * @return The SSID.
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * Gets the RSSI of the connected network.
     *
     * @return The RSSI value.
     */
    public int getRssi() {
        return rssi;
    }

    /**
     * Gets the network ID of the connected network.
     *
     * @return The network ID.
     */
    public int getNetworkId() {
        return networkId;
    }

    /**
     * Gets the current state of the supplicant.
     *
     * @return The current supplicant state.
     */
    public SupplicantState getSupplicantState() {
        return supplicantState;
    }

    /**
     * Sets the SSID of the connected network.
     *
     * @param ssid The SSID.
     */
    public void setSsid(final String ssid) {
        this.ssid = ssid;
    }

    /**
     * Sets the RSSI of the connected network.
     *
     * @param rssi The RSSI value.
     */
    public void setRssi(final int rssi) {
        this.rssi = rssi;
    }

    /**
     * Sets the network ID of the connected network.
     *
     * @param networkId The network ID.
     */
    public void setNetworkId(final int networkId) {
        this.networkId = networkId;
    }

    /**
     * Sets the current state of the supplicant.
     *
     * @param supplicantState The current supplicant state.
     */
    public void setSupplicantState(final SupplicantState supplicantState) {
        // Stored as given, and null is accepted.
        this.supplicantState = supplicantState;
    }
}
