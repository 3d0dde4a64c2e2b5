package unnamed;

/**
 * Sequence holding at most one octet string.
 */
public class OctetStringHolder2 extends Asn1Encodable {
    public Asn1OctetString value;

    /**
     * An existing instance is returned as is, and null gives null. Any other object is read as a
     * sequence.
     */
    public static OctetStringHolder2 getInstance(Object o) {
        if (o instanceof OctetStringHolder2) return (OctetStringHolder2) o;
        else if (o != null) {
            return new OctetStringHolder2(AsnSequence.fromObject(o));
        }
        return null;
    }

    public OctetStringHolder2(byte[] octets) {
        value = new DerOctetString(octets);
    }

    /**
     * value is set only when the sequence has exactly one element. Otherwise it stays null.
     */
    public OctetStringHolder2(AsnSequence seq) {
        value = seq.size() == 1 ? (Asn1OctetString) seq.elementAt(0) : null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // With no value this encodes an empty sequence.
        final EncodableList v = new EncodableList(1);
        if (value != null) v.add(value);
        return new DerSequence2(v);
    }

    public byte[] getOctets() {
        // Returns null when no octet string is held.
        return value != null ? ByteUtils.copy(value.getOctets()) : null;
    }
}
