package unnamed;

/**
 * Fills a {@link String#format} pattern; a pattern without arguments is returned as it is.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String format, Object... params) {
        if (format == null) {
            return "";
        }
        if (params == null || params.length == 0) {
            return format;
        }
        return String.format(format, params);
    }
}
