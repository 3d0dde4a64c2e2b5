/*
 * Signs and verifies with elliptic-curve keys through Bouncy Castle's DSAExt interface, using the
 * signing equation s = k·e + d·r mod n. init stores a private key and random source for signing or
 * a public key for verifying, and the sign and verify methods cast that one key field to the type
 * they need, so each must follow an init in the matching mode. Both methods reverse the message
 * bytes before reading them as a number.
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

public class ECDSASigner2
    implements DSAExt
{
    public ECKeyParameters key;
    public SecureRandom generator;

    @Override
    public void init(
        boolean           forSigning,
        CipherParameters      param)
    {
        if (forSigning)
        {
            if (param instanceof ParametersWithRandom)
            {
                ParametersWithRandom rParam = (ParametersWithRandom)param;

                this.generator  = rParam.getRandom();
                // A non-private key inside the wrapper fails here with ClassCastException.
                this.key = (ECPrivateKeyParameters)rParam.getParameters();
            }
            else
            {
                this.generator  = CryptoServicesRegistrar.getSecureRandom();
                this.key = (ECPrivateKeyParameters)param;
            }
        }
        else
        {
            this.key = (ECPublicKeyParameters)param;
        }
    }

    @Override
    public BigInteger[] generateSignature(
        byte[] message)
    {
        // Bytes are read least significant first: {0x01, 0x02} becomes {0x02, 0x01}, so e = 0x0201
        // = 513.
        message = Arrays.reverse(message);
        BigInteger e = new BigInteger(1, message);
        ECDomainParameters ec = key.getParameters();
        BigInteger n = ec.getN();
        BigInteger d = ((ECPrivateKeyParameters)key).getD();
        ECMultiplier basePointMultiplier = createMultiplier();
        BigInteger r = null;
        BigInteger s = null;

        do // generate s
        {
            BigInteger k = null;

            do // generate r
            {
                do
                {
                    // Draws a random value of n's bit length, retrying until it is non-zero.
                    k = BigIntegers.createRandomBigInteger(n.bitLength(), generator);
                }
                while (k.equals(ECConstants.ZERO));

                ECPoint p = basePointMultiplier.multiply(ec.getG(), k).normalize();

                r = p.getAffineXCoord().toBigInteger().mod(n);
            }
            while (r.equals(ECConstants.ZERO));

            // A zero s, like a zero r above, restarts the loop with a fresh k.
            s = k.multiply(e).add(d.multiply(r)).mod(n);
        }
        while (s.equals(ECConstants.ZERO));

        BigInteger[] res = new BigInteger[2];

        // The array order is r then s, the order verifySignature takes them.
        res[0] = r;
        res[1] = s;

        return res;
    }

    @Override
    public boolean verifySignature(
        byte[]     message,

        BigInteger r,
        BigInteger s)
    {
        message = Arrays.reverse(message);
        BigInteger n = key.getParameters().getN();
        BigInteger e = new BigInteger(1, message);

        // r and s should both in the range [1,n-1]
        if (r.compareTo(ECConstants.ONE) < 0 || r.compareTo(n) >= 0
            || s.compareTo(ECConstants.ONE) < 0 || s.compareTo(n) >= 0)
        {
            return false;
        }

        // v is e⁻¹ mod n, z1 = s·v and z2 = −r·v, so z1·G + z2·Q = (k + d·r·v − r·v·d)·G = k·G
        // when s came from generateSignature, and its x mod n equals r.
        BigInteger v = BigIntegers.modOddInverse(n, e);

        BigInteger z1 = s.multiply(v).mod(n);
        BigInteger z2 = n.subtract(r).multiply(v).mod(n);

        ECPoint p  = ECAlgorithms.sumOfTwoMultiplies(key.getParameters().getG(), z1, ((ECPublicKeyParameters)key).getQ(), z2).normalize();

        // The point at infinity has no x coordinate, so it counts as a failed check.
        if (p.isInfinity())
        {
            return false;
        }

        BigInteger x = p.getAffineXCoord().toBigInteger().mod(n);

        return x.equals(r);
    }

    /** Creates the multiplier used for the base point. */
    public ECMultiplier createMultiplier()
    {
        // Used only for multiples of the base point G during signing.
        return new FixedPointCombMultiplier();
    }

    @Override
    public BigInteger getOrder() {
        return key.getParameters().getN();
    }
}
