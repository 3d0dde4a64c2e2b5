/*
 * Implements point arithmetic for a prime-field curve in Jacobian-style coordinates (X, Y, Z),
 * with 256-bit limb arrays handled by BouncyCastle's SecP256K1Field routines. add and twice
 * compute results directly on the limbs, reusing scratch arrays as output storage. threeTimes and
 * twicePlus reduce to calls of twice and add. Each result is a new point carrying the same curve
 * and a single Z; negate shares X and Z with the original.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP256K1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

/**
 * representing a projective curve point with 256-bit coordinates
 */
public class ProjectiveCurvePoint2 extends ECPoint.AbstractFp {

    public ProjectiveCurvePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        super(curve, x, y);
    }

    public ProjectiveCurvePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public ECPoint threeTimes() {
        // With zero y, doubling gives infinity, so 3P = 2P + P = P and the point itself is
        // returned.
        if (isInfinity() || y.isZero())
        {
            return this;
        }

        return twice().add(this);
    }

    @Override
    public ECPoint twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        ECCurve curve = getCurve();
        // dz holds Y; a zero Y makes the doubled point infinity.
        SecP256K1FieldElement dz = (SecP256K1FieldElement)y;
        if (dz.isZero())
        {
            return curve.getInfinity();
        }

        SecP256K1FieldElement cz = (SecP256K1FieldElement)x;
        SecP256K1FieldElement z0 = (SecP256K1FieldElement)zs[0];

        int[] t1 = Nat256.create();
        int[] t2 = Nat256.create();
        int[] t3 = Nat256.create();
        int[] t4 = Nat256.create();

        // t1 = Y², t2 = Y⁴, t3 = 3X² (X² added to itself twice), then t1 = 4XY² (a 2-bit shift)
        // and t4 = 8Y⁴ (a 3-bit shift), with reduce32 folding each carry back in.
        SecP256K1Field.square(dz.limbs, t1);
        SecP256K1Field.square(t1, t2);
        SecP256K1Field.square(cz.limbs, t3);
        SecP256K1Field.reduce32(Nat256.addBothTo(t3, t3, t3), t3);
        SecP256K1Field.multiply(t1, cz.limbs, t1);
        SecP256K1Field.reduce32(Nat.shiftUpBits(8, t1, 2, 0), t1);
        SecP256K1Field.reduce32(Nat.shiftUpBits(8, t2, 3, 0, t4), t4);

        // X3 = (3X²)² − 2·4XY², written into t2's array because Y⁴ was last read when t4 was
        // filled.
        SecP256K1FieldElement x3 = new SecP256K1FieldElement(t2);
        SecP256K1Field.square(t3, x3.limbs);
        SecP256K1Field.subtract(x3.limbs, t1, x3.limbs);
        SecP256K1Field.subtract(x3.limbs, t1, x3.limbs);

        // Y3 = 3X²·(4XY² − X3) − 8Y⁴, computed in place in t1's array.
        SecP256K1FieldElement y3 = new SecP256K1FieldElement(t1);
        SecP256K1Field.subtract(t1, x3.limbs, y3.limbs);
        SecP256K1Field.multiply(y3.limbs, t3, y3.limbs);
        SecP256K1Field.subtract(y3.limbs, t4, y3.limbs);

        // Z3 = 2YZ, skipping the multiply when Z is one; no curve coefficient a enters these
        // formulas.
        SecP256K1FieldElement z3 = new SecP256K1FieldElement(t3);
        SecP256K1Field.twice(dz.limbs, z3.limbs);
        if (!z0.isOne())
        {
            SecP256K1Field.multiply(z3.limbs, z0.limbs, z3.limbs);
        }

        return new ProjectiveCurvePoint2(curve, x3, y3, new ECFieldElement[]{ z3 });
    }

    @Override
    public ECPoint twicePlus(ECPoint b) {
        if (this == b)
        {
            return threeTimes();
        }
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }
        // With zero y, twice() is infinity, so 2P + b is just b.
        if (y.isZero())
        {
            return b;
        }

        return twice().add(b);
    }

    @Override
    public ECPoint add(ECPoint b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }
        // Only identical references are doubled here; equal points held in distinct objects are
        // caught below when both differences are zero.
        if (this == b)
        {
            return twice();
        }

        ECCurve curve = getCurve();
        SecP256K1FieldElement cz = (SecP256K1FieldElement)x;
        SecP256K1FieldElement dz = (SecP256K1FieldElement) y;
        SecP256K1FieldElement bx = (SecP256K1FieldElement)b.getRawXCoord();
        SecP256K1FieldElement by = (SecP256K1FieldElement)b.getRawYCoord();
        SecP256K1FieldElement z1 = (SecP256K1FieldElement) zs[0];
        SecP256K1FieldElement z2 = (SecP256K1FieldElement)b.getZCoord(0);

        int[] tt9 = Nat256.createExt();
        int[] t2 = Nat256.create();
        int[] t3 = Nat256.create();
        int[] t4 = Nat256.create();

        // coordinates of b, scaled by this point's z unless that check holds
        int[] u2;
        int[] s2;
        // Gives u2 = bx·Z1² and s2 = by·Z1³; when Z1 is one the raw limbs are used and no scratch
        // array is spent.
        boolean z1IsZero = z1.isOne();
        if (z1IsZero) {
            u2 = bx.limbs;
            s2 = by.limbs;
        } else {
            SecP256K1Field.square(z1.limbs, t3);
            SecP256K1Field.multiply(t3, bx.limbs, t2);
            SecP256K1Field.multiply(t3, z1.limbs, t3);
            SecP256K1Field.multiply(t3, by.limbs, t3);
            u2 = t2;
            s2 = t3;
        }

        // coordinates of this point, scaled by b's z unless that check holds
        int[] u1;
        int[] s1;
        // u1 = X·Z2² sits in the extended buffer tt9, which the product s1·(−H³) later overwrites,
        // so u1 must be consumed first.
        boolean z2IsZero = z2.isOne();
        if (z2IsZero) {
            u1 = cz.limbs;
            s1 = dz.limbs;
        } else {
            SecP256K1Field.square(z2.limbs, t4);
            SecP256K1Field.multiply(t4, cz.limbs, tt9);
            SecP256K1Field.multiply(t4, z2.limbs, t4);
            SecP256K1Field.multiply(t4, dz.limbs, t4);
            u1 = tt9;
            s1 = t4;
        }

        int[] t5 = Nat256.create();
        // H = u1 − u2 goes into t5 and R = s1 − s2 into t2; t2 may still hold u2, which the first
        // subtraction reads before it is overwritten.
        SecP256K1Field.subtract(u1, u2, t5);
        SecP256K1Field.subtract(s1, s2, t2);

        if (Nat256.isZero(t5))
        {
            if (Nat256.isZero(t2))
            {
                // this == b, i.e. this must be doubled
                return this.twice();
            }
            else
            {
                // this == b.negate(), i.e. the result is the point at infinity
                return curve.getInfinity();
            }
        }

        // t3 = H², t6 = −H³, then t3 = V = u1·H²; this is u1's last use.
        SecP256K1Field.square(t5, t3);
        int[] t6 = Nat256.create();
        SecP256K1Field.multiply(t3, t5, t6);
        SecP256K1Field.multiply(t3, u1, t3);
        SecP256K1Field.negate(t6, t6);

        // tt9 takes the unreduced 512-bit product s1·(−H³); t6 then becomes 2V − H³, since
        // addBothTo adds both t3 operands into t6.
        Nat256.mul(s1, t6, tt9);
        SecP256K1Field.reduce32(Nat256.addBothTo(t3, t3, t6), t6);

        // X3 = R² − (2V − H³); s1 was last read in the product above, so its array t4 can hold X3.
        SecP256K1FieldElement x3 = new SecP256K1FieldElement(t4);
        SecP256K1Field.square(t2, x3.limbs);
        SecP256K1Field.subtract(x3.limbs, t6, x3.limbs);

        // Y3 = R·(V − X3) + s1·(−H³), accumulated in the extended buffer and reduced once.
        SecP256K1FieldElement y3 = new SecP256K1FieldElement(t6);
        SecP256K1Field.subtract(t3, x3.limbs, y3.limbs);
        SecP256K1Field.multiplyAddToExt(y3.limbs, t2, tt9);
        SecP256K1Field.reduce(tt9, y3.limbs);

        // Z3 = H·Z1·Z2, with each multiply skipped when that Z was one.
        SecP256K1FieldElement z3 = new SecP256K1FieldElement(t5);
        if ( !z1IsZero )
        {
            SecP256K1Field.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        if ( !z2IsZero )
        {
            SecP256K1Field.multiply(z3.limbs, z2.limbs, z3.limbs);
        }

        ECFieldElement[] zs = new ECFieldElement[]{ z3 };
        return new ProjectiveCurvePoint2(curve, x3, y3, zs);
    }

    @Override
    public ECPoint detach()
    {
        return new ProjectiveCurvePoint2(null, this.getAffineXCoord(), this.getAffineYCoord());
    }

    @Override
    public ECPoint negate()
    {
        if (this.isInfinity())
        {
            return this;
        }
        // Only y is negated; x and the zs array are shared with this point.
        return new ProjectiveCurvePoint2(this.curve, this.x, this.y.negate(), this.zs);
    }
}
