package unnamed;

import java.io.IOException;

/**
 * The encoded ASN.1 object that Asn1OutputStream writes: it writes itself onto the stream.
 */
public abstract class AsnPrimitive {
    public abstract void encode(Asn1OutputStream out, boolean withTag) throws IOException;

    public abstract boolean asn1Equals(AsnPrimitive other);

    public abstract int encodedLength() throws IOException;

    public abstract boolean isConstructed();
}
