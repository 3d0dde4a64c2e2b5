package unnamed;

import java.util.Enumeration;

public class KeyInfo
        extends Asn1Encodable {
    public ASN1Encodable2 algorithm;
    public byte[] keyBytes;

    public KeyInfo(ASN1Encodable2 algorithmIdentifier, byte[] bArray) {
        this.keyBytes = ByteUtils.copyOf(bArray);
        this.algorithm = algorithmIdentifier;
    }

    /**
     * This expects a sequence of the algorithm followed by an octet string, the same order
     * toASN1Primitive writes. If either is missing, nextElement throws NoSuchElementException.
     */
    public KeyInfo(AsnSequence sequence) {
        Enumeration enumeration = sequence.getObjects();
        this.algorithm = ASN1Encodable2.getInstance(enumeration.nextElement());
        this.keyBytes = Asn1OctetString.getInstance(enumeration.nextElement()).getOctets();
    }

    /**
     * An existing KeyInfo is returned as is and null gives null. Anything else is parsed as a
     * sequence.
     */
    public static KeyInfo getInstance(Object object) {
        if (object instanceof KeyInfo) {
            return (KeyInfo) object;
        }
        if (object != null) {
            return new KeyInfo(AsnSequence.getInstance(object));
        }
        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Capacity 2 matches the two fields, written algorithm first.
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.algorithm);
        vector.add(new DerOctetString(this.keyBytes));
        return new DerSequence2(vector);
    }

    public ASN1Encodable2 getAlgorithm() {
        return this.algorithm;
    }

    public byte[] getKeyBytes() {
        return ByteUtils.copyOf(this.keyBytes);
    }
}
