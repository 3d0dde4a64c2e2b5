/*
 * Arithmetic on elements of a binary field with 409-bit elements. Each element is held as Nat448
 * 64-bit words, and the math itself is done by SecT409Field. Every operation writes into a newly
 * created array and returns a new element, leaving its operands untouched. Binary operands are
 * cast to Sect409FieldElement, so passing another ECFieldElement type throws ClassCastException.
 * Because the field has characteristic two, subtraction, negation and the minus-product form
 * reduce to their addition counterparts, which lets those methods delegate.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT409Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat448;
import org.bouncycastle.util.Arrays;

public class Sect409FieldElement extends ECFieldElement.AbstractF2m
{
    /**
     * Seven longs (448 bits) holding at most 409 significant bits. The array given to the long[]
     * constructor is stored without copying, so it must not be changed afterwards.
     */
    public long[] words;

    public Sect409FieldElement()
    {
        this.words = Nat448.create64();
    }

    public Sect409FieldElement(BigInteger x)
    {
        // Rejects null, negative values and anything wider than 409 bits. For example, 2^409 has
        // bitLength 410 and is refused, while 2^409 − 1 is accepted.
        if (x == null || x.signum() < 0 || x.bitLength() > 409)
        {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }

        this.words = SecT409Field.fromBigInteger(x);
    }

    public Sect409FieldElement(long[] words)
    {
        this.words = words;
    }

    @Override
    public boolean testBitZero()
    {
        // The low bit of words[0] is the constant-term coefficient; Sect409K1Point compares these
        // bits to build its compression flag.
        return (words[0] & 1L) != 0;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat448.toBigInteger64(words);
    }

    @Override
    public String getFieldName()
    {
        return "SecT409Field";
    }

    @Override
    public int getFieldSize()
    {
        return 409;
    }

    @Override
    public ECFieldElement add(final ECFieldElement b)
    {
        long[] z = Nat448.create64();
        SecT409Field.add(this.words, ((Sect409FieldElement)b).words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement addOne()
    {
        long[] z = Nat448.create64();
        SecT409Field.addOne(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        // Addition and subtraction are the same here
        return add(b);
    }

    @Override
    public ECFieldElement multiply(final ECFieldElement b)
    {
        long[] z = Nat448.create64();
        SecT409Field.multiply(this.words, ((Sect409FieldElement)b).words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y)
    {
        // multiplyMinusProduct and multiplyPlusProduct are the same because subtraction equals addition here.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y)
    {
        long[] ax = this.words, bx = ((Sect409FieldElement)b).words;
        long[] xx = ((Sect409FieldElement)x).words, yx = ((Sect409FieldElement)y).words;
        // Both products are written into the same 13-long buffer before a single SecT409Field.reduce call
        // produces the result.
        long[] tt = Nat.create64(13);
        // Thirteen longs give 832 bits, enough room for an unreduced carry-less product of two
        // 409-bit values, which has at most 817 bits.
        SecT409Field.multiplyAddToExt(ax, bx, tt);
        SecT409Field.multiplyAddToExt(xx, yx, tt);
        long[] z = Nat448.create64();
        SecT409Field.reduce(tt, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        // Computes this / b as this · b⁻¹, which costs one inversion plus one multiplication.
        return multiply(b.invert());
    }

    @Override
    public boolean isOne()
    {
        return Nat448.isOne64(this.words);
    }

    @Override
    public boolean isZero()
    {
        return Nat448.isZero64(this.words);
    }

    @Override
    public ECFieldElement square()
    {
        long[] z = Nat448.create64();
        SecT409Field.square(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y)
    {
        long[] ax = this.words;
        long[] xx = ((Sect409FieldElement)x).words, yx = ((Sect409FieldElement)y).words;
        // Uses the same extended-buffer pattern as multiplyPlusProduct: the square of this plus
        // x·y is accumulated unreduced and then reduced once.
        long[] tt = Nat.create64(13);
        SecT409Field.squareAddToExt(ax, tt);
        SecT409Field.multiplyAddToExt(xx, yx, tt);
        long[] z = Nat448.create64();
        SecT409Field.reduce(tt, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement squarePow(final int pow)
    {
        // A count below one squares zero times, so the element itself is returned. Otherwise
        // squareN squares pow times; for example, pow 3 gives this^8.
        if (pow < 1)
        {
            return this;
        }

        long[] z = Nat448.create64();
        SecT409Field.squareN(this.words, pow, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement invert()
    {
        long[] z = Nat448.create64();
        SecT409Field.invert(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement sqrt()
    {
        long[] z = Nat448.create64();
        SecT409Field.sqrt(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public ECFieldElement halfTrace()
    {
        long[] z = Nat448.create64();
        SecT409Field.halfTrace(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public boolean hasFastTrace()
    {
        // Tells callers that trace() is cheap enough to call directly.
        return true;
    }

    @Override
    public int trace()
    {
        return SecT409Field.trace(words);
    }

    // negation leaves the element unchanged
    @Override
    public ECFieldElement negate()
    {
        return this;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        // Only another Sect409FieldElement can be equal, and the words are then compared with
        // Nat448.eq64.
        if (!(other instanceof Sect409FieldElement))
        {
            return false;
        }

        Sect409FieldElement o = (Sect409FieldElement)other;
        return Nat448.eq64(this.words, o.words);
    }

    @Override
    public int hashCode()
    {
        // Hashes words 0 through 6, the whole array, and XORs in a fixed constant. Equal words
        // therefore give equal hashes, which matches equals.
        return Arrays.hashCode(words, 0, 7) ^ 0x3e68e7;
    }
}
