package unnamed;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * Diffie-Hellman private key: DhKey parameters plus the private value.
 */
public interface DhPrivateKey
    extends DhKey, PrivateKey
{

    /**
     * The secret exponent x.
     */
    BigInteger getX();
}
