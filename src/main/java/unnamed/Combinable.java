/*
 * Marker type that joins Task2 and PresenterLifecycle and adds no members.
 */
package unnamed;

public interface Combinable extends Task2, PresenterLifecycle {
}
