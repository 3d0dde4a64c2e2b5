/*
 * Gson response type whose JSON "entity" field is read into a list of ProfilePicture; its other
 * fields come from BaseResponse.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PictureListResponse extends BaseResponse {

    /**
     * The list stays null when the JSON has no "entity" field.
     */
    @SerializedName("entity")
    private List<ProfilePicture> pictureDTOs;

    public List<ProfilePicture> getPictureDTOs() {
        return pictureDTOs;
    }

    public void setPictureDTOs(List<ProfilePicture> pictureDTOs) {
        this.pictureDTOs = pictureDTOs;
    }

}
