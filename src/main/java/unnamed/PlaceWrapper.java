/*
 * Gson holder that reads the JSON key "entity" into a Place3 value.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PlaceWrapper  {
    @SerializedName("entity")
    private Place3 placeDTO;

    public Place3 getPlaceDTO() {
        return placeDTO;
    }

    public void setPlaceDTO(Place3 placeDTO) {
        this.placeDTO = placeDTO;
    }
}
