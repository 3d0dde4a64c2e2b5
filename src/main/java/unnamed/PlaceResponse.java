package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The number of people listening to a place's check-ins.
 */
public class PlaceResponse {
    @SerializedName("quantity")
    private Integer mQuantity;

    public Integer getQuantity() {
        return this.mQuantity;
    }
}
