package unnamed;

/**
 * The constants are declared in a fixed order, SRGB then DISPLAY_P3, which fixes their ordinal()
 * values.
 */
public enum ColorSpace {
    /** The sRGB color space. */
    SRGB,
    /** The Display P3 color space. */
    DISPLAY_P3;

    private ColorSpace() {
    }
}
