package unnamed;

/**
 * A photo or video taken for a place and queued for upload, with its upload status.
 */
public class CameraContent {
    public String fileName;
    public String localPath;
    public String status;
    public boolean retry;
    public AddressDTO addressDTO;
    public String placeId;
    public long timestamp;

    public String getFileName() {
        return fileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getStatus() {
        return status;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setAddressDTO2(AddressDTO addressDTO) {
        this.addressDTO = addressDTO;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
