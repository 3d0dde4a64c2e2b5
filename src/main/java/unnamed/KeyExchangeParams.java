/*
 * Carries a local key pair, a remote public key and a nonce as an AlgorithmParameterSpec. The keys
 * are returned directly, but the nonce getter returns a clone, so callers cannot change the stored
 * bytes through it.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;

public class KeyExchangeParams implements AlgorithmParameterSpec {
    public PrivateKey localPrivateKey;
    public PublicKey localPublicKey;
    public PublicKey remotePublicKey;
    public byte[] nonce;

    public PrivateKey getLocalPrivateKey()
    {
        return localPrivateKey;
    }

    public PublicKey getLocalPublicKey()
    {
        return localPublicKey;
    }

    public PublicKey getRemotePublicKey()
    {
        return remotePublicKey;
    }

    public byte[] getNonce()
    {
        return Arrays.clone(nonce);
    }
}
