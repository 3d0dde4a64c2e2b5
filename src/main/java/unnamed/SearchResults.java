package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of places that the place searches answer (saved places, check-in places, places by
 * country, a place by its WiFi BSSID).
 */
public class SearchResults {
    @SerializedName("places")
    private List<Place3> mPlaces;

    public List<Place3> getPlaces() {
        return this.mPlaces;
    }
}
