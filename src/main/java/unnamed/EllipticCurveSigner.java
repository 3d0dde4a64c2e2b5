/*
 * Signs and verifies a message digest over an elliptic curve, using a key set by init, which must
 * run first. Signing needs a private key and a random source; verifying needs a public key. The
 * digest is read in reversed byte order as a positive integer e. A signature is the pair r, s,
 * where r comes from k·G for a fresh random k and s = k·e + d·r mod n.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.security.SecureRandom;

public class EllipticCurveSigner implements DSAExt {
    public ECKeyParameters key;
    public SecureRandom random;

    @Override
    public boolean verifySignature(byte[] messageDigest, BigInteger r, BigInteger s) {
        messageDigest = Arrays.reverse(messageDigest);
        BigInteger e = new BigInteger(1, messageDigest);
        BigInteger n = this.key.getParameters().getN();
        // If r or s lies outside 1..n−1, verification fails at once, before any point arithmetic.
        if (r.compareTo(ECConstants.ONE) >= 0 && r.compareTo(n) < 0 && s.compareTo(ECConstants.ONE) >= 0 && s.compareTo(n) < 0) {
            // k is the inverse of e mod n. u1 = s·k, and e is reused for (n−r)·k, so the check
            // computes u1·G + e·Q and compares its x coordinate mod n with r.
            BigInteger k = BigIntegers.modOddInverse(n, e);
            BigInteger u1 = k.multiply(s).mod(n);
            e = k.multiply(n.subtract(r)).mod(n);
            ECPoint p = ECAlgorithms.sumOfTwoMultiplies(this.key.getParameters().getG(), u1, ((ECPublicKeyParameters)this.key).getQ(), e).normalize();
            // The point at infinity has no affine x, so it never verifies.
            return !p.isInfinity() ? p.getAffineXCoord().toBigInteger().mod(n).equals(r) : false;
        } else {
            return false;
        }
    }

    @Override
    public BigInteger[] generateSignature(byte[] messageDigest) {
        messageDigest = Arrays.reverse(messageDigest);
        BigInteger e = new BigInteger(1, messageDigest);
        ECDomainParameters params = this.key.getParameters();
        BigInteger n = params.getN();
        BigInteger d = ((ECPrivateKeyParameters)this.key).getD();
        ECMultiplier multiplier = this.createPointMultiplier();

        BigInteger k;
        BigInteger r;
        BigInteger s;
        do {
            do {
                do {
                    // k has up to n's bit length and is redrawn if zero; r and s are likewise
                    // redrawn if they come out zero. Example with n = 7, k = 3, e = 2, d = 5, r =
                    // 4: s = 6 + 20 = 26 mod 7 = 5.
                    k = BigIntegers.createRandomBigInteger(n.bitLength(), this.random);
                } while(k.equals(ECConstants.ZERO));

                r = multiplier.multiply(params.getG(), k).normalize().getAffineXCoord().toBigInteger().mod(n);
            } while(r.equals(ECConstants.ZERO));

            s = k.multiply(e).add(d.multiply(r)).mod(n);
        } while(s.equals(ECConstants.ZERO));

        return new BigInteger[]{r, s};
    }

    /**
     * A subclass can override this to use a different multiplier for k·G.
     */
    public ECMultiplier createPointMultiplier() {
        return new FixedPointCombMultiplier();
    }

    @Override
    public BigInteger getOrder() {
        return this.key.getParameters().getN();
    }

    @Override
    public void init(boolean forSigning, CipherParameters param) {
        ECKeyParameters key;
        if (forSigning) {
            // A ParametersWithRandom supplies both the random source and the wrapped private key,
            // then returns early. A bare key falls back to the registrar's default random. A key
            // of the wrong type throws ClassCastException.
            if (param instanceof ParametersWithRandom) {
                ParametersWithRandom withRandom = (ParametersWithRandom)param;
                this.random = withRandom.getRandom();
                this.key = (ECPrivateKeyParameters)withRandom.getParameters();
                return;
            }

            this.random = CryptoServicesRegistrar.getSecureRandom();
            key = (ECPrivateKeyParameters)param;
        } else {
            key = (ECPublicKeyParameters)param;
        }

        this.key = key;
    }
}
