/*
 * Encodes an external-style ASN.1 object. Its contents are the DER encodings of the optional
 * object id, value and parameters, followed by the inner object wrapped in an explicit tag.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ExplicitTaggedObject2 extends ExternalObject {
    public ExplicitTaggedObject2(AlgorithmOid objectID, IntegerValue value, AsnPrimitive parameters, int tagNo, AsnPrimitive obj) {
        super(objectID, value, parameters, tagNo, obj);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean flag) throws IOException {
        // Contents are buffered first because the definite length must be known before any content
        // octet is written.
        ByteArrayOutputStream tmp = new ByteArrayOutputStream();
        Asn1Encodable encodable;
        if((encodable = this.objectId) != null) {
            tmp.write(encodable.encodeAs("DER"));
        }

        if((encodable = this.value) != null) {
            tmp.write(encodable.encodeAs("DER"));
        }

        if((encodable = this.parameters) != null) {
            tmp.write(encodable.encodeAs("DER"));
        }

        tmp.write(new TaggedValue(true, this.tagNo, this.obj).encodeAs("DER"));
        // Class bits 32 combined with tag number 8 give the identifier octet 0x28, which is
        // written only when flag is set.
        out.writeClassTaggedBytes(flag, 32, 8, tmp.toByteArray());
    }

    @Override
    public int encodedLength() throws IOException {
        // The length is found by encoding the whole object.
        return this.getEncoded().length;
    }

    @Override
    public AsnPrimitive toDerPrimitive() {
        // Every part is already written as DER, so both conversions return this same instance.
        return this;
    }

    @Override
    public AsnPrimitive toDlPrimitive() {
        return this;
    }
}
