package unnamed;

import java.math.BigInteger;
import java.security.PublicKey;

import javax.crypto.interfaces.DHKey;

/**
 * A public key whose public value is a BigInteger.
 */
public interface BigIntegerPublicKey extends DHKey, PublicKey {

    /**
     * @return  the public value <code>y</code>
     */
    BigInteger getY();
}
