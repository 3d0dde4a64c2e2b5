package unnamed;

import org.bouncycastle.asn1.ASN1InputStream;

/** An ASN.1 stream over an encoding held in memory, which knows the encoding's length. */
public class LengthInputStream extends ASN1InputStream {
    private final int length;

    public LengthInputStream(byte[] encoding) {
        super(encoding);
        this.length = encoding.length;
    }

    public int getLength() {
        return length;
    }
}
