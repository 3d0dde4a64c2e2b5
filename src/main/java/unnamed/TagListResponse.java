/*
 * Gson model whose single field holds the list of Tag2 objects found under the JSON key "entity".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagListResponse {

    @SerializedName("entity")
    private List<Tag2> mTagDTOList;

    public List<Tag2> getTagDTOList() {
        return mTagDTOList;
    }

    public void setTagDTOList(List<Tag2> tagDTOList) {
        mTagDTOList = tagDTOList;
    }
}
