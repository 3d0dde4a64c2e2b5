/*
 * Declares no members of its own; it only extends ContainerBase as a separate type.
 */
package unnamed;

public interface ProfileContract extends ContainerBase {
}
