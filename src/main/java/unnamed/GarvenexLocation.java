package unnamed;

import android.location.Location;

/**
 * A location picked in the app, with the Places id or the city hash it was chosen by.
 */
public class GarvenexLocation extends Location {
    public String placeId;
    public String cityHash;

    public GarvenexLocation(String provider) {
        super(provider);
    }

    public GarvenexLocation(Location location) {
        super(location);
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getCityHash() {
        return cityHash;
    }

    public void setCityHash(String cityHash) {
        this.cityHash = cityHash;
    }
}
