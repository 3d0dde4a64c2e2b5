/*
 * Holds one Wi-Fi network record that moves between JSON, through the Gson annotations, and
 * Android parcels. Two records are equal when their BSSIDs name the same MAC address according to
 * WifiUtils. Records sort by BSSID, with a null BSSID first. writeToParcel and the Parcel
 * constructor must keep the same field order, since the parcel carries no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiNetwork implements Comparable<WifiNetwork>, Parcelable {
    /**
     * Android rebuilds records from a parcel through this creator, which calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<WifiNetwork> CREATOR = (Parcelable.Creator<WifiNetwork>) new Parcelable.Creator<WifiNetwork>() {
        @Override
        public WifiNetwork createFromParcel(final Parcel source) {
            return new WifiNetwork(source);
        }

        @Override
        public WifiNetwork[] newArray(final int size) {
            return new WifiNetwork[size];
        }
    };
    @Expose
    @SerializedName("level")
    private Integer mLevel;
    @Expose
    @SerializedName("ssid")
    private String mSSID;
    @Expose
    @SerializedName("bssid")
    private String mBSSID;
    @Expose
    @SerializedName("password")
    private String mPassword;
    /**
     * Serialized under the key "securityType"; getOpen reads this field, not mOpen.
     */
    @Expose
    @SerializedName("securityType")
    private String mEncryption;
    @Expose
    @SerializedName("capabilities")
    private String mCapabilities;
    @Expose
    @SerializedName("open")
    private Boolean mOpen;
    @Expose
    @SerializedName("notWorking")
    private Boolean mNotWorking;
    /**
     * This field is primitive, so it defaults to false and is never null, unlike the Boolean
     * fields above.
     */
    @Expose
    @SerializedName("onlyMe")
    private boolean mOnlyMe;

    public WifiNetwork() {
    }

    /**
     * Both BSSIDs must be non-null, so a record whose BSSID is null is equal to no other record.
     */
    public boolean equals(Object o) {
        return o instanceof WifiNetwork && this.mBSSID != null && ((WifiNetwork) o).getBSSID() != null && WifiUtils.isSameMacAddress(this.mBSSID, ((WifiNetwork) o).getBSSID());
    }

    /**
     * Equality is decided by WifiUtils.isSameMacAddress, so a single hash value keeps hashCode
     * consistent with equals whatever address forms it accepts as the same.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public String getBSSID() {
        return this.mBSSID;
    }

    public String getCapabilities() {
        return this.mCapabilities;
    }

    public String getEncryption() {
        return this.mEncryption;
    }

    /**
     * Unboxes mLevel, so it throws NullPointerException while no level has been set.
     */
    public int getLevel() {
        return this.mLevel;
    }

    public Boolean getNotWorking() {
        return this.mNotWorking;
    }

    public boolean getOpen() {
        // Open means the encryption string is exactly "none": "none" gives true, "WPA2" gives
        // false, and a null encryption throws NullPointerException.
        return this.mEncryption.equals("none");
    }

    public String getPassword() {
        return this.mPassword;
    }

    public String getSSID() {
        return this.mSSID;
    }

    public void setBSSID(final String bssid) {
        this.mBSSID = bssid;
    }

    public void setCapabilities(final String capabilities) {
        this.mCapabilities = capabilities;
    }

    public void setEncryption(final String encryption) {
        this.mEncryption = encryption;
    }

    public void setLevel(final int level) {
        this.mLevel = level;
    }

    public void setOpen(final boolean open) {
        this.mOpen = open;
    }

    public void setPassword(final String password) {
        this.mPassword = password;
    }

    public void setSSID(final String ssid) {
        this.mSSID = ssid;
    }

    /**
     * The parcel order must match the Parcel constructor exactly. Level is written last, and a
     * null level stays null across a parcel round trip.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.mSSID);
        dest.writeString(this.mBSSID);
        dest.writeString(this.mPassword);
        dest.writeString(this.mEncryption);
        dest.writeString(this.mCapabilities);
        // A null Boolean is written as 0, so a null mOpen or mNotWorking comes back as false after
        // a parcel round trip.
        dest.writeByte((byte) ((this.mOpen != null && this.mOpen) ? 1 : 0));
        dest.writeByte((byte) ((this.mNotWorking != null && this.mNotWorking) ? 1 : 0));
        dest.writeByte((byte) (this.mOnlyMe ? 1 : 0));
        dest.writeValue(this.mLevel);
    }

    public WifiNetwork(final Parcel in) {
        this.mSSID = in.readString();
        this.mBSSID = in.readString();
        this.mPassword = in.readString();
        this.mEncryption = in.readString();
        this.mCapabilities = in.readString();
        this.mOpen = (in.readByte() != 0);
        this.mNotWorking = (in.readByte() != 0);
        this.mOnlyMe = (in.readByte() != 0);
        this.mLevel = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int compareTo(final WifiNetwork wifiNetwork) {
        // A null BSSID sorts before any non-null one, and two null BSSIDs compare as 0. Otherwise
        // the order is plain case-sensitive String comparison, so "AA" sorts before "aa".
        if (this.mBSSID == null) {
            return wifiNetwork.getBSSID() == null ? 0 : -1;
        }
        if (wifiNetwork.getBSSID() == null) {
            return 1;
        }
        return this.mBSSID.compareTo(wifiNetwork.getBSSID());
    }

    /**
     * No file descriptors or other special objects are written to the parcel.
     */
    public int describeContents() {
        return 0;
    }
}
