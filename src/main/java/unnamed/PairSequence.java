/*
 * Bouncy Castle ASN.1 object holding a bit string and an integer. It is parsed from a two-element
 * SEQUENCE and written back as a DER SEQUENCE in the same order, so decoding and then encoding
 * keeps the element order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class PairSequence
    extends ASN1Object
{
    public ASN1BitString first;
    public ASN1Integer second;

    /**
     * Accepts exactly two elements, a ASN1BitString followed by an ASN1Integer. Any other size throws.
     */
    public PairSequence(ASN1Sequence seq)
    {
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.first = ASN1BitString.getInstance(seq.getObjectAt(0));
        this.second = ASN1Integer.getInstance(seq.getObjectAt(1));
    }

    public static PairSequence getInstance(Object o)
    {
        // An existing instance is returned as is and null gives null; anything else goes through
        // ASN1Sequence.getInstance, which throws when the object cannot be read as a sequence.
        if (o instanceof PairSequence)
        {
            return (PairSequence)o;
        }

        if (o != null)
        {
            return new PairSequence(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(first);
        v.add(second);
        return new DERSequence(v);
    }
}
