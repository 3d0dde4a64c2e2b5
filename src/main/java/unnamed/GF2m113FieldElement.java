/*
 * Represents one element of the binary field of 113-bit polynomials as an array of longs and
 * implements the Selector arithmetic on it. Every operation allocates a new result array through
 * GF2mArrays, hands the arithmetic to GF2mOps and wraps the result, so the operands are not
 * written. Selector arguments are cast to this class, so passing another Selector implementation
 * throws ClassCastException. The compound operations collect unreduced products in a wide array
 * and reduce only once at the end.
 */
package unnamed;

import java.math.BigInteger;

public class GF2m113FieldElement extends Selector.Base
{
    /**
     * Holds the polynomial in UNITS long words; testLowBit treats bit 0 of x[0] as the lowest bit.
     */
    public long[] x;

    public GF2m113FieldElement()
    {
        this.x = GF2mArrays.create();
    }

    public GF2m113FieldElement(BigInteger x)
    {
        // Accepts only 0 through 2^113 - 1. Null, negative values and values needing more than 113
        // bits are rejected before conversion.
        if (x == null || x.signum() < 0 || x.bitLength() > BIT_LENGTH)
        {
            throw new IllegalArgumentException("x value invalid for SecT113FieldElement");
        }

        this.x = GF2mOps.fromBigInteger(x);
    }

    /**
     * Stores the given array itself, so later writes to that array change this element.
     */
    public GF2m113FieldElement(long[] x)
    {
        this.x = x;
    }

    @Override
    public Selector add(Selector b)
    {
        long[] z = GF2mArrays.create();
        GF2mOps.add(x, ((GF2m113FieldElement)b).x, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public Selector square()
    {
        long[] z = GF2mArrays.create();
        GF2mOps.square(x, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public Selector divide(Selector b)
    {
        // Division is multiplication by the inverse of b.
        return multiply(b.invert());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GF2m113FieldElement))
        {
            return false;
        }
        GF2m113FieldElement other = (GF2m113FieldElement)obj;
        return GF2mArrays.equal(x, other.x);
    }

    @Override
    public int getFieldSize()
    {
        return BIT_LENGTH;
    }

    @Override
    public Selector invert()
    {
        long[] z = GF2mArrays.create();
        GF2mOps.invert(x, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public boolean isZero()
    {
        return GF2mArrays.isZero(x);
    }

    @Override
    public int hashCode()
    {
        // Hashes the UNITS (2) limbs of x and XORs in a constant.
        return ByteUtils.hashSlice(x, 0, UNITS) ^ 113009;
    }

    @Override
    public boolean isOne()
    {
        return GF2mArrays.isOne(x);
    }

    @Override
    public Selector multiply(Selector b)
    {
        long[] z = GF2mArrays.create();
        GF2mOps.multiply(x, ((GF2m113FieldElement)b).x, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public Selector productSumPair(Selector b, Selector c, Selector d)
    {
        // Hands off to productSum, so the result is the same a*b + c*d.
        return productSum(b, c, d);
    }

    /**
     * Computes this*b + c*d. Both products go unreduced into one wide buffer, which is reduced a
     * single time instead of reducing each product and then adding.
     */
    @Override
    public Selector productSum(Selector b, Selector c, Selector d)
    {
        long[] ax = this.x;
        long[] bx = ((GF2m113FieldElement)b).x;
        long[] cx = ((GF2m113FieldElement)c).x;
        long[] dx = ((GF2m113FieldElement)d).x;

        long[] tt = GF2mArrays.createWide();
        GF2mOps.multiplyAccumulate(ax, bx, tt);
        GF2mOps.multiplyAccumulate(cx, dx, tt);

        long[] z = GF2mArrays.create();
        GF2mOps.reduce(tt, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public Selector self()
    {
        return this;
    }

    @Override
    public Selector halfPower()
    {
        long[] z = GF2mArrays.create();
        GF2mOps.halfPower(x, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public Selector quarterPower()
    {
        long[] z = GF2mArrays.create();
        GF2mOps.quarterPower(x, z);
        return new GF2m113FieldElement(z);
    }

    /**
     * Computes this^2 + b*c by the same accumulate-then-reduce-once pattern as productSum.
     */
    @Override
    public Selector squareAddProduct(Selector b, Selector c)
    {
        long[] ax = this.x;
        long[] bx = ((GF2m113FieldElement)b).x;
        long[] cx = ((GF2m113FieldElement)c).x;

        long[] tt = GF2mArrays.createWide();
        GF2mOps.squareWide(ax, tt);
        GF2mOps.multiplyAccumulate(bx, cx, tt);

        long[] z = GF2mArrays.create();
        GF2mOps.reduce(tt, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public Selector squareRepeated(int count)
    {
        // A count below 1 means no squaring, so the element itself is returned rather than a new
        // one.
        if (count < 1)
        {
            return this;
        }

        long[] z = GF2mArrays.create();
        GF2mOps.squareRepeated(x, count, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public Selector plus(Selector b)
    {
        // Same as add.
        return add(b);
    }

    @Override
    public boolean testLowBit()
    {
        // Reads the constant term of the polynomial, which is bit 0 of the lowest limb.
        return (x[0] & 1) != 0;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return GF2mArrays.toBigInteger(x);
    }

    @Override
    public Selector squareRoot()
    {
        long[] z = GF2mArrays.create();
        GF2mOps.squareRoot(x, z);
        return new GF2m113FieldElement(z);
    }

    @Override
    public boolean isBinaryField()
    {
        return true;
    }

    @Override
    public int trace()
    {
        return GF2mOps.trace(x);
    }

    /**
     * UNITS is the number of 64-bit words needed for BIT_LENGTH bits, rounded up: (113 + 63) >>> 6
     * = 176 / 64 = 2.
     */
    public static final int BIT_LENGTH = 113, UNITS = (BIT_LENGTH + 63) >>> 6;
}
