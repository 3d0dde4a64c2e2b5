/*
 * Single-method function that maps a float to another float.
 */
package unnamed;

public interface FetchRequest {
    float apply(float value);
}
