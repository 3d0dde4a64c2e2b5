package unnamed;

import com.google.gson.Gson;

import java.util.List;

/**
 * A snapshot of the place creation form (type, name, address, contact, sharing, details, Wi-Fi
 * networks). The edit screen takes one when the place is loaded and compares the serialized
 * snapshots to tell whether the user changed anything.
 */
public class PlaceUpdateRequest {

    private String type;
    private String name;
    private String address;
    private String suite;
    private String phone;
    private String website;
    private ShareSettings privacy;
    private String details;
    private List<WifiNetwork> networks;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSuite(String suite) {
        this.suite = suite;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setPrivacy(ShareSettings privacy) {
        this.privacy = privacy;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setNetworks(List<WifiNetwork> networks) {
        this.networks = networks;
    }

    /** The snapshot as JSON: two snapshots are equal when their JSON is. */
    public String serialize() {
        return new Gson().toJson(this);
    }
}
