/*
 * Carries two profile pictures, the new and the old primary, which Gson maps from the JSON fields
 * "newPrimary" and "oldPrimary"; the getters and setters only read and write those fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PrimaryPictureChange {

    @SerializedName("newPrimary")
    private ProfilePicture mNewPrimaryPictureDTO;
    @SerializedName("oldPrimary")
    private ProfilePicture mOldPrimaryPictureDTO;
    public ProfilePicture getNewPrimaryPictureDTO() {
        return mNewPrimaryPictureDTO;
    }

    public ProfilePicture getOldPrimaryPictureDTO() {
        return mOldPrimaryPictureDTO;
    }

    public void setNewPrimaryPictureDTO(ProfilePicture newPrimaryPictureDTO) {
        mNewPrimaryPictureDTO = newPrimaryPictureDTO;
    }

    public void setOldPrimaryPictureDTO(ProfilePicture oldPrimaryPictureDTO) {
        mOldPrimaryPictureDTO = oldPrimaryPictureDTO;
    }
}
