/*
 * Declares ASN.1 object identifier constants, each built by branching from a parent, which appends
 * arcs. Interface fields are static and are initialised in declaration order, so every parent
 * exists before its children.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

// Object identifier tree rooted at 0.4.0.127.0.7
public interface ObjectIdentifiers2 {
    ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("0.4.0.127.0.7");

    /**
     * For example, this gives 0.4.0.127.0.7.1.1, and ETSI_PART below becomes
     * 0.4.0.127.0.7.1.1.4.1.
     */
    ASN1ObjectIdentifier ETSI_ROOT = ROOT.branch("1.1");

    ASN1ObjectIdentifier ETSI_PART = ETSI_ROOT.branch("4.1");
    ASN1ObjectIdentifier ETSI_PART_1 = ETSI_PART.branch("1");
    ASN1ObjectIdentifier ETSI_PART_2 = ETSI_PART.branch("2");
    ASN1ObjectIdentifier ETSI_PART_3 = ETSI_PART.branch("3");
    ASN1ObjectIdentifier ETSI_PART_4 = ETSI_PART.branch("4");
    ASN1ObjectIdentifier ETSI_PART_5 = ETSI_PART.branch("5");
    ASN1ObjectIdentifier ETSI_PART_6 = ETSI_PART.branch("6");
    /**
     * No constant is declared for arc 7 under ETSI_PART.
     */
    ASN1ObjectIdentifier ETSI_PART_8 = ETSI_PART.branch("8");
    ASN1ObjectIdentifier ETSI_PART_9 = ETSI_PART.branch("9");
    ASN1ObjectIdentifier ETSI_PART_10 = ETSI_PART.branch("10");
    ASN1ObjectIdentifier ETSI_PART_11 = ETSI_PART.branch("11");

    /**
     * This gives 0.4.0.127.0.7.1, which is also the prefix of ETSI_ROOT.
     */
    ASN1ObjectIdentifier ISO_ROOT = ROOT.branch("1");

    ASN1ObjectIdentifier ETSI_SUB = ETSI_ROOT.branch("5.1");
    ASN1ObjectIdentifier ETSI_SUB_ROOT = ETSI_SUB.branch("1");
    ASN1ObjectIdentifier ETSI_SUB_1 = ETSI_SUB_ROOT.branch("1");
    ASN1ObjectIdentifier ETSI_SUB_2 = ETSI_SUB_ROOT.branch("2");
    ASN1ObjectIdentifier ETSI_SUB_3 = ETSI_SUB_ROOT.branch("3");
    ASN1ObjectIdentifier ETSI_SUB_4 = ETSI_SUB_ROOT.branch("4");
    ASN1ObjectIdentifier ETSI_SUB_5 = ETSI_SUB_ROOT.branch("5");
    ASN1ObjectIdentifier ETSI_SUB_6 = ETSI_SUB_ROOT.branch("6");

    /**
     * This is arc 2 under ETSI_SUB, a sibling of ETSI_SUB_ROOT's arc 1. Its children end in
     * .5.1.2.n.
     */
    ASN1ObjectIdentifier ETSI_SUB_BRANCH = ETSI_SUB.branch("2");
    ASN1ObjectIdentifier ETSI_BRANCH_1 = ETSI_SUB_BRANCH.branch("1");
    ASN1ObjectIdentifier ETSI_BRANCH_2 = ETSI_SUB_BRANCH.branch("2");
    ASN1ObjectIdentifier ETSI_BRANCH_3 = ETSI_SUB_BRANCH.branch("3");
    ASN1ObjectIdentifier ETSI_BRANCH_4 = ETSI_SUB_BRANCH.branch("4");
}
