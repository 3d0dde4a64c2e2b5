/*
 * Holds one ASN.1 primitive as a CHOICE value, built from an ASN.1 NULL, an object identifier, EC
 * parameters or any other primitive. getInstance turns loose input into a wrapper, and
 * toASN1Primitive, getValue and both type checks read that single stored primitive.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Null;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x9.X9ECParameters;

public class Asn1Wrapper extends ASN1Object implements ASN1Choice {
    public ASN1Primitive primitive = null;

    public Asn1Wrapper(ASN1Null nullValue) {
        this.primitive = nullValue;
    }

    /**
     * Only the primitive form of the parameters is kept; the X9ECParameters object itself is not
     * retained.
     */
    public Asn1Wrapper(X9ECParameters structure) {
        this.primitive = structure.toASN1Primitive();
    }

    public Asn1Wrapper(ASN1ObjectIdentifier asn1OctetString) {
        this.primitive = asn1OctetString;
    }

    public Asn1Wrapper(ASN1Primitive asnPrimitive) {
        this.primitive = asnPrimitive;
    }

    /**
     * Null and existing wrappers come back unchanged, a primitive is wrapped as is, and a byte
     * array is parsed first; a parse failure becomes an IllegalArgumentException carrying the
     * parser's message, as does any other input type.
     */
    public static Asn1Wrapper getInstance(Object obj) {
        if (obj == null || (obj instanceof Asn1Wrapper)) {
            return (Asn1Wrapper) obj;
        }
        if (obj instanceof ASN1Primitive) {
            return new Asn1Wrapper((ASN1Primitive) obj);
        }
        if (obj instanceof byte[]) {
            try {
                return new Asn1Wrapper(ASN1Primitive.fromByteArray((byte[]) obj));
            } catch (Exception e) {
                throw new IllegalArgumentException("unable to parse encoded data: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance()");
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.primitive;
    }

    public ASN1Primitive getValue() {
        return this.primitive;
    }

    public boolean isNullValue() {
        return this.primitive instanceof ASN1Null;
    }

    public boolean isAlgorithmOid() {
        return this.primitive instanceof ASN1ObjectIdentifier;
    }
}
