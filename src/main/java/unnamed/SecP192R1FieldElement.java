/*
 * Represents an element of the prime field bounded by PRIME as an array of 32-bit limbs and
 * implements the BouncyCastle field-element operations on it. Each arithmetic method allocates a
 * fresh limb array, lets SecP192R1Field compute into it and wraps the result in a new element;
 * none of them write to the receiver's limbs. Operands of binary operations are cast to this
 * class, so mixing in another ECFieldElement type throws ClassCastException. sqrt builds a fixed
 * chain of squarings and multiplications, then checks its candidate and returns null when no root
 * exists.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP192R1Field;
import org.bouncycastle.math.raw.Nat192;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class SecP192R1FieldElement
    extends ECFieldElement.AbstractFp
{
    public static final BigInteger PRIME = new BigInteger(1,
        Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFF"));

    /**
     * Holds six ints, the Nat192 size, which is also the 0..6 range hashed in hashCode.
     */
    public int[] limbs;

    public SecP192R1FieldElement()
    {
        this.limbs = Nat192.create();
    }

    public SecP192R1FieldElement(BigInteger x)
    {
        // Only values from 0 to PRIME minus one are accepted; null, negative and out-of-range
        // inputs throw rather than being reduced.
        if (x == null || x.signum() < 0 || x.compareTo(PRIME) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP192R1FieldElement");
        }

        this.limbs = SecP192R1Field.fromBigInteger(x);
    }

    public SecP192R1FieldElement(int[] limbs)
    {
        // The array is stored as given, with no copy and no range check, so later changes to it
        // change this element.
        this.limbs = limbs;
    }

    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        int[] z = Nat192.create();
        SecP192R1Field.add(limbs, ((SecP192R1FieldElement)b).limbs, z);
        return new SecP192R1FieldElement(z);
    }

    public ECFieldElement twice()
    {
        int[] z = Nat192.create();
        SecP192R1Field.twice(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        int[] z = Nat192.create();
        // Division is inversion of b followed by multiplication; z first holds b's inverse and is
        // then overwritten in place by the product.
        SecP192R1Field.inv(((SecP192R1FieldElement)b).limbs, z);
        SecP192R1Field.multiply(z, limbs, z);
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
        // Equality compares the limb arrays only, consistent with hashCode, which mixes PRIME's
        // hash with the same six limbs.
        return Nat192.eq(this.limbs, other.limbs);
    }

    @Override
    public String getFieldName()
    {
        return "SecP192R1Field";
    }

    @Override
    public ECFieldElement addOne()
    {
        int[] z = Nat192.create();
        SecP192R1Field.addOne(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public int getFieldSize()
    {
        // Reported as PRIME's bit length rather than as a constant.
        return PRIME.bitLength();
    }

    @Override
    public ECFieldElement negate()
    {
        int[] z = Nat192.create();
        SecP192R1Field.negate(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public boolean isZero()
    {
        return Nat192.isZero(limbs);
    }

    @Override
    public int hashCode()
    {
        return PRIME.hashCode() ^ Arrays.hashCode(limbs, 0, 6);
    }

    @Override
    public boolean isOne()
    {
        return Nat192.isOne(limbs);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        int[] z = Nat192.create();
        SecP192R1Field.multiply(limbs, ((SecP192R1FieldElement)b).limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public ECFieldElement invert()
    {
        int[] z = Nat192.create();
        SecP192R1Field.inv(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public ECFieldElement sqrt()
    {
        int[] x = this.limbs;
        // Zero and one are their own square roots, so they return this without running the chain.
        if (Nat192.isOne(x) || Nat192.isZero(x))
        {
            return this;
        }

        int[] y = Nat192.create(),
                z = Nat192.create();
        // The chain builds powers of x of the form 2^k - 1: x^3 after the first square and
        // multiply, then x^(2^4-1), x^(2^8-1), x^(2^16-1), x^(2^32-1), x^(2^64-1) and x^(2^128-1),
        // each made by squaring the previous power as many times as its exponent has bits and
        // multiplying by it.
        SecP192R1Field.square(x, y);
        SecP192R1Field.multiply(y, x, y);
        SecP192R1Field.squareN(y, 2, z);
        SecP192R1Field.multiply(z, y, z);
        SecP192R1Field.squareN(z, 4, y);
        SecP192R1Field.multiply(y, z, y);
        SecP192R1Field.squareN(y, 8, z);
        SecP192R1Field.multiply(z, y, z);
        SecP192R1Field.squareN(z, 16, y);
        SecP192R1Field.multiply(y, z, y);
        SecP192R1Field.squareN(y, 32, z);
        SecP192R1Field.multiply(z, y, z);
        SecP192R1Field.squareN(z, 64, y);
        SecP192R1Field.multiply(y, z, y);
        // Squaring x^(2^128-1) another 62 times in place gives the candidate root y, and squaring
        // y once more into z gives the value to check.
        SecP192R1Field.squareN(y, 62, y);
        SecP192R1Field.square(y, z);

        // If z differs from x, x has no square root and the method returns null, which callers
        // must handle.
        return Nat192.eq(x, z) ? new SecP192R1FieldElement(y) : null;
    }

    @Override
    public ECFieldElement square()
    {
        int[] z = Nat192.create();
        SecP192R1Field.square(limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        int[] z = Nat192.create();
        SecP192R1Field.subtract(limbs, ((SecP192R1FieldElement)b).limbs, z);
        return new SecP192R1FieldElement(z);
    }

    @Override
    public boolean testBitZero()
    {
        // Bit zero is the parity of the integer value held in the limbs.
        return Nat192.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat192.toBigInteger(limbs);
    }
}
