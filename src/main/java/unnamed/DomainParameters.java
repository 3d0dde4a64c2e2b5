package unnamed;

import java.math.BigInteger;

public class DomainParameters
        extends Asn1Encodable
{
    public final BigInteger       p, g, q, j;
    public final byte[]          seed;

    public DomainParameters(AsnSequence seq)
    {
        // Order is seed, p, q, g, then an optional j. Only 4 or 5 elements are accepted.
        if (seq.size() != 4 && seq.size() != 5)
        {
            throw new IllegalArgumentException("invalid sequence: size = " + seq.size());
        }

        // The seed is copied on the way in, and getSeed copies it again on the way out.
        this.seed = ByteUtils.clone(Asn1OctetString.getInstance(seq.getObjectAt(0)).getOctets());
        this.p = IntegerValue.getInstance(seq.getObjectAt(1)).getValue();
        this.q = IntegerValue.getInstance(seq.getObjectAt(2)).getValue();
        this.g = IntegerValue.getInstance(seq.getObjectAt(3)).getValue();
        this.j = seq.size() == 5 ? IntegerValue.getInstance(seq.getObjectAt(4)).getValue() : null;
    }

    /**
     * Each int is widened, and j is always non-null here, so the encoding always has five
     * elements, e.g. j=0 still writes a fifth integer.
     */
    public DomainParameters(byte[] seed, int p, int q, int g, int j)
    {
        this(seed, BigInteger.valueOf(p), BigInteger.valueOf(q), BigInteger.valueOf(g), BigInteger.valueOf(j));
    }

    public DomainParameters(byte[] seed, BigInteger p, BigInteger q, BigInteger g, BigInteger j)
    {
        this.seed = ByteUtils.clone(seed);
        this.p = p;
        this.q = q;
        this.g = g;
        this.j = j;
    }

    public static DomainParameters getInstance(Object obj)
    {
        if (obj instanceof DomainParameters)
        {
            return (DomainParameters)obj;
        }
        else if (obj != null)
        {
            return new DomainParameters(AsnSequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // j is written only when non-null, so a four-element input encodes back to four.
        EncodableList v = new EncodableList(5);

        v.add(new  DerOctetString(seed));
        v.add(new IntegerValue(p));
        v.add(new IntegerValue(q));
        v.add(new IntegerValue(g));

        if (j != null)
        {
            v.add(new IntegerValue(j));
        }

        return new DerSequence2(v);
    }

    public BigInteger getQ()
    {
        return q;
    }

    public BigInteger getP()
    {
        return p;
    }

    public BigInteger getJ()
    {
        return j;
    }

    public BigInteger getG()
    {
        return g;
    }

    public byte[] getSeed()
    {
        return ByteUtils.clone(seed);
    }
}
