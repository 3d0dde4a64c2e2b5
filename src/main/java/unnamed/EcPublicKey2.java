package unnamed;

import java.security.Key;
import java.security.PublicKey;

/**
 * Interface for an Elliptic Curve public key.
 */
public interface EcPublicKey2 extends Key, PublicKey {
    /**
     * Returns this public key's curve point in encoded form.
     */
    byte[] getPointEncoding();
}
