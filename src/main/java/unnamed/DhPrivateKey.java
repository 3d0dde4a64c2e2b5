package unnamed;

import javax.crypto.interfaces.DHKey;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * Diffie-Hellman private key: DHKey parameters plus the private value.
 */
public interface DhPrivateKey
    extends DHKey, PrivateKey
{

    /**
     * The secret exponent x.
     */
    BigInteger getX();
}
