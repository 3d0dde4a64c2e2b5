package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class EllipticCurveSigner implements GroupOrderProvider {
    public ParameterizedConfig key;
    public SecureRandom random;

    @Override
    public boolean verifySignature(byte[] messageDigest, BigInteger r, BigInteger s) {
        // The digest is reversed before being read as an unsigned big-endian number, so its last
        // byte counts as most significant.
        messageDigest = ByteUtils.reverse(messageDigest);
        BigInteger e = new BigInteger(1, messageDigest);
        BigInteger n = this.key.getParameters().getCurveOrder();
        // Both r and s must lie in [1, n-1]. Anything else is rejected before any point
        // arithmetic.
        if (r.compareTo(BigIntConstants.ONE) >= 0 && r.compareTo(n) < 0 && s.compareTo(BigIntConstants.ONE) >= 0 && s.compareTo(n) < 0) {
            // k is the inverse of e mod n. u1 = s·k, and e is reused for (n−r)·k, which equals
            // −r·k mod n.
            BigInteger k = BigIntUtils.modOddInverse(n, e);
            BigInteger u1 = k.multiply(s).mod(n);
            e = k.multiply(n.subtract(r)).mod(n);
            // Accepts only when the point's affine x, reduced mod n, equals r. The point at
            // infinity always fails.
            CurvePoint p = CurveAlgorithms.sumOfTwoMultiplies(this.key.getParameters().getBasePoint(), u1, ((ProcessedRequest)this.key).getResult(), e).normalize();
            return !p.isInfinity() ? p.getAffineX().toBigInteger().mod(n).equals(r) : false;
        } else {
            return false;
        }
    }

    @Override
    public BigInteger[] generateSignature(byte[] messageDigest) {
        messageDigest = ByteUtils.reverse(messageDigest);
        BigInteger e = new BigInteger(1, messageDigest);
        KeyParams params = this.key.getParameters();
        BigInteger n = params.getCurveOrder();
        BigInteger d = ((PrivateKeyParameters)this.key).getPrivateValue();
        PointMultiplier multiplier = this.createPointMultiplier();

        BigInteger k;
        BigInteger r;
        BigInteger s;
        // A fresh random k is drawn until k, r and s are all nonzero.
        do {
            do {
                do {
                    k = BigIntUtils.createRandom(n.bitLength(), this.random);
                } while(k.equals(BigIntConstants.ZERO));

                r = multiplier.multiply(params.getBasePoint(), k).normalize().getAffineX().toBigInteger().mod(n);
            } while(r.equals(BigIntConstants.ZERO));

            // s = (k·e + d·r) mod n.
            s = k.multiply(e).add(d.multiply(r)).mod(n);
        } while(s.equals(BigIntConstants.ZERO));

        return new BigInteger[]{r, s};
    }

    /**
     * Subclasses can override this to use another multiplier.
     */
    public PointMultiplier createPointMultiplier() {
        return new DefaultPointMultiplier();
    }

    @Override
    public BigInteger getOrder() {
        return this.key.getParameters().getCurveOrder();
    }

    @Override
    public void init(boolean forSigning, CipherParameters param) {
        ParameterizedConfig key;
        if (forSigning) {
            if (param instanceof RandomizedParameters) {
                RandomizedParameters withRandom = (RandomizedParameters)param;
                this.random = withRandom.getRandom();
                this.key = (PrivateKeyParameters)withRandom.getWrappedParameters();
                return;
            }

            this.random = RandomProvider.getSecureRandom();
            key = (PrivateKeyParameters)param;
        } else {
            key = (ProcessedRequest)param;
        }

        this.key = key;
    }
}
