package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ECDSASigner2
    implements GroupOrderProvider
{
    /**
     * Holds a private key after signing init and a public key after verify init. A wrong parameter
     * type throws ClassCastException.
     */
    public ParameterizedConfig key;
    public SecureRandom generator;

    @Override
    public void init(
        boolean           forSigning,
        CryptoParams      param)
    {
        if (forSigning)
        {
            if (param instanceof ParamsWithRandom)
            {
                ParamsWithRandom rParam = (ParamsWithRandom)param;

                this.generator  = rParam.getRandom();
                this.key = (EcPrivateKey)rParam.getParameters();
            }
            else
            {
                // When no random source is supplied, the default from SecureRandomSource is used.
                this.generator  = SecureRandomSource.getSecureRandom();
                this.key = (EcPrivateKey)param;
            }
        }
        else
        {
            // Verify init leaves generator unchanged.
            this.key = (EcPublicKey)param;
        }
    }

    @Override
    public BigInteger[] generateSignature(
        byte[] message)
    {
        // Digest bytes are reversed before conversion. verifySignature does the same, so both
        // sides must keep this order.
        message = ByteUtils.reverse(message);
        BigInteger e = new BigInteger(1, message);
        CurveParameters ec = key.getParameters();
        BigInteger n = ec.getN();
        BigInteger d = ((EcPrivateKey)key).getD();
        PointMultiplier basePointMultiplier = createMultiplier();
        BigInteger r = null;
        BigInteger s = null;

        do // generate s
        {
            BigInteger k = null;

            do // generate r
            {
                do
                {
                    // k has n's bit length and is redrawn while it is zero.
                    k = BigIntegerUtils.createRandom(n.bitLength(), generator);
                }
                while (k.equals(BigIntConstants.ZERO));

                Query3 p = basePointMultiplier.multiply(ec.getG(), k).normalize();

                // A zero r forces a fresh k.
                r = p.getAffineX().toBigInteger().mod(n);
            }
            while (r.equals(BigIntConstants.ZERO));

            // s = (k*e + d*r) mod n. A zero s restarts with a new k and r.
            s = k.multiply(e).add(d.multiply(r)).mod(n);
        }
        while (s.equals(BigIntConstants.ZERO));

        BigInteger[] res = new BigInteger[2];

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
        message = ByteUtils.reverse(message);
        BigInteger n = key.getParameters().getN();
        BigInteger e = new BigInteger(1, message);

        // r and s should both in the range [1,n-1]
        if (r.compareTo(BigIntConstants.ONE) < 0 || r.compareTo(n) >= 0
            || s.compareTo(BigIntConstants.ONE) < 0 || s.compareTo(n) >= 0)
        {
            return false;
        }

        // v is derived from e and n.
        BigInteger v = BigIntegerUtils.modInverse(n, e);

        BigInteger z1 = s.multiply(v).mod(n);
        // (n - r) is -r mod n; e.g. n = 7, r = 3 gives 4.
        BigInteger z2 = n.subtract(r).multiply(v).mod(n);

        Query3 p  = CurveMath.sumOfTwoMultiplies(key.getParameters().getG(), z1, ((EcPublicKey)key).getQ(), z2).normalize();

        // The point at infinity never matches r.
        if (p.isInfinity())
        {
            return false;
        }

        BigInteger x = p.getAffineX().toBigInteger().mod(n);

        return x.equals(r);
    }

    /** Creates the multiplier used for the base point. */
    public PointMultiplier createMultiplier()
    {
        // Subclasses can override this to supply another base-point multiplier.
        return new CombPointMultiplier();
    }

    @Override
    public BigInteger getOrder() {
        // Throws NullPointerException if init has not been called.
        return key.getParameters().getN();
    }
}
