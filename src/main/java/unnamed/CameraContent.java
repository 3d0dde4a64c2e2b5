package unnamed;

/**
 * A photo or video taken for a place and queued for upload, with its upload status.
 */
public class CameraContent {
    public String fileName;
    public String originalFileName;
    public String localPath;
    public String status;
    public boolean retry;
    public AddressDTO addressDTO;
    public String placeId;
    public String placeName;
    public long timestamp;
    /** img, video, pdf... as the contents' own contentType. */
    public String contentType;
    /** Where the content came from: cam (camera) or gal (gallery). */
    public String sourceType;
    /** The privacy the user chose for the content (AddWallPostUseCase, CameraContentMapper copy it on). */
    public String privacyType;
    /** The caption the user typed for the content. */
    public String caption;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** The name the content had before compression renamed it. */
    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public AddressDTO getAddressDTO2() {
        return addressDTO;
    }

    public void setAddressDTO2(AddressDTO addressDTO) {
        this.addressDTO = addressDTO;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPrivacyType() {
        return privacyType;
    }

    public String getCaption() {
        return caption;
    }
}
