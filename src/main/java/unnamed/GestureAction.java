package unnamed;

/**
 * What a camera gesture may be set to do.
 */
public enum GestureAction {
    NONE,
    FOCUS,
    FOCUS_WITH_MARKER,
    CAPTURE,
    ZOOM,
    EXPOSURE_CORRECTION
}
