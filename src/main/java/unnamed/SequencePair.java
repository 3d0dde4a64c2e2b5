package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Primitive;

public class SequencePair extends ASN1Object
{
    public AlgorithmOid     first;
    public Asn1OctetString      second;

    public SequencePair(
        ASN1Sequence  seq)
    {
        // Expects at least two elements in this order; a wrong element type throws
        // ClassCastException, and extra elements are ignored.
        first = (AlgorithmOid)seq.getObjectAt(0);
        second = (Asn1OctetString)seq.getObjectAt(1);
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

        // A null input gives null.
        return null;
    }

    public static SequencePair getInstance(
        TaggedObject    obj,
        boolean             explicit)
    {
        // The explicit flag decides how the tagged object is read as a sequence.
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    @Override
    public ASN1Primitive toPrimitive()
    {
        // Written in the same order as read, so parsing the output gives back the same pair.
        EncodableList    v = new EncodableList(2);

        v.add(first);
        v.add(second);

        return new DerSequenceObject(v);
    }

    public Asn1OctetString getSecond()
    {
        return second;
    }

    public AlgorithmOid getFirst()
    {
        return first;
    }
}
