package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of GET v1/users/pictures/other/public (UserApi.getOtherPictures): another user's
 * content, under "entity" as in ContentListDto.
 */
public class OtherPicturesResponse {
    @SerializedName("entity")
    private List<ContentItem> contentDTOS;

    public List<ContentItem> getContentDTOS() {
        return contentDTOS;
    }
}
