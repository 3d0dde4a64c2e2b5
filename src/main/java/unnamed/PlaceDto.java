package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The place a notification is about, as its JSON content names it.
 */
public class PlaceDto {
    @SerializedName("placeId")
    private String placeId;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
