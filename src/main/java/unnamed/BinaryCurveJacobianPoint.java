/*
 * Implements point arithmetic on a binary-field elliptic curve within the Bouncy Castle ECPoint
 * framework. Each point stores X, a lambda-style value in y, and one Z value in zs[0]. twice,
 * twicePlus and add build new points directly from these values. For special cases, such as a zero
 * X, equal X values or a non-affine operand, they hand off to each other or to affine formulas.
 * getYCoord, negate and getCompressionYTilde convert between the stored form and ordinary
 * coordinates.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public class BinaryCurveJacobianPoint extends ECPoint.AbstractF2m {
    public BinaryCurveJacobianPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public BinaryCurveJacobianPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Doubles the point using T = Y1^2 + Y1*Z1, which becomes Y1^2 + Y1 when Z1 is one. The result
     * has X = T^2 and Z = T*Z1^2, so no field division is needed.
     */
    @Override
    public ECPoint twice() {
        if (this.isInfinity()) {
            return this;
        }

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x;
        if (X1.isZero()) {
            // A point with X == 0 is its own additive inverse
            return curve.getInfinity();
        }

        ECFieldElement Y1 = this.y, Z1 = this.zs[0];

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();
        ECFieldElement T = Z1IsOne ? Y1.square().add(Y1) : Y1.add(Z1).multiply(Y1);
        // When T is zero, the result is the point with X = 0 and y = b, built without a Z array.
        if (T.isZero()) {
            return new BinaryCurveJacobianPoint(curve, T, curve.getB());
        }

        ECFieldElement L1 = T.square();
        ECFieldElement L2 = Z1IsOne ? T : T.multiply(Z1Squared);

        ECFieldElement X1PlusY1 = Y1.add(X1).square();
        ECFieldElement Y3 = X1PlusY1.add(T).add(Z1Squared).multiply(X1PlusY1).add(Z1IsOne ? Z1 : Z1Squared.square()).add(L1).add(L2);

        ECFieldElement[] zs = new ECFieldElement[] {L2};

        return new BinaryCurveJacobianPoint(curve, L1, Y3, zs);
    }

    /**
     * Computes 2*this + b in one pass only when b has a nonzero X and Z == 1. Any other b goes
     * through twice() and then add(b).
     */
    @Override
    public ECPoint twicePlus(final ECPoint b) {
        if (this.isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this.twice();
        }

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x;
        if (X1.isZero()) {
            // A point with X == 0 is its own additive inverse
            return b;
        }

        final ECFieldElement x2 = b.getRawXCoord(), z2 = b.getZCoord(0);
        if (x2.isZero() || !z2.isOne()) {
            return this.twice().add(b);
        }

        ECFieldElement y1 = this.y, z1 = this.zs[0];
        final ECFieldElement y2 = b.getRawYCoord();

        final ECFieldElement X1Squared = X1.square();
        final ECFieldElement Y1Squared = y1.square();
        final ECFieldElement Z1Squared = z1.square();
        final ECFieldElement T = Y1Squared.add(y1.multiply(z1));
        final ECFieldElement y2PlusOne = y2.addOne();
        final ECFieldElement A = y2PlusOne.multiply(Z1Squared).add(Y1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        final ECFieldElement x2Z1Squared = x2.multiply(Z1Squared);
        final ECFieldElement B = x2Z1Squared.add(T).square();
        // B is zero when 2*this and b share an X value. If A is also zero they are equal, so the
        // sum is 2*b. Otherwise they cancel to infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return b.twice();
            }

            return curve.getInfinity();
        }
        if (A.isZero()) {
            return new BinaryCurveJacobianPoint(curve, A, curve.getB());
        }

        final ECFieldElement X3 = A.square().multiply(x2Z1Squared);
        final ECFieldElement Z3 = A.multiply(B).multiply(Z1Squared);
        final ECFieldElement Y3 = A.add(B).square().multiplyPlusProduct(T, y2PlusOne, Z3);

        ECFieldElement[] zs = new ECFieldElement[] {Z3};

        return new BinaryCurveJacobianPoint(curve, X3, Y3, zs);
    }

    /**
     * Brings both points to a common denominator before comparing: U1 = X2*Z1, U2 = X1*Z2, and S1,
     * S2 are scaled the same way. A = S1 + S2 and B = U1 + U2 then decide which case applies.
     */
    @Override
    public ECPoint add(ECPoint b) {
        if (this.isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x, X2 = b.getRawXCoord();
        // If this point has X = 0, the operands are swapped so the zero-X point becomes the
        // argument. If both have X = 0, the result is infinity.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return b.add(this);
        }
        boolean X2IsZero = X2.isZero();

        ECFieldElement Y1 = this.y, Y2 = b.getRawYCoord();

        ECFieldElement Z1 = this.zs[0];
        ECFieldElement Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U1 = X2, S1 = Y2;
        boolean Z2IsOne = Z2.isOne();
        if (!Z1IsOne) {
            U1 = U1.multiply(Z1);
            S1 = S1.multiply(Z1);
        }
        ECFieldElement U2 = X1, S2 = Y1;
        if (!Z2IsOne) {
            U2 = U2.multiply(Z2);
            S2 = S2.multiply(Z2);
        }

        ECFieldElement A = S2.add(S1);
        ECFieldElement B = U2.add(U1);

        // Equal X values mean the same point when A is zero, so the point is doubled. Otherwise
        // the two points are negatives of each other.
        if (B.isZero()) {
            if (A.isZero()) {
                return this.twice();
            }
            return curve.getInfinity();
        }

        ECFieldElement X3, Y3, Z3;

        // A zero-X argument is handled with affine formulas on the normalized this point. Here Z3
        // briefly holds its affine x and L2 its affine y. The result is given Z = 1.
        if (X2IsZero) {
            ECPoint p = this.normalize();

            Z3 = p.getXCoord();
            ECFieldElement L2 = p.getYCoord();

            ECFieldElement C = L2.add(Y2).divide(Z3);
            X3 = C.square().add(C).add(Z3);
            if (X3.isZero()) {
                return new BinaryCurveJacobianPoint(curve, X3, curve.getB());
            }
            Y3 = C.multiply(Z3.add(X3)).add(X3).add(L2).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            // In the general case, X3 = (A*U2)*(A*U1) and Z3 = A*B^2*Z2. Y3 must read Z3 before
            // the final multiply by Z1, so that multiply comes last.
            ECFieldElement L0 = B.square();
            ECFieldElement L1 = A.multiply(U2);
            ECFieldElement L2 = A.multiply(U1);

            X3 = L1.multiply(L2);
            if (X3.isZero()) {
                return new BinaryCurveJacobianPoint(curve, X3, curve.getB());
            }
            Z3 = A.multiply(L0);
            if (!Z2IsOne) {
                Z3 = Z3.multiply(Z2);
            }
            Y3 = L2.add(L0).squarePlusProduct(Z3, Y1.add(Z1));
            if (!Z1IsOne) {
                Z3 = Z3.multiply(Z1);
            }
        }

        ECFieldElement[] zs = new ECFieldElement[] {Z3};

        return new BinaryCurveJacobianPoint(curve, X3, Y3, zs);
    }

    /**
     * Makes a copy with no curve from the raw X and y only; the Z array is not passed on.
     */
    @Override()
    public ECPoint detach() {
        return new BinaryCurveJacobianPoint(null, getRawXCoord(), getRawYCoord());
    }

    /**
     * Returns false when X is zero. Otherwise it returns true when bit zero of the raw y differs
     * from bit zero of X. For example, a raw y ending in 1 with an X ending in 0 gives true.
     */
    @Override
    public boolean getCompressionYTilde() {
        final ECFieldElement x = getRawXCoord();

        if (x.isZero()) {
            return false;
        }

        return getRawYCoord().testBitZero() != x.testBitZero();
    }

    /**
     * Returns the raw y unchanged for infinity or X = 0.
     */
    @Override
    public ECFieldElement getYCoord() {

        final ECFieldElement x = this.x;
        final ECFieldElement y = this.y;

        if (isInfinity() || x.isZero()) {
            return y;
        }

        // y holds lambda here; recover the plain coordinate as (y + x) * x
        ECFieldElement L = y.add(x).multiply(x);

        // For Z = 3 and (y + x)*x = 6 (field values), the returned y is 6 / 3. When Z is one, the
        // division is skipped.
        ECFieldElement Z = zs[0];
        if (!Z.isOne()) {
            L = L.divide(Z);
        }

        return L;
    }

    /**
     * Negates by adding Z to y while keeping X and Z; the Z value goes into a new array.
     */
    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }

        ECFieldElement X = this.x;
        if (X.isZero()) {
            return this;
        }

        return new BinaryCurveJacobianPoint(curve, X, y.add(zs[0]), new ECFieldElement[]{zs[0]});
    }
}
