package unnamed;

import java.io.OutputStream;

/**
 * The stream Asn1OutputStream.createForEncoding gives for "DL".
 */
public class DlOutputStream extends Asn1OutputStream {
    public DlOutputStream(OutputStream out) {
        super(out);
    }
}
