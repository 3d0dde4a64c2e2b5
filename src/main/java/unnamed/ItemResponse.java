package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of a request that creates or updates one item: the item's id.
 */
public class ItemResponse {
    @SerializedName("id")
    private String mId;

    public String getId() {
        return this.mId;
    }
}
