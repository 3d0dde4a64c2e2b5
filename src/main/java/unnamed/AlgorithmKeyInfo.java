package unnamed;

/**
 * ASN.1 sequence holding an algorithm, an optional certificate sequence tagged 0, and the key as a
 * bit string.
 */
public class AlgorithmKeyInfo
        extends Asn1Encodable {
    public final ASN1Encodable2  algorithm;

    public final AsnSequence certificateSequence;
    public final BitStringBase  publicKeyData;

    public AlgorithmKeyInfo(
            ASN1Encodable2     algorithm,
            byte[] bytes) {

        this.algorithm = algorithm;
        this.certificateSequence = null;
        // No certificates are given, so that field stays null and is omitted on encoding.
        this.publicKeyData = new Base(ByteUtils.toBitString(bytes));
    }

    public AlgorithmKeyInfo(ASN1Encodable2 algorithm, CertificateStructure[] certificates,
            byte[] bytes) {

        this.algorithm = algorithm;
        this.certificateSequence = new DerSequence2(certificates);
        this.publicKeyData = new Base(ByteUtils.toBitString(bytes));
    }

    /**
     * The certificate field is present only when element 1 is tagged. The key is then at index 2,
     * otherwise at index 1.
     */
    public AlgorithmKeyInfo(AsnSequence s) {
        this.algorithm = ASN1Encodable2.getInstance(s.getObjectAt(0));
        if (s.getObjectAt(1) instanceof TaggedObject) {
            this.certificateSequence = AsnSequence.getInstance(TaggedObject.getInstance(s.getObjectAt(1))
                    .getObject());
            this.publicKeyData = Base.getInstance(
                    s.getObjectAt(2));
        } else {
            this.certificateSequence = null;
            this.publicKeyData = Base.getInstance(
                    s.getObjectAt(1));
        }
    }

    /**
     * An existing instance is returned as is and null gives null. Anything else must convert to a
     * sequence or that conversion fails.
     */
    public static AlgorithmKeyInfo getInstance(Object o) {
        if (o instanceof AlgorithmKeyInfo) {
            return (AlgorithmKeyInfo) o;
        }
        if (o != null) {
            return new AlgorithmKeyInfo(
                    AsnSequence.getInstance(o));
        }
        return null;
    }

    @Override
    public AsnPrimitive toAsn1Object() {
        // Capacity 3 fits every field. The order must stay algorithm, tagged certificates, then
        // key, to match the parsing constructor.
        ElementVector v = new ElementVector(3);

        v.add(this.algorithm);

        if (this.certificateSequence != null) {
            v.add(new TaggedValue(0, this.certificateSequence));
        }

        v.add(this.publicKeyData);

        return new DerSequence2(v);
    }

    /**
     * Returns null, not an empty array, when no certificates were present.
     */
    public CertificateStructure[] getCertificates() {
        if (this.certificateSequence == null) {
            return null;
        } else {
            int size = this.certificateSequence.size();
            CertificateStructure[] ret = new CertificateStructure[size];
            for (int i = 0; i != size; i++) {
                ret[i] = CertificateStructure.getInstance(this.certificateSequence.getObjectAt(i));
            }
            return ret;
        }
    }

    public BitStringBase getPublicKeyData() {
        // Builds a new bit string from the same bytes and pad bits, so the stored field is not
        // handed out.
        return new Base(this.publicKeyData.getBytes(), this.publicKeyData.getPadBits());
    }

    public ASN1Encodable2 getAlgorithm() {
        return algorithm;
    }
}
