/*
 * Produces key pairs: setRandomSource stores the SecureRandom that generateKeyPair later passes to
 * PrivateKeyParams, and the public key derived from that private key is returned with it.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureRandomProvider
    implements ItemFactory
{
    public SecureRandom random;
    
    public SecureRandomProvider() {
    }
    
    public void setRandomSource(RandomSourceParams skdfp) {
        this.random = skdfp.getRandom();
    }

    @Override
    public ItemData generateKeyPair() {
        PrivateKeyParams skdp = new PrivateKeyParams(random);
        PublicKeyParams skcp = skdp.generatePublicKey();
        return new ItemData(skcp,skdp);
    }
}
