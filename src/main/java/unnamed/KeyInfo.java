/*
 * ASN.1 object holding an AlgorithmIdentifier and raw key bytes, encoded as a DER SEQUENCE of the
 * identifier followed by an OCTET STRING. It can be built from its parts or parsed from a
 * sequence, and getInstance chooses between reuse and parsing.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.Arrays;

import java.util.Enumeration;

public class KeyInfo
        extends ASN1Object {
    public AlgorithmIdentifier algorithm;
    public byte[] keyBytes;

    public KeyInfo(AlgorithmIdentifier algorithmIdentifier, byte[] bArray) {
        // The array is cloned so later changes to the caller's array do not alter this key.
        this.keyBytes = Arrays.clone(bArray);
        this.algorithm = algorithmIdentifier;
    }

    public KeyInfo(ASN1Sequence sequence) {
        // Reads only the first two elements, identifier then octet string, in that order; any
        // further elements are ignored.
        Enumeration enumeration = sequence.getObjects();
        this.algorithm = AlgorithmIdentifier.getInstance(enumeration.nextElement());
        this.keyBytes = ASN1OctetString.getInstance(enumeration.nextElement()).getOctets();
    }

    public static KeyInfo getInstance(Object object) {
        // An existing KeyInfo is returned as is, null gives null, and anything else is parsed as a
        // sequence.
        if (object instanceof KeyInfo) {
            return (KeyInfo) object;
        }
        if (object != null) {
            return new KeyInfo(ASN1Sequence.getInstance(object));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.algorithm);
        vector.add(new DEROctetString(this.keyBytes));
        return new DERSequence(vector);
    }

    public AlgorithmIdentifier getAlgorithm() {
        return this.algorithm;
    }

    public byte[] getKeyBytes() {
        // Returns a copy, so callers cannot change the stored bytes through it.
        return Arrays.clone(this.keyBytes);
    }
}
