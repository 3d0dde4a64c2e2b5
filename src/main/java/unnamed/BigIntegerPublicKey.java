package unnamed;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * A public key whose public value is a BigInteger.
 */
public interface BigIntegerPublicKey extends kpf, PublicKey {

    /**
     * @return  the public value <code>y</code>
     */
    BigInteger getY();
}
