/*
 * Wraps a BusinessProfile under the JSON key "entity" so Gson can read or write it, with plain
 * accessors.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityWrapper {

    @Expose
    @SerializedName("entity")
    private BusinessProfile mBPDTO;

    public BusinessProfile getBPDTO() {
        return mBPDTO;
    }

    public void setBPDTO(BusinessProfile pBPDTO) {
        mBPDTO = pBPDTO;
    }
}
