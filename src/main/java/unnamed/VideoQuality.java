/*
 * Enumerates video quality levels, each with a fixed integer code, with MAX_720P (code 4) as the
 * default.
 */
package unnamed;

public enum VideoQuality {
    LOWEST(0),
    HIGHEST(1),
    MAX_QVGA(2),
    MAX_480P(3),
    MAX_720P(4),
    MAX_1080P(5),
    MAX_2160P(6);

    public static final VideoQuality DEFAULT = MAX_720P;
    public int value;

    VideoQuality(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in order; a code with no match, such as 7, returns null.
     */
    public static VideoQuality fromValue(int value) {
        for (VideoQuality reason : VideoQuality.values()) {
            if (reason.getValue() == value)
                return reason;
        }
        return null;
    }
}
