/*
 * Represents a signature as a two-element ASN.1 SEQUENCE of INTEGERs r and s. It parses that
 * sequence into the two fields and encodes it back as DER. getInstance accepts an existing
 * instance, anything ASN1Sequence.getInstance can parse, or null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class DsaSignature
    extends ASN1Object
{
    public ASN1Integer r, s;



    public DsaSignature(ASN1Sequence seq)
    {
        // Exactly two elements are allowed; for example, a three-element sequence fails with "Bad
        // sequence size: 3".
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        // ASN1Integer.getInstance rejects an element that is not an INTEGER, so both positions
        // must hold integers.
        r = ASN1Integer.getInstance(seq.getObjectAt(0));
        s = ASN1Integer.getInstance(seq.getObjectAt(1));
    }

    public static DsaSignature getInstance(
        Object o)
    {
        if (o instanceof DsaSignature)
        {
            return (DsaSignature)o;
        }

        if (o != null)
        {
            return new DsaSignature(ASN1Sequence.getInstance(o));
        }

        // A null input gives a null result, not an exception.
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Writes r before s, the order the constructor reads, so encoding a parsed value gives the
        // same two-element layout.
        ASN1EncodableVector vector = new ASN1EncodableVector(2);

        vector.add(r);

        vector.add(s);

        return new DERSequence(vector);
    }

    public ASN1Integer getS() {
        return s;
    }

    public ASN1Integer getR() {
        return r;
    }
}
