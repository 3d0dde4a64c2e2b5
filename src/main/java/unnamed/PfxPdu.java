package unnamed;

/**
 * PFX structure: version 3, the authSafe element, and optional macData.
 */
public class PfxPdu extends Asn1Encodable implements PKCSObjectIdentifiers {

    public AsnElement authSafe;
    public MacData macData = null;

    /**
     * Returns null for null input and returns an existing instance as is. Anything else is parsed
     * as a sequence.
     */
    public static PfxPdu getInstance(Object obj) {
        if (obj instanceof PfxPdu) return (PfxPdu) obj;
        if (obj != null) return new PfxPdu(AsnSequence.getInstance(obj));
        return null;
    }

    public PfxPdu(AsnElement authSafe, MacData macData) {
        this.authSafe = authSafe;
        this.macData = macData;
    }

    public PfxPdu(AsnSequence sequence) {
        // Any version other than 3 is rejected with IllegalArgumentException.
        if (!IntegerValue.getInstance(sequence.getObjectAt(0)).hasValue(3)) throw new IllegalArgumentException("wrong version for PFX PDU");
        authSafe = AsnElement.getInstance(sequence.getObjectAt(1));
        // macData is read only when the sequence has exactly three elements; otherwise it stays
        // null.
        if (sequence.size() == 3) macData = MacData.getInstance(sequence.getObjectAt(2));
    }

    public AsnElement getAuthSafe() {
        return authSafe;
    }

    public MacData getMacData() {
        return macData;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        EncodableVector v = new EncodableVector(3);
        v.add(new IntegerValue(3L));
        v.add(authSafe);
        if (macData != null) v.add(macData);
        return new DerSequence(v);
    }
}
