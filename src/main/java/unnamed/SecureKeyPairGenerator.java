/*
 * Produces X448 key pairs for Bouncy Castle by creating an X448PrivateKey from the stored
 * SecureRandom and deriving its public key from it.
 */
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;

public class SecureKeyPairGenerator implements AsymmetricCipherKeyPairGenerator {

    public SecureRandom random;

  @Override
    public AsymmetricCipherKeyPair generateKeyPair()
    {
        X448PrivateKey privateKey = new X448PrivateKey(random);
        Bytes56Param     publicKey = privateKey.generatePublicKey();

        return new AsymmetricCipherKeyPair(publicKey, privateKey);
    }

    public void init(
        KeyGenerationParameters param)
    {
        // Call init before generateKeyPair; until then random is null.
        this.random = param.getRandom();
    }
}
