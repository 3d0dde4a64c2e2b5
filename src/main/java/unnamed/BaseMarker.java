/*
 * Empty interface that only extends ContainerBase and adds no members.
 */
package unnamed;

public interface BaseMarker extends ContainerBase {
}
