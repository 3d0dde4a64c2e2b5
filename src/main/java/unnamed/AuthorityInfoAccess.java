/*
 * Represents an ASN.1 sequence of X.509 access descriptions. Each element is parsed with
 * AccessDescription.getInstance, and the whole is encoded back as a DER sequence. getInstance
 * accepts an existing instance, anything ASN1Sequence.getInstance can read, or null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AccessDescription;

public class AuthorityInfoAccess extends ASN1Object {
    public AccessDescription[] accessDescriptions;

    public static AccessDescription[] copyDescriptions(AccessDescription[] originals) {
        AccessDescription[] tmp = new AccessDescription[originals.length];

        // This is a shallow copy: the array is new, but its AccessDescription elements are shared,
        // so reordering the returned array leaves the held one intact.
        System.arraycopy(originals, 0, tmp, 0, originals.length);

        return tmp;
    }

    public static AuthorityInfoAccess getInstance(
            Object obj) {
        if (obj instanceof AuthorityInfoAccess) {
            return (AuthorityInfoAccess) obj;
        }
        // Null input yields null rather than an exception. Any other type goes to
        // ASN1Sequence.getInstance, which throws IllegalArgumentException if it cannot read a
        // sequence.
        if (obj != null) {
            return new AuthorityInfoAccess(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public AuthorityInfoAccess(
            ASN1Sequence seq) {
        // Rejecting an empty sequence also keeps index 0 valid for toString.
        if (seq.size() < 1) {
            throw new IllegalArgumentException("sequence may not be empty");
        }
        this.accessDescriptions = new AccessDescription[seq.size()];

        for (int i = 0; i != seq.size(); i++) {
            accessDescriptions[i] = AccessDescription.getInstance(seq.getObjectAt(i));
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(accessDescriptions);
    }

    public AccessDescription[] getAccessDescriptions() {
        return copyDescriptions(accessDescriptions);
    }

    @Override
    public String toString() {
        // Only the first description's access method OID is shown, even when there are several.
        return ("AuthorityInformationAccess: Oid(" + this.accessDescriptions[0].getAccessMethod().getId() + ")");
    }
}
