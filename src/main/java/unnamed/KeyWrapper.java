/*
 * Pairs an asymmetric key pair with a KeyEncoder; encode hands only the public key to the encoder
 * and returns the bytes it produces.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyEncoder;

public class KeyWrapper {
    public KeyEncoder key;
    public AsymmetricCipherKeyPair params;

    public KeyWrapper(AsymmetricCipherKeyPair params, KeyEncoder config) {
        this.params = params;
        this.key = config;
    }

    public AsymmetricCipherKeyPair getParams() {
        return params;
    }

    public byte[] encode() {
        return key.getEncoded(params.getPublic());
    }
}
