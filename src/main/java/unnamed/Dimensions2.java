/*
 * Exposes a width and a height as float values.
 */
package unnamed;

public interface Dimensions2 {
    float getWidth();

    float getHeight();
}
