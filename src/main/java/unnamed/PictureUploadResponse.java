/*
 * Holds the reply to a picture upload as Gson maps it from JSON: the file names that failed, a
 * list of per-file entries and a profile picture.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PictureUploadResponse {

    @SerializedName("erroneousFileNames")
    private List<String> erroneousFileNames;
    /**
     * The JSON key differs from the field name; Gson follows the annotation, and the wildcard
     * leaves the element type open.
     */
    @SerializedName("placePictureIdWithFileName")
    private List<?> fileDataDTOs;
    @SerializedName("placePictureProfile")
    private ProfilePicture pictureDTO;

    public List<String> getErroneousFileNames() {
        return erroneousFileNames;
    }

    public List<?> getFileDataDTOs() {
        return fileDataDTOs;
    }

    public ProfilePicture getPictureDTO() {
        return pictureDTO;
    }

    public void setErroneousFileNames(List<String> erroneousFileNames) {
        this.erroneousFileNames = erroneousFileNames;
    }

    public void setFileDataDTOs(List<?> fileDataDTOs) {
        this.fileDataDTOs = fileDataDTOs;
    }

    public void setPictureDTO(ProfilePicture features) {
        this.pictureDTO = features;
    }
}
