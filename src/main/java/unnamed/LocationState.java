/*
 * Mutable BaseResponse subtype carrying an AddressDTO, exposed as provider, and an Android
 * Location, each through plain getters and setters.
 */
package unnamed;

import android.location.Location;

public class LocationState extends BaseResponse {
    public AddressDTO provider;
    public Location location;

    public AddressDTO getProvider() {
        return provider;
    }

    public Location getLocation() {
        return location;
    }

    public void setProvider(AddressDTO location) {
        this.provider = location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
