package unnamed;

/**
 * Helpers for the names and times of the app's files.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The media title of a file: its name without the extension.
     */
    public static String toTitle(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
