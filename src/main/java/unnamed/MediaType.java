package unnamed;

import java.util.EnumSet;
import java.util.Set;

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

    /** The formats of a picture-only picker. */
    public static Set<MediaType> images() {
        return EnumSet.of(IMAGE);
    }

    /** The formats of a picture-or-video picker (the chat's). */
    public static Set<MediaType> media() {
        return EnumSet.of(IMAGE, VIDEO);
    }
}
