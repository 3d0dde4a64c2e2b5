/*
 * Holds start, end, width and height integers with plain getters; the fields are public and are
 * set directly, with no setters.
 */
package unnamed;

public class PlaceMargins extends BaseDimensions {
    public int start;
    public int end;
    public int width;
    public int height;

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


}
