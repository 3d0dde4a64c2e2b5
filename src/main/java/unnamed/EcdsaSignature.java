package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * Signature value encoded as an ASN.1 sequence of two integers:
 * <p>
 * <pre>
 *     SEQUENCE  {
 *          r     INTEGER,
 *          s     INTEGER  }
 * </pre>
 */
public class EcdsaSignature extends ASN1Object
{
    public ASN1Integer r, s;

    public EcdsaSignature(BigInteger r, BigInteger s)
    {
        this.r = new ASN1Integer(r);
        this.s = new ASN1Integer(s);
    }

    /**
     * Expects at least two elements, both ASN1Integer; fewer throws from nextElement and other
     * types fail the cast.
     */
    public EcdsaSignature(ASN1Sequence seq)
    {
        Enumeration e = seq.getObjects();

        r = (ASN1Integer)e.nextElement();
        s = (ASN1Integer)e.nextElement();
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
            return new EcdsaSignature(ASN1Sequence.getInstance(o));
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
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector   v = new ASN1EncodableVector(2);

        v.add(r);
        v.add(s);

        // Encodes r before s, the same order the sequence constructor reads them.
        return new DERSequence(v);
    }
}
