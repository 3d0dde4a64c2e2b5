package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * An automatic check-in by location and WiFi (the network's name and BSSID).
 */
public class CheckInRequest {
    @SerializedName("locationDTO")
    private GeoPointDto mLocationDTO;
    @SerializedName("ssid")
    private String mSsid;
    @SerializedName("bssid")
    private String mBssid;

    public void setLocationDTO(GeoPointDto locationDTO) {
        this.mLocationDTO = locationDTO;
    }

    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    public void setBssid(String bssid) {
        this.mBssid = bssid;
    }
}
