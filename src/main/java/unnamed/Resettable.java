/*
 * Interface for objects that can be refreshed and reset, each through a no-argument method that
 * returns nothing.
 */
package unnamed;

public interface Resettable {
    void refresh();

    void reset();
}
