package unnamed;

/**
 * Preferred bitmap pixel configuration for decoding; DEFAULT is ARGB_8888.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    /** The default format, {@link #PREFER_ARGB_8888}. */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
