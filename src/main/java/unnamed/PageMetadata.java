package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The "metadata" block of a paged API response: how many records the whole result has.
 */
public class PageMetadata {
    @SerializedName("count")
    private Integer count;

    public Integer getCount() {
        return count;
    }
}
