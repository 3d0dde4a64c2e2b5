/*
 * Empty interface that adds nothing beyond what BaseContract declares.
 */
package unnamed;

public interface ContractMarker extends BaseContract {
}
