/*
 * Left-to-right and right-to-left; valuesArray builds a new array of both.
 */
package unnamed;

public enum TextDirection {
    Ltr,
    Rtl;

    public static final TextDirection[] valuesArray() {
        return new TextDirection[]{Ltr, Rtl};
    }
}
