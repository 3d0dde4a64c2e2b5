/*
 * Gson fills the list from the JSON key entity; the getter returns null when that key is absent or
 * no list was ever set.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntityListResponse2 {

    @SerializedName("entity")
    private List<ContentDTO> mContentDTOS;

    public EntityListResponse2() {}

    public List<ContentDTO> getContentDTOS() {
        return mContentDTOS;
    }

    public void setContentDTOS(List<ContentDTO> contentDTOS) {
        mContentDTOS = contentDTOS;
    }

}
