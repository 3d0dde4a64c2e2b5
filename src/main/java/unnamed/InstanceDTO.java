/*
 * Gson-mapped transfer object for one app installation, with each JSON key equal to its field
 * name. Setters let the client fill in the device details. instanceState has only a getter, so its
 * value comes only from parsed JSON.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One installation of the app on a device, as POST v1/users/instances registers it.
 */
public class InstanceDTO {
    /**
     * The annotations fix the JSON keys, so renaming a Java field leaves the wire format
     * unchanged.
     */
    @SerializedName("instanceId")
    private String instanceId;

    @SerializedName("name")
    private String name;

    @SerializedName("os")
    private String os;

    @SerializedName("version")
    private String version;

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("advertisingId")
    private String advertisingId;

    /**
     * Primitive, so it is false when the key is absent and is always written when serialized.
     */
    @SerializedName("advertisingEnabled")
    private boolean advertisingEnabled;

    /**
     * Boxed, so an absent value stays null instead of becoming 0.
     */
    @SerializedName("lastLogout")
    private Long lastLogout;

    /** "active" while the device is signed in (the devices list). */
    @SerializedName("instanceState")
    private String instanceState;

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInstanceState() {
        return instanceState;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public boolean isAdvertisingEnabled() {
        return advertisingEnabled;
    }

    public void setAdvertisingEnabled(boolean advertisingEnabled) {
        this.advertisingEnabled = advertisingEnabled;
    }

    public Long getLastLogout() {
        return lastLogout;
    }

    public void setLastLogout(Long lastLogout) {
        this.lastLogout = lastLogout;
    }
}
