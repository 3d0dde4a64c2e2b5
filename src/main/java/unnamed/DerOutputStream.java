package unnamed;

import java.io.OutputStream;

/**
 * The stream Asn1OutputStream.createForEncoding gives for "DER".
 */
public class DerOutputStream extends Asn1OutputStream {
    public DerOutputStream(OutputStream out) {
        super(out);
    }
}
