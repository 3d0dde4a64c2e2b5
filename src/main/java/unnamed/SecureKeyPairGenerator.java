package unnamed;

import java.security.SecureRandom;

public class SecureKeyPairGenerator implements ItemFactory {

    public SecureRandom random;

  @Override
    public ItemData generateKeyPair()
    {
        // initRandom must be called first, because until then random is null.
        X448PrivateKey privateKey = new X448PrivateKey(random);
        Bytes56Param     publicKey = privateKey.generatePublicKey();

        return new ItemData(publicKey, privateKey);
    }

    public void initRandom(
        KeyGenerationParameters param)
    {
        this.random = param.getRandom();
    }
}
