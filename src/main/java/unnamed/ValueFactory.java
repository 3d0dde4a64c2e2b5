/*
 * Builds a border stroke of the given width from one solid color.
 */
package unnamed;

public final class ValueFactory {
    public static final BorderStrokeValue createBorderStroke(float width, long color) {
        return new BorderStrokeValue(width, new SolidColor(color, null), null);
    }
}
