/*
 * Marker interface extending ContainerBase, with no members of its own.
 */
package unnamed;

public interface ViewScope extends ContainerBase {
}
