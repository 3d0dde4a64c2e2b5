/*
 * Public key type for elliptic-curve keys that also exposes the public point Q.
 */
package unnamed;

import java.security.PublicKey;
import org.bouncycastle.jce.interfaces.ECKey;
import org.bouncycastle.math.ec.ECPoint;

public interface EcPublicKey extends ECKey, PublicKey {
    ECPoint getQ();
}
