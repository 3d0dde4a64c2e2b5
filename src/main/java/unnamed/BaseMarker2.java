/*
 * Marker interface that adds no members to ContainerBase.
 */
package unnamed;

public interface BaseMarker2 extends ContainerBase {
}
