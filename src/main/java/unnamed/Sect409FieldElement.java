package unnamed;

import java.math.BigInteger;

/**
 * Arithmetic methods cast their operands to Sect409FieldElement, so mixing in another element
 * class throws ClassCastException.
 */
public class Sect409FieldElement extends oqf.a
{
    public long[] words;

    public Sect409FieldElement()
    {
        this.words = swf.c();
    }

    public Sect409FieldElement(BigInteger x)
    {
        // Only non-negative values of at most 409 bits are accepted; null is rejected here as
        // well.
        if (x == null || x.signum() < 0 || x.bitLength() > 409)
        {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }

        this.words = cvf.e(x);
    }

    public Sect409FieldElement(long[] words)
    {
        // Keeps the given array itself; changing it later changes this element.
        this.words = words;
    }

    @Override
    public boolean s()
    {
        // Tests only the lowest bit of the first word.
        return (words[0] & 1L) != 0;
    }

    @Override
    public BigInteger t()
    {
        return swf.h(words);
    }

    @Override
    public int f()
    {
        return 409;
    }

    @Override
    public oqf a(final oqf b)
    {
        long[] z = swf.c();
        cvf.a(this.words, ((Sect409FieldElement)b).words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf b()
    {
        long[] z = swf.c();
        cvf.c(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf r(oqf b)
    {
        // Addition and subtraction are the same here
        return a(b);
    }

    @Override
    public oqf j(final oqf b)
    {
        long[] z = swf.c();
        cvf.m(this.words, ((Sect409FieldElement)b).words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf k(oqf b, oqf x, oqf y)
    {
        // k and l are the same because subtraction equals addition here.
        return l(b, x, y);
    }

    @Override
    public oqf l(oqf b, oqf x, oqf y)
    {
        long[] ax = this.words, bx = ((Sect409FieldElement)b).words;
        long[] xx = ((Sect409FieldElement)x).words, yx = ((Sect409FieldElement)y).words;
        // Both products are written into the same 13-long buffer before a single cvf.o call
        // produces the result.
        long[] tt = vwf.l(13);
        cvf.n(ax, bx, tt);
        cvf.n(xx, yx, tt);
        long[] z = swf.c();
        cvf.o(tt, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf d(oqf b)
    {
        return j(b.g());
    }

    @Override
    public boolean h()
    {
        return swf.f(this.words);
    }

    @Override
    public boolean i()
    {
        return swf.g(this.words);
    }

    @Override
    public oqf o()
    {
        long[] z = swf.c();
        cvf.q(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf p(oqf x, oqf y)
    {
        long[] ax = this.words;
        long[] xx = ((Sect409FieldElement)x).words, yx = ((Sect409FieldElement)y).words;
        long[] tt = vwf.l(13);
        cvf.r(ax, tt);
        cvf.n(xx, yx, tt);
        long[] z = swf.c();
        cvf.o(tt, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf q(final int pow)
    {
        // A pow below 1 returns this element itself, not a copy.
        if (pow < 1)
        {
            return this;
        }

        long[] z = swf.c();
        cvf.s(this.words, pow, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf g()
    {
        long[] z = swf.c();
        cvf.l(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf n()
    {
        long[] z = swf.c();
        cvf.p(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public oqf u()
    {
        long[] z = swf.c();
        cvf.f(this.words, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public boolean v()
    {
        return true;
    }

    @Override
    public int w()
    {
        return cvf.t(words);
    }

    // negation leaves the element unchanged
    @Override
    public oqf m()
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

        if (!(other instanceof Sect409FieldElement))
        {
            return false;
        }

        Sect409FieldElement o = (Sect409FieldElement)other;
        // Equal only to another Sect409FieldElement with equal words.
        return swf.e(this.words, o.words);
    }

    @Override
    public int hashCode()
    {
        return n1g.K(words, 0, 7) ^ 0x3e68e7;
    }
}
