/*
 * A Gson data object whose only field maps the JSON key "entity" to a list of content items. The
 * list stays null when that key is missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentListDto {
    @SerializedName("entity")
    private List<ContentItem> mContentDTOS;

    public List<ContentItem> getContentDTOS() {
        return mContentDTOS;
    }

    public void setContentDTOS(List<ContentItem> contentDTOS) {
        mContentDTOS = contentDTOS;
    }
}
