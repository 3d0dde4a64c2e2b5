/*
 * Signs and verifies messages with DSA-style group arithmetic over the parameters p, q and g taken
 * from the held key. init picks the key and the random source. For signing it expects a
 * DhPublicKeyParams2, optionally wrapped with a SecureRandom; for verifying it expects a
 * BigIntegerValue. Messages are byte-reversed before being read as positive integers, so signer
 * and verifier must be given the digest in the same byte order.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

public class DsaSigner implements DSAExt {

    public PairedKeyParams key;
    public SecureRandom random;

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        byte[] normalized = Arrays.reverse(message);
        BigInteger m = new BigInteger(1, normalized);
        DSAParameters parameters = this.key.getParameters();
        BigInteger zero = BigInteger.valueOf(0);
        // A signature with r or s outside the open range (0, q) is rejected before any
        // exponentiation.
        if (zero.compareTo(r) < 0 && parameters.getQ().compareTo(r) > 0 && zero.compareTo(s) < 0 && parameters.getQ().compareTo(s) > 0) {
            // v is m raised to q-2 mod q, which by Fermat's little theorem is the inverse of m mod
            // q when q is prime and m is not a multiple of q. Then z1 = s*v and z2 = (q-r)*v, and
            // the signature passes when (g^z1 * y^z2 mod p) mod q equals r, where y is the key's
            // value.
            BigInteger v = m.modPow(parameters.getQ().subtract(new BigInteger("2")), parameters.getQ());
            BigInteger z1 = s.multiply(v).mod(parameters.getQ());
            BigInteger z2 = parameters.getQ().subtract(r).multiply(v).mod(parameters.getQ());
            return parameters.getG().modPow(z1, parameters.getP()).multiply(((BigIntegerValue) this.key).getValue().modPow(z2, parameters.getP())).mod(parameters.getP()).mod(parameters.getQ()).equals(r);
        }
        return false;
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        byte[] normalized = Arrays.reverse(message);
        BigInteger m = new BigInteger(1, normalized);
        DSAParameters parameters = key.getParameters();
        while (true) {
            // k is drawn with q's bit length and redrawn until it is below q. For a 160-bit q,
            // each draw lies in [0, 2^160).
            BigInteger k = BigIntegers.createRandomBigInteger(parameters.getQ().bitLength(), this.random);
            if (k.compareTo(parameters.getQ()) < 0) {
                BigInteger r = parameters.getG().modPow(k, parameters.getP()).mod(parameters.getQ());
                // s = (k*m + x*r) mod q, where x is the value returned by the key's
                // getPublicValue.
                BigInteger s = k.multiply(m).add(((DhPublicKeyParams2) this.key).getPublicValue().multiply(r)).mod(parameters.getQ());
                return new BigInteger[]{r, s};
            }
        }
    }

    @Override
    public BigInteger getOrder() {
        return this.key.getParameters().getQ();
    }

    @Override
    public void init(boolean forSigning, CipherParameters cipherParameters) {
        PairedKeyParams keyParams;
        if (forSigning) {
            // With a ParametersWithRandom, both the random source and the key come from it and the
            // method returns early. Otherwise, signing uses the registrar's default SecureRandom,
            // and verifying leaves the random field as it was.
            if (cipherParameters instanceof ParametersWithRandom) {
                ParametersWithRandom parametersWithRandom = (ParametersWithRandom) cipherParameters;
                this.random = parametersWithRandom.getRandom();
                this.key = (DhPublicKeyParams2) parametersWithRandom.getParameters();
                return;
            }
            this.random = CryptoServicesRegistrar.getSecureRandom();
            keyParams = (DhPublicKeyParams2) cipherParameters;
        } else {
            keyParams = (BigIntegerValue) cipherParameters;
        }
        this.key = keyParams;
    }
}
