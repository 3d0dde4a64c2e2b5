package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * Signature value encoded as an ASN.1 sequence of two integers:
 * <p>
 * <pre>
 *     SEQUENCE  {
 *          r     INTEGER,
 *          s     INTEGER  }
 * </pre>
 */
public class EcdsaSignature extends Asn1Encodable
{
    public IntegerValue r, s;

    public EcdsaSignature(BigInteger r, BigInteger s)
    {
        this.r = new IntegerValue(r);
        this.s = new IntegerValue(s);
    }

    /**
     * Expects at least two elements, both IntegerValue; fewer throws from nextElement and other
     * types fail the cast.
     */
    public EcdsaSignature(AsnSequence seq)
    {
        Enumeration e = seq.getObjects();

        r = (IntegerValue)e.nextElement();
        s = (IntegerValue)e.nextElement();
    }

    public static EcdsaSignature getInstance(
        Object  o)
    {
        // An existing instance is returned as is, null yields null, and anything else must parse
        // as a sequence.
        if (o instanceof EcdsaSignature)
        {
            return (EcdsaSignature)o;
        }
        else if (o != null)
        {
            return new EcdsaSignature(AsnSequence.getInstance(o));
        }

        return null;
    }

    public BigInteger getR()
    {
        return r.getValue();
    }

    public BigInteger getS()
    {
        return s.getValue();
    }

    @Override
    public AsnPrimitive toAsnPrimitive()
    {
        Vector2   v = new Vector2(2);

        v.add(r);
        v.add(s);

        // Encodes r before s, the same order the sequence constructor reads them.
        return new Record(v);
    }
}
