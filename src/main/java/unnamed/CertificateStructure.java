package unnamed;

/**
 * Certificate built from a three-element sequence: TBS data, signature algorithm, and signature
 * value.
 */
public class CertificateStructure
        extends Asn1Encodable {

    public AsnSequence sequence;
    public TbsCertificateData tbsCertificate;
    public AlgorithmInfo signatureAlgorithm;
    public BitStringValue signatureValue;

    public CertificateStructure(AsnSequence sequence) {
        this.sequence = sequence;

        // Anything other than exactly three elements is rejected before any field is parsed.
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }

        //
        // correct x509 certificate
        //
        tbsCertificate = TbsCertificateData.fromObject(sequence.getObjectAt(0));
        signatureAlgorithm = AlgorithmInfo.fromObject(sequence.getObjectAt(1));
        signatureValue = BitStringValue.fromObject(sequence.getObjectAt(2));
    }

    public static CertificateStructure getInstance(Object obj) {
        // An existing instance is returned as-is; null input yields null rather than an exception.
        if (obj instanceof CertificateStructure) {
            return (CertificateStructure) obj;
        }

        if (obj != null) {
            return new CertificateStructure(AsnSequence.fromObject(obj));
        }

        return null;
    }

    public static CertificateStructure getInstanceTagged(
            TaggedObject obj,
            boolean explicit) {
        // explicit selects whether the tag wraps the sequence or replaces its own tag.
        return getInstance(AsnSequence.fromTagged(obj, explicit));
    }


    @Override
    public AsnPrimitive toASN1Primitive() {
        // Re-encodes the original sequence, so the encoding keeps the bytes it was parsed from.
        return sequence;
    }

    public DistinguishedName getIssuer() {
        return tbsCertificate.getIssuer();
    }

    public Condition getStartTime() {
        return tbsCertificate.getStartTime();
    }

    /**
     * Forwards to the TBS data; the return type is kept exactly as declared.
     */
    public IntegerValue getSubjectPublicKeyInfo() {
        return tbsCertificate.getSubjectPublicKeyInfo();
    }

    public BitStringValue getSignatureValue() {
        return signatureValue;
    }

    public AlgorithmInfo getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public DistinguishedName getSubject() {
        return tbsCertificate.getSubject();
    }

    public Condition getEndTime() {
        return tbsCertificate.getEndTime();
    }

    public AlgorithmAndValue getExtensions() {
        return tbsCertificate.getExtensions();
    }

    public TbsCertificateData getTbsCertificate() {
        return tbsCertificate;
    }

    public int getVersionNumber() {
        return tbsCertificate.getVersionNumber();
    }
}
