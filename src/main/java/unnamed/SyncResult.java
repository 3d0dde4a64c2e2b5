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
    public final Map<String, String> postIds = new HashMap<>();
    public final Map<String, String> contentIds = new HashMap<>();
    public List<Permission> metadata;

    public SyncResult() {
    }

    /**
     * The reply of an upload as the sync singles read it: name key -> post id, post id -> content
     * id, the failed file names (the failed keys) and the reply's permissions.
     */
    public SyncResult(Map<String, String> postIds, Map<String, String> contentIds, List<String> failedFileNames, List<Permission> metadata) {
        this.postIds.putAll(postIds);
        this.contentIds.putAll(contentIds);
        this.failedKeys.addAll(failedFileNames);
        this.metadata = metadata;
    }

    /**
     * A copy in which each value whose bit is set in mask (1, 2, 4, 8 in constructor order) is
     * taken from result, and the others from the arguments.
     */
    public static SyncResult copyDefault(SyncResult result, Map<String, String> postIds, Map<String, String> contentIds, List<String> failedFileNames, List<Permission> metadata, int mask, Object marker) {
        SyncResult copy = new SyncResult((mask & 1) != 0 ? result.postIds : postIds, (mask & 2) != 0 ? result.contentIds : contentIds,
                (mask & 4) != 0 ? result.failedKeys : failedFileNames, (mask & 8) != 0 ? result.metadata : metadata);
        copy.uploadedFiles.putAll(result.uploadedFiles);
        return copy;
    }

    public Map<String, String> getPostIds() {
        return postIds;
    }

    public Map<String, String> getContentIds() {
        return contentIds;
    }

    public List<Permission> getMetadata() {
        return metadata;
    }

    public Map<String, CameraContent> getUploadedFiles() {
        return uploadedFiles;
    }

    public List<String> getFailedKeys() {
        return failedKeys;
    }
}
