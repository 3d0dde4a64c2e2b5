/*
 * Models an ASN.1 SEQUENCE with three parts: an algorithm, an optional list of certificates
 * carried under explicit context tag 0, and a BIT STRING of key data. Two constructors build it
 * from Java values and copy the key bytes. A third parses an existing sequence, and getInstance
 * chooses between reusing an instance and parsing one. toASN1Primitive writes the same layout back
 * and emits the tagged element only when certificates are present, so parsing and encoding agree.
 * The accessors rebuild certificate objects from the stored sequence and hand out a new bit
 * string.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.util.Arrays;

public class AlgorithmKeyInfo
        extends ASN1Object {
    public final ASN1Encodable  algorithm;

    public final ASN1Sequence certificateSequence;
    public final ASN1BitString  publicKeyData;

    public AlgorithmKeyInfo(
            ASN1Encodable     algorithm,
            byte[] bytes) {

        this.algorithm = algorithm;
        this.certificateSequence = null;
        // The byte array is cloned, so later changes to the caller's array do not alter the stored
        // key data.
        this.publicKeyData = new DERBitString(Arrays.clone(bytes));
    }

    public AlgorithmKeyInfo(ASN1Encodable algorithm, Certificate[] certificates,
            byte[] bytes) {

        this.algorithm = algorithm;
        // The certificates are held as a DER sequence, and getCertificates converts them back one
        // element at a time.
        this.certificateSequence = new DERSequence(certificates);
        this.publicKeyData = new DERBitString(Arrays.clone(bytes));
    }

    public AlgorithmKeyInfo(ASN1Sequence s) {
        this.algorithm = AlgorithmIdentifier.getInstance(s.getObjectAt(0));
        // Position 1 decides the layout. A tagged object there means certificates are present and
        // the key data moves to position 2; otherwise the key data sits at position 1.
        if (s.getObjectAt(1) instanceof ASN1TaggedObject) {
            this.certificateSequence = ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(s.getObjectAt(1))
                    .getExplicitBaseObject());
            this.publicKeyData = ASN1BitString.getInstance(
                    s.getObjectAt(2));
        } else {
            this.certificateSequence = null;
            this.publicKeyData = ASN1BitString.getInstance(
                    s.getObjectAt(1));
        }
    }

    /**
     * Returns an existing instance as it is and parses anything else through
     * ASN1Sequence.getInstance. Null input returns null.
     */
    public static AlgorithmKeyInfo getInstance(Object o) {
        if (o instanceof AlgorithmKeyInfo) {
            return (AlgorithmKeyInfo) o;
        }
        if (o != null) {
            return new AlgorithmKeyInfo(
                    ASN1Sequence.getInstance(o));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(3);

        v.add(this.algorithm);

        if (this.certificateSequence != null) {
            // A DERTaggedObject built from only a tag number and an object is explicit, which
            // matches the explicit base object the parsing constructor reads.
            v.add(new DERTaggedObject(0, this.certificateSequence));
        }

        v.add(this.publicKeyData);

        return new DERSequence(v);
    }

    public Certificate[] getCertificates() {
        if (this.certificateSequence == null) {
            // Null, not an empty array, means the encoding had no certificate element.
            return null;
        } else {
            int size = this.certificateSequence.size();
            Certificate[] ret = new Certificate[size];
            for (int i = 0; i != size; i++) {
                ret[i] = Certificate.getInstance(this.certificateSequence.getObjectAt(i));
            }
            return ret;
        }
    }

    public ASN1BitString getPublicKeyData() {
        // Builds a new DERBitString from the same bytes and pad bits, so callers get their own
        // object rather than the stored field.
        return new DERBitString(this.publicKeyData.getBytes(), this.publicKeyData.getPadBits());
    }

    public ASN1Encodable getAlgorithm() {
        return algorithm;
    }
}
