package unnamed;

import javax.crypto.interfaces.DHKey;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

/**
 * Combines DHKey with the JCA DHPublicKey. getY returns the public value.
 */
public interface DhPublicKeyParams extends DHKey, DHPublicKey {
    @Override
    public BigInteger getY();
}
