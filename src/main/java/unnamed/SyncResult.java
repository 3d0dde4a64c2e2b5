package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The outcome of an upload of camera contents (SyncManager): the files that reached the server,
 * keyed by file name, and the file names that did not.
 */
public class SyncResult {
    public final Map<String, CameraContent> uploadedFiles = new HashMap<>();
    public final List<String> failedKeys = new ArrayList<>();

    public Map<String, CameraContent> getUploadedFiles() {
        return uploadedFiles;
    }

    public List<String> getFailedKeys() {
        return failedKeys;
    }
}
