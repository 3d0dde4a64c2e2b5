package unnamed;

import java.security.PublicKey;

public interface EcPublicKey extends EcKey, PublicKey {
    EcPoint getQ();
}
