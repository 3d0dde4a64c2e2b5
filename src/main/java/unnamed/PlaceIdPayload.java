package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The content of a Wi-Fi sharing notification: the place whose Wi-Fi is shared or unshared.
 */
public class PlaceIdPayload {
    @SerializedName("placeId")
    private String placeId;

    public String getPlaceId() {
        return placeId;
    }
}
