/*
 * Marker interface adding no members of its own to ContainerBase.
 */
package unnamed;

public interface ViewModelContract extends ContainerBase {
}
