/*
 * Extends GroupParameters with access to the group's order as a BigInteger.
 */
package unnamed;

import java.math.BigInteger;

public interface GroupOrderProvider extends GroupParameters {

    BigInteger getOrder();

}
