/*
 * Reads an X.509 certificate from its three-part ASN.1 SEQUENCE: the to-be-signed body, the
 * signature algorithm and the signature bit string. The constructor checks the size and parses
 * each part. getInstance accepts an existing instance, anything ASN1Sequence.getInstance can
 * convert, or null. Most getters delegate to the parsed TBSCertificate.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;

public class CertificateStructure
        extends ASN1Object {

    public ASN1Sequence sequence;
    public TBSCertificate tbsCertificate;
    public AlgorithmIdentifier signatureAlgorithm;
    public ASN1BitString signatureValue;

    public CertificateStructure(ASN1Sequence sequence) {
        this.sequence = sequence;

        // The sequence must have exactly three elements, and the count is checked before any part
        // is parsed; a two-element sequence throws IllegalArgumentException.
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }

        //
        // correct x509 certificate
        //
        tbsCertificate = TBSCertificate.getInstance(sequence.getObjectAt(0));
        signatureAlgorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(1));
        signatureValue = ASN1BitString.getInstance(sequence.getObjectAt(2));
    }

    /**
     * Returns the same object when it is already wrapped and null for null. Anything else is
     * converted and parsed, so conversion and parsing errors come out of the library calls.
     */
    public static CertificateStructure getInstance(Object obj) {
        if (obj instanceof CertificateStructure) {
            return (CertificateStructure) obj;
        }

        if (obj != null) {
            return new CertificateStructure(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Reads the sequence from the tagged object using explicit or implicit tagging as given, then
     * parses it through getInstance.
     */
    public static CertificateStructure getInstanceTagged(
            ASN1TaggedObject obj,
            boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }


    /**
     * Returns the stored input sequence unchanged, so encoding reproduces what was parsed instead
     * of rebuilding it from the parsed fields.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        return sequence;
    }

    public X500Name getIssuer() {
        return tbsCertificate.getIssuer();
    }

    public Time getStartTime() {
        return tbsCertificate.getStartDate();
    }

    public SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
        return tbsCertificate.getSubjectPublicKeyInfo();
    }

    public ASN1BitString getSignatureValue() {
        return signatureValue;
    }

    public AlgorithmIdentifier getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public X500Name getSubject() {
        return tbsCertificate.getSubject();
    }

    public Time getEndTime() {
        return tbsCertificate.getEndDate();
    }

    public Extensions getExtensions() {
        return tbsCertificate.getExtensions();
    }

    public TBSCertificate getTbsCertificate() {
        return tbsCertificate;
    }

    public int getVersionNumber() {
        return tbsCertificate.getVersionNumber();
    }
}
