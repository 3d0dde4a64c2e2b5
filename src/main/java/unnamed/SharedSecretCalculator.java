/*
 * Computes a unified Diffie-Hellman shared secret with BouncyCastle: setKey stores a private
 * parameter pair holding a static and an ephemeral key, and calculateAgreement combines them with
 * a partner's matching public keys. setKey must run before the other two methods, which both read
 * key; a parameter of any other type throws ClassCastException.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.agreement.DHBasicAgreement;
import org.bouncycastle.crypto.params.DHUPrivateParameters;
import org.bouncycastle.crypto.params.DHUPublicParameters;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;

public class SharedSecretCalculator {
    public DHUPrivateParameters key;

    public byte[] calculateAgreement(CipherParameters kekKeyAgreementParameters) {
        final DHUPublicParameters partnerPublicKeyParams
            = (DHUPublicParameters) kekKeyAgreementParameters;

        DHBasicAgreement primaryEngine = new DHBasicAgreement();
        DHBasicAgreement secondaryEngine = new DHBasicAgreement();
        primaryEngine.init(key.getStaticPrivateKey());
        // Static pairs with static and ephemeral with ephemeral, each in its own engine.
        BigInteger primarySecret = primaryEngine.calculateAgreement(partnerPublicKeyParams.getStaticPublicKey());
        secondaryEngine.init(key.getEphemeralPrivateKey());
        BigInteger secondarySecret = secondaryEngine.calculateAgreement(partnerPublicKeyParams.getEphemeralPublicKey());

        // Secondary secret first, then primary, each padded to the secret size
        int size = getSecretSize() ;
        // With a 2048-bit prime, size is (2048 + 7) / 8 = 256, so the output is 512 bytes: the
        // ephemeral secret fills bytes 0 to 255 and the static one bytes 256 to 511, each
        // right-aligned with leading zeros.
        byte[] encoding = new byte[size * 2];
        BigIntegers.asUnsignedByteArray(
            secondarySecret, encoding, 0, size);
        BigIntegers.asUnsignedByteArray(
            primarySecret, encoding, size, size);

        return encoding;
    }

    public int getSecretSize() {
        // Rounds the prime's bit length up to whole bytes, so 2047 and 2048 bits both give 256.
        return (key.getStaticPrivateKey().getParameters().getP().bitLength() + 7) / 8;
    }

    public void setKey(CipherParameters key) {
        this.key = (DHUPrivateParameters) key;
    }
}
