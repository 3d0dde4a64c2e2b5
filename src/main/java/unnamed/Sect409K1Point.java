/*
 * Group operations for points on the sect409k1 curve in lambda-projective form, where the stored y
 * is the L value rather than the affine y. twice, twicePlus and add each handle the identity and
 * the X-zero point first. They then run formulas that carry a shared Z instead of inverting, and
 * return a new point. negate, getYCoord and getCompressionYTilde read the same X, L and Z
 * convention, so any change to the coordinate form must touch all of them.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

/**
 * Point on the sect409k1 binary curve held as X, L and one Z in zs[0]; getYCoord() recovers affine y as (L
 * + X)·X, divided by Z when Z is not one.
 */
public class Sect409K1Point
    extends ECPoint.AbstractF2m
{
    public Sect409K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        super(curve, x, y);
    }

    public Sect409K1Point(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    // doubles this point
    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }

        ECCurve curve = getCurve();

        ECFieldElement x1 = this.x;
        // A point with X zero is its own negative, so doubling it gives the identity from
        // curve.getInfinity().
        if (x1.isZero()) {
            return curve.getInfinity();
        }

        ECFieldElement l1 = this.y, z1 = zs[0];
        boolean z1IsOne = z1.isOne();
        // When Z is already one, the multiplications by Z and Z² are skipped; the values are the
        // same, only cheaper to get.
        ECFieldElement l1z1 = z1IsOne ? l1 : l1.multiply(z1);
        ECFieldElement z1Sq = z1IsOne ? z1 : z1.square();
        ECFieldElement a = curve.getA();
        ECFieldElement aZ1Sq = !z1IsOne ? a.multiply(z1Sq) : a;
        // t = L² + L·Z + a·Z² is the doubling numerator; below it gives x3 = t² and z3 = t·Z².
        ECFieldElement t = l1.square().add(l1z1).add(aZ1Sq);
        // A zero t gives an X-zero result, built with a second coordinate from curve.getB().sqrt() and
        // no Z array.
        if (t.isZero()) {
            return new Sect409K1Point(curve, t, curve.getB().sqrt());
        }

        ECFieldElement x3 = t.square();
        ECFieldElement z3 = z1IsOne ? t : t.multiply(z1Sq);
        // The new L is (X·Z)² + t·L·Z + x3 + z3, with squarePlusProduct handling the square and
        // the product together.
        ECFieldElement l3 = (!z1IsOne ? x1.multiply(z1) : x1).squarePlusProduct(t, l1z1).add(x3).add(z3);

        return new Sect409K1Point(curve, x3, l3, new ECFieldElement[] { z3 });
    }

    // twice this point plus the given one
    @Override
    public ECPoint twicePlus(ECPoint point) {
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return twice();
        }

        ECCurve curve = getCurve();

        ECFieldElement x1 = this.x;
        // Doubling an X-zero point gives the identity, so twice this plus point is just point.
        if (x1.isZero()) {
            return point;
        }

        ECFieldElement x2 = point.getRawXCoord(), z2 = point.getZCoord(0);

        // The combined formula needs the other point to be affine (Z one) and not the X-zero
        // point; otherwise the code falls back to twice() followed by add().
        if (!x2.isZero() && z2.isOne()) {
            ECFieldElement l1 = this.y, z1 = zs[0];
            ECFieldElement l2 = point.getRawYCoord();

            ECFieldElement x1Sq = x1.square();
            ECFieldElement l1Sq = l1.square();
            ECFieldElement z1Sq = z1.square();
            ECFieldElement l1z1 = l1.multiply(z1);
            ECFieldElement t = curve.getA().multiply(z1Sq).add(l1Sq).add(l1z1);

            ECFieldElement l2PlusOne = l2.addOne();
            ECFieldElement a = curve.getA().add(l2PlusOne).multiply(z1Sq)
                .add(l1Sq).multiplyPlusProduct(t, x1Sq, z1Sq);
            ECFieldElement x2z1Sq = x2.multiply(z1Sq);
            ECFieldElement bSq = x2z1Sq.add(t).square();

            // A zero bSq means the doubled point and point share an x. If a is zero too they are
            // equal, so the result is 2·point; otherwise they are negatives and cancel.
            if (bSq.isZero()) {
                return a.isZero() ? point.twice() : curve.getInfinity();
            }

            // A zero numerator means the sum has X zero, so it is built as the affine special
            // point.
            if (a.isZero()) {
                return new Sect409K1Point(curve, a, curve.getB().sqrt());
            }

            ECFieldElement x3 = a.square().multiply(x2z1Sq);
            ECFieldElement z3 = a.multiply(bSq).multiply(z1Sq);
            ECFieldElement l3 = a.add(bSq).square().multiplyPlusProduct(t, l2PlusOne, z3);

            return new Sect409K1Point(curve, x3, l3, new ECFieldElement[] { z3 });
        }

        return twice().add(point);
    }

    // adds the given point
    @Override
    public ECPoint add(ECPoint point) {
        if (isInfinity()) return point;
        if (point.isInfinity()) return this;

        ECCurve curve = getCurve();

        ECFieldElement x1 = this.x;
        ECFieldElement x2 = point.getRawXCoord();
        // When this is the X-zero point, the sum is computed from the other side. Two X-zero
        // points are the same point, which is its own negative, so they cancel to the identity.
        if (x1.isZero()) {
            if (x2.isZero()) return curve.getInfinity();
            return point.add(this);
        }

        ECFieldElement l1 = this.y;
        ECFieldElement z1 = zs[0];
        ECFieldElement l2 = point.getRawYCoord();
        ECFieldElement z2 = point.getZCoord(0);

        boolean z1IsOne = z1.isOne();
        ECFieldElement u2, s2;
        // Multiplying by the other point's Z puts both x values and both L values over the same
        // denominator, so they can be compared and added directly.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }

        boolean z2IsOne = z2.isOne();
        ECFieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }

        ECFieldElement lambdaSum = s1.add(s2), xSum = x1.add(u2);
        // Equal scaled x values mean the points are equal or negatives of each other. If the L
        // values are also equal it is the same point and gets doubled; otherwise the points cancel
        // to the identity.
        if (xSum.isZero()) {
            return lambdaSum.isZero() ? twice() : curve.getInfinity();
        }

        ECFieldElement x3, l3, z3;
        // For an X-zero point the raw L holds its affine y (see getYCoord). This point is
        // therefore normalized and the sum worked out in affine form with slope (y + l2)/x, which
        // leaves Z at one.
        if (x2.isZero()) {
            ECPoint normalized = normalize();
            ECFieldElement x = normalized.getXCoord(), y = normalized.getYCoord();

            ECFieldElement l = y.add(l2).divide(x);
            x3 = l.square().add(l).add(x).add(curve.getA());
            if (x3.isZero()) {
                return new Sect409K1Point(curve, x3, curve.getB().sqrt());
            }

            l3 = l.multiply(x.add(x3)).add(x3).add(y).divide(x3).add(x3);
            z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            ECFieldElement xSumSq = xSum.square();
            ECFieldElement au1 = lambdaSum.multiply(x1);
            ECFieldElement au2 = lambdaSum.multiply(u2);

            // x3 = λsum² · x1 · u2 over the shared denominator; a zero value marks an X-zero
            // result.
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new Sect409K1Point(curve, x3, curve.getB().sqrt());
            }

            ECFieldElement abz2 = lambdaSum.multiply(xSumSq);
            if (!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }

            // The second factor adds l1 to this point's unscaled Z. z3 picks up a factor of z1
            // only when z1 is not one.
            l3 = au2.add(xSumSq).squarePlusProduct(abz2, l1.add(z1));
            z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
        }

        return new Sect409K1Point(curve, x3, l3, new ECFieldElement[] { z3 });
    }

    // copy without the curve
    @Override
    public ECPoint detach() {
        // Builds the copy from the affine x and y, so it carries no projective Z scaling.
        return new Sect409K1Point(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public boolean getCompressionYTilde() {
        ECFieldElement X = getRawXCoord();
        // The X-zero point reports false as its compression bit.
        if (X.isZero()) {
            return false;
        }

        ECFieldElement Y = getRawYCoord();
        // When Z is one, this is bit zero of L + X, the value that getYCoord multiplies by X to
        // get y.
        return Y.testBitZero() != X.testBitZero();
    }

    @Override
    public ECFieldElement getYCoord()
    {
        ECFieldElement X = this.x, L = this.y;
        if (isInfinity() || X.isZero())
        {
            // At infinity or X zero, L already holds the y value, so no conversion is applied.
            return L;
        }

        ECFieldElement y = L.add(X).multiply(X);
        ECFieldElement Z1 = this.zs[0];
        if (!Z1.isOne())
        {
            y = y.divide(Z1);
        }
        return y;
    }

    @Override
    public ECPoint negate()
    {
        if (isInfinity())
        {
            return this;
        }

        ECFieldElement X = this.x;
        if (X.isZero()) {
            return this;
        }

        ECFieldElement L = this.y, Z = this.zs[0];
        // Adding Z to L gives the negative in this representation while X and Z stay the same; for
        // example, with Z one, L becomes L + 1.
        return new Sect409K1Point(curve, X, L.add(Z), new ECFieldElement[] { Z });
    }
}
