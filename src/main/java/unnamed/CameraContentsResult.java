package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to an upload of camera contents (POST v1/albums/content/multi): the names of the files
 * the server did not take. The upload workers retry those once (RETRY) and then give them up
 * (RETRY_FAIL); a failed call counts every file of the batch as failed.
 */
public class CameraContentsResult {
    public List<String> failedFileNames = new ArrayList<>();
    public List<ContentResponse> contentResponses;

    public CameraContentsResult() {
    }

    public CameraContentsResult(List<String> failedFileNames) {
        this.failedFileNames = failedFileNames;
    }

    public List<String> getFailedFileNames() {
        return failedFileNames;
    }

    /**
     * One entry per file the server took: its file name, post id and content.
     */
    public List<ContentResponse> getContentResponses() {
        return contentResponses;
    }
}
