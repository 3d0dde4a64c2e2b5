package unnamed;

/**
 * Root of the screen and repository contracts (MarkerInterface, ContractMarker, RepositoryContract,
 * SearchFilterable); it declares no members of its own.
 */
public interface BaseContract {
}
