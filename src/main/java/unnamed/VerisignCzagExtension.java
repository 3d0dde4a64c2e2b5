/*
 * ASN.1 IA5String wrapper that re-encodes another IA5String's text as a DER string and labels it
 * in toString.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.DERIA5String;

public class VerisignCzagExtension extends DERIA5String {
    public VerisignCzagExtension(ASN1IA5String ext) {
        // Only the text is copied, so the result is DER-encoded whatever encoding the source used.
        super(ext.getString());
    }

    @Override
    public String toString() {
        return "VerisignCzagExtension: " + getString();
    }
}
