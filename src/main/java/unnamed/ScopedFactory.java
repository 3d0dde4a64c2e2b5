/*
 * Each create call generates a new key pair from the held generator and wraps it, together with
 * the held key encoder, in a KeyWrapper.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyEncoder;

/**
 * Creates a {@link KeyWrapper} from the factory's item data and the config
 */
public class ScopedFactory {
    public AsymmetricCipherKeyPairGenerator factory;
    public KeyEncoder config;

    public ScopedFactory(AsymmetricCipherKeyPairGenerator factory, KeyEncoder config) {
        this.factory = factory;
        this.config = config;
    }

    public KeyWrapper create() {
        AsymmetricCipherKeyPair itemData = factory.generateKeyPair();
        return new KeyWrapper(itemData, config);
    }
}
