package unnamed;

/**
 * A two-element sequence: a version identifier followed by a tagged payload.
 */
public class VersionedSequence3 
    extends Asn1Encodable
{
    public final AlgorithmOid version;
    public final AlgorithmParameters payload;

    /**
     * The sequence needs at least two elements. Element 0 is the version, and element 1 must be a
     * tagged object whose inner object becomes the payload. Any further elements are ignored.
     */
    public VersionedSequence3(AsnSequence seq)
    {
        version = AlgorithmOid.getInstance(seq.getObjectAt(0));
        payload = ASN1TaggedObject.getInstance(seq.getObjectAt(1)).getObject();
    }

    /**
     * Returns the argument itself if it is already this type and null for null. Anything else is
     * parsed as a sequence.
     */
    public static VersionedSequence3 getInstance(Object o)
    {
        if (o instanceof VersionedSequence3)
        {
            return (VersionedSequence3)o;
        }

        if (o != null)
        {
            return new VersionedSequence3(AsnSequence.getInstance(o));
        }

        return null;
    }

    @Override
    public AsnPrimitive toAsn1Primitive()
    {
        EncodableList v = new EncodableList(2);
        v.add(version);
        // Tag 0 wraps the payload, matching the tagged element that the constructor reads at index
        // 1.
        v.add(new TaggedValue(true, 0, payload));
        return new DerSequence2(v);
    }

    public AlgorithmOid getVersion()
    {
        return version;
    }

    public AlgorithmParameters getPayload()
    {
        return payload;
    }
}
