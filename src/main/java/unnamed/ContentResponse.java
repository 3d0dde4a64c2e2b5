package unnamed;

/**
 * One file of an upload reply (CameraContentsResult.contentResponses): the file's name, the id of
 * the post made for it, and its content.
 */
public class ContentResponse {
    public String fileName;
    public String id;
    public ContentItem contentDTO;

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public ContentItem getContentDTO() {
        return contentDTO;
    }
}
