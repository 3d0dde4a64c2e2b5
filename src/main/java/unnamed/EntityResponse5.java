/*
 * Gson model that holds a PlacesResponse2 under the JSON key "entity"; @Expose keeps the field
 * when Gson is set to handle only exposed fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityResponse5 {
    @SerializedName("entity")
    @Expose
    private PlacesResponse2 responseInner;

    public PlacesResponse2 getResponseInner() {
        return responseInner;
    }

    public void setResponseInner(PlacesResponse2 responseInner) {
        this.responseInner = responseInner;
    }
}
