/*
 * Interface extending ContainerBase that declares no members of its own.
 */
package unnamed;

public interface ContainerExtension extends ContainerBase {
}
