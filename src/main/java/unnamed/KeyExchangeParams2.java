/*
 * Holds the local key pair, the peer's public key and raw key bytes as an AlgorithmParameterSpec
 * for a key exchange. The fields are public and set directly, and the getters read them back.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;

public class KeyExchangeParams2 implements AlgorithmParameterSpec {
    public PublicKey publicKey;

    public PrivateKey privateKey;
    public PublicKey peerPublicKey;
    public byte[] keyBytes;

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public PublicKey getPeerPublicKey() {
        return peerPublicKey;
    }

    public byte[] getKeyBytes() {
        // Returns a copy, so changing the returned array leaves keyBytes unchanged.
        return Arrays.clone(keyBytes);
    }


}
