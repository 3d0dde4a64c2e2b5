package unnamed;

/**
 * The common base of the marker interfaces (scopes, contracts, markers); it declares no members.
 */
public interface ContainerBase {
}
