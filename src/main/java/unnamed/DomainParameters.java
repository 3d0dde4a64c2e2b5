/*
 * Holds a seed and the integers p, q, g and an optional j, and converts between them and an ASN.1
 * SEQUENCE made of an OCTET STRING followed by three or four INTEGERs. The sequence constructor
 * reads positions 0 to 4 in a fixed order, and toASN1Primitive writes the values back in that same
 * order, leaving j out when it is null. The constructors and getSeed clone the seed array, but the
 * public seed field refers to the stored array itself.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

import java.math.BigInteger;

public class DomainParameters
        extends ASN1Object
{
    /**
     * Encoding order is seed, p, q, g, then j; the order in which these fields are declared has no
     * effect on the encoding.
     */
    public final BigInteger       p, g, q, j;
    public final byte[]          seed;

    public DomainParameters(ASN1Sequence seq)
    {
        // Four elements means there is no j; five means j is the last element; any other size
        // throws, with the size in the message.
        if (seq.size() != 4 && seq.size() != 5)
        {
            throw new IllegalArgumentException("invalid sequence: size = " + seq.size());
        }

        this.seed = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets());
        this.p = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
        this.q = ASN1Integer.getInstance(seq.getObjectAt(2)).getValue();
        this.g = ASN1Integer.getInstance(seq.getObjectAt(3)).getValue();
        // j stays null for a four-element sequence, and toASN1Primitive relies on that null to
        // omit it.
        this.j = seq.size() == 5 ? ASN1Integer.getInstance(seq.getObjectAt(4)).getValue() : null;
    }

    /**
     * Every int argument, including j, is boxed into a BigInteger, so objects built this way
     * always encode as five elements.
     */
    public DomainParameters(byte[] seed, int p, int q, int g, int j)
    {
        this(seed, BigInteger.valueOf(p), BigInteger.valueOf(q), BigInteger.valueOf(g), BigInteger.valueOf(j));
    }

    public DomainParameters(byte[] seed, BigInteger p, BigInteger q, BigInteger g, BigInteger j)
    {
        this.seed = Arrays.clone(seed);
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
            return new DomainParameters(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(5);

        v.add(new  DEROctetString(seed));
        v.add(new ASN1Integer(p));
        v.add(new ASN1Integer(q));
        v.add(new ASN1Integer(g));

        if (j != null)
        {
            v.add(new ASN1Integer(j));
        }

        return new DERSequence(v);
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
        return Arrays.clone(seed);
    }
}
