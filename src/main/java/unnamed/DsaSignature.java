package unnamed;

public class DsaSignature
    extends Asn1Encodable
{
    public Serial r, s;



    /**
     * Exactly two elements are accepted, r then s. Any other size is rejected.
     */
    public DsaSignature(AsnSequence seq)
    {
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        r = Serial.getInstance(seq.getObjectAt(0));
        s = Serial.getInstance(seq.getObjectAt(1));
    }

    /**
     * Null input returns null, and an existing `DsaSignature` is returned unchanged.
     */
    public static DsaSignature getInstance(
        Object o)
    {
        if (o instanceof DsaSignature)
        {
            return (DsaSignature)o;
        }

        if (o != null)
        {
            return new DsaSignature(AsnSequence.getInstance(o));
        }

        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Encodes r before s, the same order the constructor reads them.
        EncodableVector vector = new EncodableVector(2);

        vector.add(r);

        vector.add(s);

        return new DerSequence2(vector);
    }

    public Serial getS() {
        return s;
    }

    public Serial getR() {
        return r;
    }
}
