/*
 * Bouncy Castle ASN.1 object for a SEQUENCE that carries either one OCTET STRING or nothing.
 * getInstance and the sequence constructor parse it, the byte constructor builds it,
 * toASN1Primitive encodes it, and getOctets hands out a copy of the stored bytes.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

/**
 * Sequence holding at most one octet string.
 */
public class OctetStringHolder2 extends ASN1Object {
    public ASN1OctetString value;

    public static OctetStringHolder2 getInstance(Object o) {
        // Returns an existing instance unchanged and null for null; any other input is converted
        // through ASN1Sequence.getInstance before parsing.
        if (o instanceof OctetStringHolder2) return (OctetStringHolder2) o;
        else if (o != null) {
            return new OctetStringHolder2(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    public OctetStringHolder2(byte[] octets) {
        // Wraps the given bytes in a DER octet string.
        value = new DEROctetString(octets);
    }

    public OctetStringHolder2(ASN1Sequence seq) {
        // A sequence of exactly one element must hold an octet string, otherwise the cast throws
        // ClassCastException; a sequence of any other size leaves value null.
        value = seq.size() == 1 ? (ASN1OctetString) seq.getObjectAt(0) : null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector v = new ASN1EncodableVector(1);
        // A null value encodes as an empty sequence, which the sequence constructor reads back as
        // null, so a round trip keeps the absence of a value.
        if (value != null) v.add(value);
        return new DERSequence(v);
    }

    public byte[] getOctets() {
        // Returns a clone so callers cannot change the stored bytes, or null when no value is
        // held.
        return value != null ? Arrays.clone(value.getOctets()) : null;
    }
}
