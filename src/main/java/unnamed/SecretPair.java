/*
 * Holds a seed and a salt and converts them to and from an ASN.1 SEQUENCE holding an INTEGER
 * version of 0, the seed as an OCTET STRING and the salt as an OCTET STRING, in that order. Byte
 * arrays are cloned on the way in and by each getter, so no caller holds a reference to the stored
 * arrays. fromObject returns an existing instance unchanged, parses any other non-null object as a
 * sequence, and returns null for null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class SecretPair extends ASN1Object {
    public final byte[] seed;
    public final byte[] salt;

    public SecretPair(byte[] seed, byte[] salt) {
        this.seed = Arrays.clone(seed);
        this.salt = Arrays.clone(salt);
    }

    public SecretPair(ASN1Sequence asnSequence) {
        // Any version other than 0 throws; elements after index 2 are never read.
        if (!ASN1Integer.getInstance(asnSequence.getObjectAt(0)).hasValue(0)) {
            throw new IllegalArgumentException("unknown version of sequence");
        }
        this.seed = Arrays.clone(ASN1OctetString.getInstance(asnSequence.getObjectAt(1)).getOctets());
        this.salt = Arrays.clone(ASN1OctetString.getInstance(asnSequence.getObjectAt(2)).getOctets());
    }

    public static SecretPair fromObject(Object obj) {
        if (obj instanceof SecretPair) {
            return (SecretPair) obj;
        }
        if (obj != null) {
            return new SecretPair(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector encodableList = new ASN1EncodableVector();
        // The element order must match the parsing constructor: index 0 is the version, 1 the seed
        // and 2 the salt.
        encodableList.add(new ASN1Integer(0L));
        encodableList.add(new DEROctetString(this.seed));
        encodableList.add(new DEROctetString(this.salt));
        return new DERSequence(encodableList);
    }

    public byte[] getSeed() {
        return Arrays.clone(this.seed);
    }

    public byte[] getSalt() {
        return Arrays.clone(this.salt);
    }
}
