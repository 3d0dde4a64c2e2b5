/*
 * Declares a tree of ASN.1 object identifiers rooted at 1.3.36.3. Each identifier is built by
 * appending relative arcs to a constant declared earlier, so its dotted string is the parent's
 * string plus the branch. Interface fields are implicitly static and final and are initialized in
 * declaration order, so a parent must appear above every child that uses it.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidTable {
    ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("1.3.36.3");
    /**
     * branch accepts strings with several arcs: "2.1" on ROOT gives 1.3.36.3.2.1.
     */
    ASN1ObjectIdentifier ARC_2_1 = OidTable.ROOT.branch("2.1");
    ASN1ObjectIdentifier ARC_2_2 = OidTable.ROOT.branch("2.2");
    ASN1ObjectIdentifier ARC_2_3 = OidTable.ROOT.branch("2.3");
    ASN1ObjectIdentifier ARC_3_1 = OidTable.ROOT.branch("3.1");
    /**
     * For example, this is ARC_3_1 (1.3.36.3.3.1) plus 2, which gives 1.3.36.3.3.1.2.
     */
    ASN1ObjectIdentifier ARC_3_1_2 = OidTable.ARC_3_1.branch("2");
    ASN1ObjectIdentifier ARC_3_1_3 = OidTable.ARC_3_1.branch("3");
    ASN1ObjectIdentifier ARC_3_1_4 = OidTable.ARC_3_1.branch("4");
    ASN1ObjectIdentifier ARC_3_2 = OidTable.ROOT.branch("3.2");
    ASN1ObjectIdentifier ARC_3_2_1 = OidTable.ARC_3_2.branch("1");
    ASN1ObjectIdentifier ARC_3_2_2 = OidTable.ARC_3_2.branch("2");
    /**
     * This is built from ROOT with three arcs rather than from ARC_3_2, but the result,
     * 1.3.36.3.3.2.8, is the same either way.
     */
    ASN1ObjectIdentifier ARC_3_2_8 = OidTable.ROOT.branch("3.2.8");
    ASN1ObjectIdentifier ARC_3_2_8_1 = OidTable.ARC_3_2_8.branch("1");
    ASN1ObjectIdentifier ARC_3_2_8_1_1 = OidTable.ARC_3_2_8_1.branch("1");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_1 = OidTable.ARC_3_2_8_1_1.branch("1");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_2 = OidTable.ARC_3_2_8_1_1.branch("2");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_3 = OidTable.ARC_3_2_8_1_1.branch("3");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_4 = OidTable.ARC_3_2_8_1_1.branch("4");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_5 = OidTable.ARC_3_2_8_1_1.branch("5");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_6 = OidTable.ARC_3_2_8_1_1.branch("6");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_7 = OidTable.ARC_3_2_8_1_1.branch("7");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_8 = OidTable.ARC_3_2_8_1_1.branch("8");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_9 = OidTable.ARC_3_2_8_1_1.branch("9");
    /**
     * Arc 10 is appended as the number 10, giving 1.3.36.3.3.2.8.1.1.10; it is a sibling of
     * ARC_3_2_8_1_1_1, not a child.
     */
    ASN1ObjectIdentifier ARC_3_2_8_1_1_10 = OidTable.ARC_3_2_8_1_1.branch("10");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_11 = OidTable.ARC_3_2_8_1_1.branch("11");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_12 = OidTable.ARC_3_2_8_1_1.branch("12");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_13 = OidTable.ARC_3_2_8_1_1.branch("13");
    ASN1ObjectIdentifier ARC_3_2_8_1_1_14 = OidTable.ARC_3_2_8_1_1.branch("14");
}
