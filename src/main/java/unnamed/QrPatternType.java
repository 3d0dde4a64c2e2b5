/*
 * Labels for QR pattern kinds; allTypes builds a new array in declaration order on each call, like
 * values().
 */
package unnamed;

public enum QrPatternType {
    POSITION_PROBE,
    POSITION_ADJUST,
    TIMING_PATTERN,
    DEFAULT,
    MARGIN;

    public static final QrPatternType[] allTypes() {
        return new QrPatternType[]{
                POSITION_PROBE,
                POSITION_ADJUST,
                TIMING_PATTERN,
                DEFAULT,
                MARGIN
        };
    }
}
