package unnamed;

/**
 * The kinds of file the media chooser offers, each by its MIME type.
 */
public enum MediaType {
    IMAGE("image/*"),
    VIDEO("video/*"),
    PDF("application/pdf");

    public final String type;

    MediaType(String type) {
        this.type = type;
    }
}
