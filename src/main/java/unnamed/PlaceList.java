/*
 * Gson response model that extends BaseResponse and maps the JSON "entity" array onto a list of
 * Place3 objects.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceList extends BaseResponse {

    @SerializedName("entity")
    private List<Place3> places;

    public List<Place3> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place3> places) {
        this.places = places;
    }
}
