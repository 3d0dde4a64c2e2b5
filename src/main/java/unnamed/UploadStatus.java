package unnamed;

/**
 * The upload states of a CameraContent, as stored in its status field.
 */
public enum UploadStatus {
    COMPRESSING("compressing"),
    COMPRESSION_FAILED("compression_failed"),
    TEMP_POST("temp_post"),
    OVER_MAX_SIZE("over_max_size"),
    OVER_MAX_SIZE_NOTIFICATION("over_max_size_notification"),
    RETRY("retry"),
    RETRY_FAIL("retry_fail"),
    SUCCESS("success");

    public final String status;

    UploadStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
