/*
 * Marker interface that adds no members to ContainerBase.
 */
package unnamed;

public interface SecondaryMarker extends ContainerBase {
}
