/*
 * JCA helper whose lookups all go to a BouncyCastle provider: a registered "BC" provider is used
 * if it is a BouncyCastleProvider, otherwise one private instance is created lazily.
 */
package unnamed;

import org.bouncycastle.jcajce.util.ProviderJcaJceHelper;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class BouncyCastleProviderHolder extends ProviderJcaJceHelper {
    public static volatile Provider bcProvider = null;

    public BouncyCastleProviderHolder() {
        super(getBouncyCastleProvider());
    }

    /**
     * Synchronized so concurrent first calls create only one instance; this code never registers
     * it with Security.
     */
    public static synchronized Provider getBouncyCastleProvider() {
        Provider p = Security.getProvider("BC");
        if (p instanceof BouncyCastleProvider) {
            return p;
        }
        if (bcProvider != null) {
            return bcProvider;
        }
        BouncyCastleProvider prov = new BouncyCastleProvider();
        bcProvider = prov;
        return prov;
    }
}
