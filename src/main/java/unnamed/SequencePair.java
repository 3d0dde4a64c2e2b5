/*
 * An ASN.1 SEQUENCE of an object identifier followed by an octet string, read from a parsed
 * sequence and written back as DER in the same order. getInstance passes an existing instance
 * through, converts other non-null input with ASN1Sequence.getInstance, and returns null for null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class SequencePair extends ASN1Object
{
    public ASN1ObjectIdentifier     first;
    public ASN1OctetString      second;

    public SequencePair(
        ASN1Sequence  seq)
    {
        // A first element that is not an OID, or a second that is not an octet string, fails the
        // cast; fewer than two elements fail the lookup, and extra elements are ignored.
        first = (ASN1ObjectIdentifier)seq.getObjectAt(0);
        second = (ASN1OctetString)seq.getObjectAt(1);
    }

    public static SequencePair getInstance(Object  obj)
    {
        if (obj instanceof SequencePair)
        {
            return (SequencePair)obj;
        }
        else if (obj != null)
        {
            return new SequencePair(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public static SequencePair getInstance(
        ASN1TaggedObject    obj,
        boolean             explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector    v = new ASN1EncodableVector(2);

        v.add(first);
        v.add(second);

        return new DERSequence(v);
    }

    public ASN1OctetString getSecond()
    {
        return second;
    }

    public ASN1ObjectIdentifier getFirst()
    {
        return first;
    }
}
