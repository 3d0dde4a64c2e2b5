package unnamed;

import android.location.Location;

/**
 * Pairs a stored address with a device location; either may be null until set.
 */
public class LocationState extends BaseResponse {
    public AddressDto provider;
    public Location location;

    public AddressDto getProvider() {
        return provider;
    }

    public Location getLocation() {
        return location;
    }

    public void setProvider(AddressDto location) {
        this.provider = location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
