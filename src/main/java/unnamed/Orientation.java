/*
 * Names the two directions, horizontal and vertical, a layout can take.
 */
package unnamed;

public enum Orientation {
    Horizontal,
    Vertical;
}
