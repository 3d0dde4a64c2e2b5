/*
 * Changes BCStyle's name comparison so X500Name equality depends on RDN position, with each RDN
 * pair checked by the inherited rdnAreEqual; INSTANCE offers one shared style.
 */
package unnamed;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class MatchingComparator extends BCStyle {
    public static final X500NameStyle INSTANCE = new MatchingComparator();

    // Entries must match pairwise and in the same order.
    @Override
    public boolean areEqual(X500Name first, X500Name second) {
        final RDN[] lhsValues = first.getRDNs();
        final RDN[] rhsValues = second.getRDNs();
        // Differing RDN counts fail at once, e.g. a 3-RDN name never equals a 2-RDN one, which
        // also keeps the indexed loop inside both arrays.
        if (lhsValues.length != rhsValues.length) {
            return false;
        }

        for (int idx = 0; idx != lhsValues.length; ++idx) {
            if (!rdnAreEqual(lhsValues[idx], rhsValues[idx])) {
                return false;
            }
        }

        return true;
    }
}
