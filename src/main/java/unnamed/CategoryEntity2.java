/*
 * Holds one saved Wi-Fi network as an immutable row and converts it to and from WifiNetwork. A row
 * built from a WifiNetwork gets networkId 0, and converting back drops the id, so the id lives
 * only on the row.
 */
package unnamed;

import java.util.Objects;

/**
 * A row of the Network table: a Wi-Fi network the user connected to.
 */
public final class CategoryEntity2 {
    public final long networkId;
    public final String bssid;
    public final String ssid;
    public final String password;
    public final String encryption;

    public CategoryEntity2(long networkId, String bssid, String ssid, String password, String encryption) {
        this.networkId = networkId;
        this.bssid = bssid;
        this.ssid = ssid;
        this.password = password;
        this.encryption = encryption;
    }

    public CategoryEntity2(WifiNetwork network) {
        this(0, network.getBSSID(), network.getSSID(), network.getPassword(), network.getEncryption());
    }

    public WifiNetwork toWifiNetwork() {
        WifiNetwork network = new WifiNetwork();
        network.setBSSID(bssid);
        network.setSSID(ssid);
        network.setPassword(password);
        network.setEncryption(encryption);
        return network;
    }

    public long getNetworkId() {
        return networkId;
    }

    public String getBssid() {
        return bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getEncryption() {
        return encryption;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CategoryEntity2)) {
            return false;
        }
        CategoryEntity2 that = (CategoryEntity2) other;
        // All five fields count, the id included: a row built from a WifiNetwork (id 0) does not
        // equal a stored row with another id even when BSSID, SSID, password and encryption match.
        return networkId == that.networkId && Objects.equals(bssid, that.bssid) && Objects.equals(ssid, that.ssid)
                && Objects.equals(password, that.password) && Objects.equals(encryption, that.encryption);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Objects.hash(networkId, bssid, ssid, password, encryption);
    }
}
