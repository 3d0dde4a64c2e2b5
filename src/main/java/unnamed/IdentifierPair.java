/*
 * ASN.1 structure pairing an object identifier with arbitrary parameters. It is parsed from a
 * two-element sequence and written back as a DER sequence in the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class IdentifierPair
        extends ASN1Object
{
    public ASN1ObjectIdentifier identifier;
    public ASN1Encodable parameters;

    /**
     * Accepts an existing instance as-is, converts anything ASN1Sequence.getInstance accepts, and
     * returns null for null.
     */
    public static IdentifierPair getInstance(
            Object  obj)
    {
        if (obj instanceof IdentifierPair)
        {
            return (IdentifierPair)obj;
        }
        if (obj != null)
        {
            return new IdentifierPair(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public IdentifierPair(
            ASN1Sequence seq)
    {
        // Exactly two elements are required, so a sequence of one or three elements throws before
        // any field is set.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        identifier = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        // The parameters are kept as any encodable, with no type check.
        parameters = seq.getObjectAt(1);
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(identifier);
        v.add(parameters);

        // Written in the order the constructor reads them, identifier first and parameters second.
        return new DERSequence(v);
    }
}
