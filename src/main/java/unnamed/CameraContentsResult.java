package unnamed;

/**
 * The reply to an upload of camera contents (POST v1/albums/content/multi). Nothing reads its
 * body yet: the upload's callers only need to know that it was taken.
 */
public class CameraContentsResult {
}
