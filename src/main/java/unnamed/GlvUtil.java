package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;
import org.bouncycastle.math.ec.endo.ECEndomorphism;
import org.bouncycastle.math.ec.endo.EndoPreCompInfo;
import org.bouncycastle.math.ec.endo.ScalarSplitParameters;

import java.math.BigInteger;

public abstract class GlvUtil {

    /** 
     * Multiply x by y, shift right by s and round (round half away from 0).
     * 
     * @param x BigInteger.
     * @param y BigInteger.
     * @param s int.
     * @return BigInteger of (x * y / 2^s) rounded.
     */
    public static BigInteger roundedShiftMul(BigInteger x, BigInteger y, int s) {
        // The product is rounded on its magnitude and the sign of y is restored afterwards.
        // Example: x=5, y=3, s=2 gives 15, bit 1 set, 15>>2=3, +1 = 4 (15/4 = 3.75); y=-3 gives
        // -4.
        boolean yNeg = (y.signum() < 0);

        BigInteger p = x.multiply(y.abs());

        // s must be at least 1, as testBit rejects a negative index. The bit just below the cut
        // decides the rounding.
        boolean lowBit = p.testBit(s - 1);
        p = p.shiftRight(s);

        if (lowBit) {
            p = p.add(ECConstants.ONE);
        }

        if (yNeg) {
            p = p.negate();
        }

        return p;
    }

    /** 
     * Split a scalar into two parts for the endomorphism.
     * 
     * @param spParms ScalarSplitParams
     * @param k BigInteger representing scalar.
     * @return BigInteger[] of [0 = k1, 1 = k2]
     */
    public static BigInteger[] splitScalar(ScalarSplitParameters spParms, BigInteger k){

        int b = spParms.getBits();

        // Both parts below are derived from the same two rounded coefficients c1 and c2.
        BigInteger c1 = roundedShiftMul(k, spParms.getG1(), b);
        BigInteger c2 = roundedShiftMul(k, spParms.getG2(), b);

        BigInteger k1 = k.subtract(c1.multiply(spParms.getV1A()).add(c2.multiply(spParms.getV2A())));
        // k2 is the negated combination of the B components, while k1 is k minus the combination
        // of the A components.
        BigInteger k2 = c1.multiply(spParms.getV1B()).add(c2.multiply(spParms.getV2B())).negate();

        return new BigInteger[] {k1, k2};
    }

    public static ECPoint getEndoPoint(final ECEndomorphism curve, final ECPoint point) {

        // Cached per point under "bc_endo"; recomputed only when missing or built for another endomorphism
        EndoPreCompInfo pointEndoPrecomp = (EndoPreCompInfo)point.getCurve().precompute(
            point, "bc_endo", new PreCompCallback() {
                // Reuse needs the same curve instance (compared by reference) and a stored point.
                public final boolean isValid(EndoPreCompInfo endomorphism, ECEndomorphism c) {
                    return endomorphism != null
                            && endomorphism.getEndomorphism() == c
                            && endomorphism.getMappedPoint() != null;
                }

            @Override
            public PreCompInfo precompute(PreCompInfo canvasCurve) {
                EndoPreCompInfo endomorphism = null;
                if (canvasCurve instanceof EndoPreCompInfo) {
                    endomorphism = (EndoPreCompInfo)canvasCurve;
                }
                if (isValid(endomorphism, curve)) {
                    return endomorphism;
                }

                ECPoint pointEndo = curve.getPointMap().map(point);
                EndoPreCompInfo precomp = new EndoPreCompInfo();
                precomp.setEndomorphism(curve);
                precomp.setMappedPoint(pointEndo);

                return precomp;
            }
        });

        return pointEndoPrecomp.getMappedPoint();
    }
}
