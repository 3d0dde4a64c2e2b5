/*
 * Marker interface that adds no members beyond those of ContainerBase.
 */
package unnamed;

public interface BoxContainer extends ContainerBase {
}
