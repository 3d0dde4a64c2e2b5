/*
 * Declares a single no-argument action with no result and no checked exceptions.
 */
package unnamed;

public interface Task2 {
    void run();
}
