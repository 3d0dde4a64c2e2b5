package unnamed;

public class Asn1Wrapper extends Asn1Encodable implements aze {
    /**
     * Every constructor assigns primitive, so null remains only when a null argument is passed in.
     */
    public AsnPrimitive primitive = null;

    public Asn1Wrapper(NullValue nullValue) {
        this.primitive = nullValue;
    }

    public Asn1Wrapper(Asn1Structure structure) {
        this.primitive = structure.d();
    }

    public Asn1Wrapper(AlgorithmOid asn1OctetString) {
        this.primitive = asn1OctetString;
    }

    public Asn1Wrapper(AsnPrimitive asnPrimitive) {
        this.primitive = asnPrimitive;
    }

    /**
     * null and existing wrappers are returned as they are. A primitive is wrapped and a byte array
     * is parsed first. Any parse failure becomes IllegalArgumentException carrying the cause's
     * message, and every other type throws.
     */
    public static Asn1Wrapper getInstance(Object obj) {
        if (obj == null || (obj instanceof Asn1Wrapper)) {
            return (Asn1Wrapper) obj;
        }
        if (obj instanceof AsnPrimitive) {
            return new Asn1Wrapper((AsnPrimitive) obj);
        }
        if (obj instanceof byte[]) {
            try {
                return new Asn1Wrapper(AsnPrimitive.o((byte[]) obj));
            } catch (Exception e) {
                throw new IllegalArgumentException("unable to parse encoded data: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance()");
    }

    @Override
    public AsnPrimitive d() {
        return this.primitive;
    }

    public AsnPrimitive getValue() {
        return this.primitive;
    }

    public boolean isNullValue() {
        return this.primitive instanceof NullValue;
    }

    public boolean isAlgorithmOid() {
        return this.primitive instanceof AlgorithmOid;
    }
}
