/*
 * Names the eight three-bit combinations; allValues builds a fresh array of them in ascending
 * binary order on each call.
 */
package unnamed;

public enum BitPattern {
    PATTERN000,
    PATTERN001,
    PATTERN010,
    PATTERN011,
    PATTERN100,
    PATTERN101,
    PATTERN110,
    PATTERN111;

    public static final BitPattern[] allValues() {
        return new BitPattern[]{PATTERN000, PATTERN001, PATTERN010, PATTERN011, PATTERN100, PATTERN101, PATTERN110, PATTERN111};
    }
}
