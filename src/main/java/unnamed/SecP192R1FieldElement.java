package unnamed;

import java.math.BigInteger;

public class SecP192R1FieldElement
    extends ECFieldElementBase
{
    /**
     * Modulus 2^192 - 2^64 - 1. Values are reduced below this, and its 192-bit length fixes the
     * six 32-bit limbs used elsewhere.
     */
    public static final BigInteger PRIME = new BigInteger(1,
        HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFF"));

    public int[] limbs;

    public SecP192R1FieldElement()
    {
        this.limbs = Gf163Elements.create();
    }

    /**
     * Accepts only 0 <= x < PRIME. Null, negative or unreduced input throws instead of being
     * reduced.
     */
    public SecP192R1FieldElement(BigInteger x)
    {
        if (x == null || x.signum() < 0 || x.compareTo(PRIME) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP192R1FieldElement");
        }

        this.limbs = Secp224R1Field.fromBigInteger(x);
    }

    /**
     * Stores the given array as is, with no copy, so it is shared with the caller.
     */
    public SecP192R1FieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public Selector add(Selector b)
    {
        int[] z = Gf163Elements.create();
        Secp224R1Field.add(limbs, ((SecP192R1FieldElement)b).limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public Selector twice()
    {
        int[] z = Gf163Elements.create();
        Secp224R1Field.twice(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public Selector divide(Selector b)
    {
        int[] z = Gf163Elements.create();
        Secp224R1Field.negate(((SecP192R1FieldElement)b).limbs, z);
        Secp224R1Field.multiply(z, limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof SecP192R1FieldElement))
        {
            return false;
        }
        SecP192R1FieldElement other = (SecP192R1FieldElement)o;
        return Gf163Elements.equal(this.limbs, other.limbs);
    }

    @Override
    public int getFieldSize()
    {
        return PRIME.bitLength();
    }

    @Override
    public Selector negate()
    {
        int[] z = Gf163Elements.create();
        Secp224R1Field.negate(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public boolean isZero()
    {
        return Gf163Elements.isZero(limbs);
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly six limbs, the 192 bits of the value.
        return PRIME.hashCode() ^ ByteUtils.hash(limbs, 0, 6);
    }

    @Override
    public boolean isOne()
    {
        return Gf163Elements.isOne(limbs);
    }

    @Override
    public Selector multiply(Selector b)
    {
        int[] z = Gf163Elements.create();
        Secp224R1Field.multiply(limbs, ((SecP192R1FieldElement)b).limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public Selector invert()
    {
        int[] z = Gf163Elements.create();
        Secp224R1Field.invert(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    /**
     * Returns a square root, or null when x is not a square. Zero and one are returned unchanged.
     */
    @Override
    public Selector sqrt()
    {
        int[] x = this.limbs;
        if (Gf163Elements.isOne(x) || Gf163Elements.isZero(x))
        {
            return this;
        }

        // Raises x to (p+1)/4 = 2^62 * (2^128 - 1). Each square-then-multiply step doubles the run
        // of one bits in the exponent: x^3, x^15, then 8, 16, 32, 64 and 128 ones. The final 62
        // squarings shift that run into place.
        int[] y = Gf163Elements.create(),
                z = Gf163Elements.create();
        Secp224R1Field.square(x, y);
        Secp224R1Field.multiply(y, x, y);
        Secp224R1Field.squareN(y, 2, z);
        Secp224R1Field.multiply(z, y, z);
        Secp224R1Field.squareN(z, 4, y);
        Secp224R1Field.multiply(y, z, y);
        Secp224R1Field.squareN(y, 8, z);
        Secp224R1Field.multiply(z, y, z);
        Secp224R1Field.squareN(z, 16, y);
        Secp224R1Field.multiply(y, z, y);
        Secp224R1Field.squareN(y, 32, z);
        Secp224R1Field.multiply(z, y, z);
        Secp224R1Field.squareN(z, 64, y);
        Secp224R1Field.multiply(y, z, y);
        Secp224R1Field.squareN(y, 62, y);
        // Squares the candidate root to check it. A non-square gives back something other than x.
        Secp224R1Field.square(y, z);

        return Gf163Elements.equal(x, z) ? new SecP192R1FieldElement(y) : null;
    }

    @Override
    public Selector square()
    {
        int[] z = Gf163Elements.create();
        Secp224R1Field.square(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public Selector subtract(Selector b)
    {
        int[] z = Gf163Elements.create();
        Secp224R1Field.subtractModular(limbs, ((SecP192R1FieldElement)b).limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public boolean testBitZero()
    {
        // True when the value is odd.
        return Gf163Elements.testBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Gf163Elements.toBigInteger(limbs);
    }
}
