package unnamed;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

/**
 * Combines DhKeyBase with the JCA DHPublicKey. getY returns the public value.
 */
public interface DhPublicKeyParams extends DhKeyBase, DHPublicKey {
    @Override
    public BigInteger getY();
}
