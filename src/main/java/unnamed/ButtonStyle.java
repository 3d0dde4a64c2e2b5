/*
 * Two button styles; all() builds a new array of both on every call.
 */
package unnamed;

public enum ButtonStyle {
    Filled,
    Outlined;

    public static final ButtonStyle[] all() {
        return new ButtonStyle[]{Filled, Outlined};
    }
}
