/*
 * Adds and doubles points stored as X, Y and a single Z in zs[0], doing the field arithmetic
 * directly on the int limbs of Sm2P256FieldElement coordinates with SM2P256V1Field, Nat256 and
 * Nat. threeTimes and twicePlus are built from twice and add, and infinity is handled before any
 * arithmetic. Scratch arrays are reused as values change and then handed over as the limbs of the
 * new coordinates, so the order of steps decides which buffer is free. A point passed to add must
 * also carry Sm2P256FieldElement coordinates, or the casts throw ClassCastException.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.gm.SM2P256V1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

/**
 * Curve point over a 256-bit prime field in Jacobian coordinates.
 */
public class ProjectiveCurvePoint extends ECPoint.AbstractFp
{
    public ProjectiveCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        super(curve, x, y);
    }

    public ProjectiveCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    /**
     * The result is twice() of this, plus this. A point passing isInfinity(), or one whose Y passes isZero(), is returned
     * unchanged.
     */
    @Override
    public ECPoint threeTimes()
    {
        if (isInfinity() || y.isZero())
        {
            return this;
        }

        return twice().add(this);
    }

    @Override
    public ECPoint twice()
    {
        if (isInfinity())
        {
            return this;
        }

        ECCurve curve = getCurve();
        Sm2P256FieldElement Y1 = (Sm2P256FieldElement) y;
        // When Y passes isZero(), the result is curve.getInfinity() and no arithmetic is done.
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }

        Sm2P256FieldElement X1 = (Sm2P256FieldElement) x;
        Sm2P256FieldElement Z1 = (Sm2P256FieldElement) zs[0];

        int[] t1 = Nat256.create();
        int[] t2 = Nat256.create();

        int[] t3 = Nat256.create();
        // t3 = Y^2 and t4 = Y^4, both needed later for S and for the 8Y^4 term.
        SM2P256V1Field.square(Y1.limbs, t3);

        int[] t4 = Nat256.create();
        SM2P256V1Field.square(t3, t4);

        // When Z1.isOne() holds, Z1's own limbs are used, and the work with Z1 is skipped here and for
        // Z3.
        boolean Z1IsOne = Z1.isOne();

        int[] Z1Squared = Z1.limbs;
        if (!Z1IsOne)
        {
            SM2P256V1Field.square(Z1Squared, t2);
            Z1Squared = t2;
        }

        // t2 becomes (X - Z^2)(X + Z^2), and addBothTo adds it twice more into itself, giving M =
        // 3(X^2 - Z^4); reduce32 folds the carry word back in.
        SM2P256V1Field.subtract(X1.limbs, Z1Squared, t1);
        SM2P256V1Field.add(X1.limbs, Z1Squared, t2);
        SM2P256V1Field.multiply(t2, t1, t2);
        SM2P256V1Field.reduce32(Nat256.addBothTo(t2, t2, t2), t2);

        // t3 becomes S = 4XY^2: X times Y^2, then shifted up 2 bits.
        SM2P256V1Field.multiply(t3, X1.limbs, t3);
        SM2P256V1Field.reduce32(Nat.shiftUpBits(8, t3, 2, 0), t3);

        // t1 = 8Y^4 by a 3-bit shift of t4, which frees t4 to become X3's limbs.
        SM2P256V1Field.reduce32(Nat.shiftUpBits(8, t4, 3, 0, t1), t1);

        Sm2P256FieldElement X3 = new Sm2P256FieldElement(t4);
        // X3 = M^2 - 2S, by subtracting S twice.
        SM2P256V1Field.square(t2, X3.limbs);
        SM2P256V1Field.subtract(X3.limbs, t3, X3.limbs);
        SM2P256V1Field.subtract(X3.limbs, t3, X3.limbs);

        Sm2P256FieldElement Y3 = new Sm2P256FieldElement(t3);
        // Y3 = M(S - X3) - 8Y^4 is built in t3 and reads M from t2, so it must finish before Z3 =
        // 2YZ takes over t2.
        SM2P256V1Field.subtract(t3, X3.limbs, Y3.limbs);
        SM2P256V1Field.multiply(Y3.limbs, t2, Y3.limbs);
        SM2P256V1Field.subtract(Y3.limbs, t1, Y3.limbs);

        Sm2P256FieldElement Z3 = new Sm2P256FieldElement(t2);
        SM2P256V1Field.twice(Y1.limbs, Z3.limbs);
        if (!Z1IsOne)
        {
            SM2P256V1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        return new ProjectiveCurvePoint(curve, X3, Y3, new ECFieldElement[]{ Z3 });
    }

    /**
     * twicePlus gives twice() of this, plus b. When this == b it goes through threeTimes, and the isInfinity() and isZero() cases
     * return early.
     */
    @Override
    public ECPoint twicePlus(ECPoint b)
    {
        if (this == b)
        {
            // A reference check only; an equal but separate b takes the general path.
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
        if (y.isZero())
        {
            // With Y zero, twice() is infinity, so the sum is just b.
            return b;
        }

        return twice().add(b);
    }

    @Override
    public ECPoint add(ECPoint b)
    {
        if (isInfinity())
        {
            return b;
        }

        if (b.isInfinity())
        {
            return this;
        }

        // Only the same object is doubled here; equal points held in different objects reach the H
        // and R test below.
        if (this == b)
        {
            return twice();
        }

        ECCurve curve = getCurve();

        Sm2P256FieldElement X1 = (Sm2P256FieldElement) x, Y1 = (Sm2P256FieldElement) y;
        Sm2P256FieldElement X2 = (Sm2P256FieldElement) b.getXCoord(), Y2 = (Sm2P256FieldElement) b.getYCoord();

        Sm2P256FieldElement Z1 = (Sm2P256FieldElement) zs[0];
        Sm2P256FieldElement Z2 = (Sm2P256FieldElement) b.getZCoord(0);

        int[] t1 = Nat256.createExt();
        int[] t2 = Nat256.create();
        int[] t3 = Nat256.create();
        int[] t4 = Nat256.create();

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        // U2 = X2·Z1^2 and S2 = Y2·Z1^3; when Z1 is one, b's limbs are used as they are.
        if (Z1IsOne)
        {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        }
        else
        {
            SM2P256V1Field.square(Z1.limbs, t3);
            SM2P256V1Field.multiply(t3, X2.limbs, t2);
            SM2P256V1Field.multiply(t3, Z1.limbs, t3);
            SM2P256V1Field.multiply(t3, Y2.limbs, t3);
            U2 = t2;
            S2 = t3;
        }

        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        // Likewise U1 = X1·Z2^2 and S1 = Y1·Z2^3, with the double-width t1 holding U1 in its low
        // words.
        if (Z2IsOne)
        {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        }
        else
        {
            SM2P256V1Field.square(Z2.limbs, t4);
            SM2P256V1Field.multiply(t4, X1.limbs, t1);
            SM2P256V1Field.multiply(t4, Z2.limbs, t4);
            SM2P256V1Field.multiply(t4, Y1.limbs, t4);
            U1 = t1;
            S1 = t4;
        }

        int[] H = Nat256.create();
        SM2P256V1Field.subtract(U1, U2, H);
        SM2P256V1Field.subtract(S1, S2, t2);

        // H = U1 - U2 and R = S1 - S2 (in t2). A zero H means equal x: if R is also zero the
        // points are the same and it doubles, otherwise they are negatives and the sum is
        // infinity.
        if (Nat256.isZero(H))
        {
            if (Nat256.isZero(t2))
            {
                return twice();
            }
            return curve.getInfinity();
        }

        // t3 = H^2, then G = H^3, then t3 = V = U1·H^2.
        SM2P256V1Field.square(H, t3);

        int[] G = Nat256.create();
        SM2P256V1Field.multiply(t3, H, G);

        SM2P256V1Field.multiply(t3, U1, t3);

        SM2P256V1Field.negate(G, G);
        // G is negated so that S1·(-H^3) can sit unreduced in the double-width t1 and be added to
        // later.
        Nat256.mul(S1, G, t1);

        // addBothTo makes G = 2V - H^3, so X3 = R^2 - G = R^2 + H^3 - 2V.
        SM2P256V1Field.reduce32(Nat256.addBothTo(t3, t3, G), G);

        Sm2P256FieldElement X3 = new Sm2P256FieldElement(t4);
        SM2P256V1Field.square(t2, X3.limbs);
        SM2P256V1Field.subtract(X3.limbs, G, X3.limbs);

        Sm2P256FieldElement Y3 = new Sm2P256FieldElement(G);
        SM2P256V1Field.subtract(t3, X3.limbs, Y3.limbs);
        // Y3 = R(V - X3) - S1·H^3: the product is accumulated into t1 at double width and reduced
        // once.
        SM2P256V1Field.multiplyAddToExt(Y3.limbs, t2, t1);
        SM2P256V1Field.reduce(t1, Y3.limbs);

        // Z3 = H·Z1·Z2, skipping any factor that is one.
        Sm2P256FieldElement Z3 = new Sm2P256FieldElement(H);
        if (!Z1IsOne)
        {
            SM2P256V1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne)
        {
            SM2P256V1Field.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        ECFieldElement[] zs = { Z3 };
        return new ProjectiveCurvePoint(curve, X3, Y3, zs);
    }

    @Override
    public ECPoint detach()
    {
        // Builds the copy from the affine x and y with a null curve and no Z.
        return new ProjectiveCurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECPoint negate()
    {
        if (isInfinity())
        {
            return this;
        }

        ECFieldElement X = x;
        // Only Y changes sign; X and the same zs array are passed on.
        ECFieldElement Y = y.negate();

        return new ProjectiveCurvePoint(curve, X, Y, zs);
    }
}
