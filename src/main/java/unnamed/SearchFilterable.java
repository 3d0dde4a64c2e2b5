/*
 * Presenter contract that adds query-based filtering to the base and lifecycle contracts.
 */
package unnamed;

public interface SearchFilterable extends BaseContract, PresenterLifecycle {

    void filter(String query);

}
