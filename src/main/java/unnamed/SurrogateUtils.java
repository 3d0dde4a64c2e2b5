/*
 * Checks whether two chars form a UTF-16 surrogate pair, with the high one first and the low one
 * second.
 */
package unnamed;

public final class SurrogateUtils {
    public static final boolean isSurrogatePair(char high, char low) {
        return isHighLowSurrogate(high, low);
    }

    public static final boolean isHighLowSurrogate(char high, char low) {
        return Character.isHighSurrogate(high) && Character.isLowSurrogate(low);
    }
}
