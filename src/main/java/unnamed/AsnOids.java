/*
 * Defines a fixed table of ASN.1 object identifiers with Bouncy Castle, each made by appending a
 * dotted suffix to one shared root arc. The full value of each constant is the root followed by
 * the suffix spelled out in its name. As interface fields they are implicitly public static final,
 * built once when the interface is initialised, and any class can read them through the interface.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface AsnOids {
    /**
     * Every other constant branches from this one. It must come first because interface fields
     * initialise in textual order, and a simple-name reference to it earlier in the interface
     * would be an illegal forward reference.
     */
    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.2.804.2.1.1.1");

    /**
     * branch joins the suffix onto the root, so this value is "1.2.804.2.1.1.1.1.3.1.1".
     */
    ASN1ObjectIdentifier oid1_3_1_1 = rootOid.branch("1.3.1.1");
    ASN1ObjectIdentifier oid1_3_1_1_1_1 = rootOid.branch("1.3.1.1.1.1");
    ASN1ObjectIdentifier oid1_2_2_1 = rootOid.branch("1.2.2.1");
    ASN1ObjectIdentifier oid1_2_2_2 = rootOid.branch("1.2.2.2");
    ASN1ObjectIdentifier oid1_2_2_3 = rootOid.branch("1.2.2.3");
    ASN1ObjectIdentifier oid1_2_2_4 = rootOid.branch("1.2.2.4");
    ASN1ObjectIdentifier oid1_2_2_5 = rootOid.branch("1.2.2.5");
    ASN1ObjectIdentifier oid1_2_2_6 = rootOid.branch("1.2.2.6");

    /**
     * From here the identifiers come in groups of three under 1.1.3.N, with N running from 1 to 10
     * and a last arc of 1, 2 or 3.
     */
    ASN1ObjectIdentifier oid1_1_3_1_1 = rootOid.branch("1.1.3.1.1");
    ASN1ObjectIdentifier oid1_1_3_1_2 = rootOid.branch("1.1.3.1.2");
    ASN1ObjectIdentifier oid1_1_3_1_3 = rootOid.branch("1.1.3.1.3");
    ASN1ObjectIdentifier oid1_1_3_2_1 = rootOid.branch("1.1.3.2.1");
    ASN1ObjectIdentifier oid1_1_3_2_2 = rootOid.branch("1.1.3.2.2");
    ASN1ObjectIdentifier oid1_1_3_2_3 = rootOid.branch("1.1.3.2.3");
    ASN1ObjectIdentifier oid1_1_3_3_1 = rootOid.branch("1.1.3.3.1");
    ASN1ObjectIdentifier oid1_1_3_3_2 = rootOid.branch("1.1.3.3.2");
    ASN1ObjectIdentifier oid1_1_3_3_3 = rootOid.branch("1.1.3.3.3");
    ASN1ObjectIdentifier oid1_1_3_4_1 = rootOid.branch("1.1.3.4.1");
    ASN1ObjectIdentifier oid1_1_3_4_2 = rootOid.branch("1.1.3.4.2");
    ASN1ObjectIdentifier oid1_1_3_4_3 = rootOid.branch("1.1.3.4.3");
    ASN1ObjectIdentifier oid1_1_3_5_1 = rootOid.branch("1.1.3.5.1");
    ASN1ObjectIdentifier oid1_1_3_5_2 = rootOid.branch("1.1.3.5.2");
    ASN1ObjectIdentifier oid1_1_3_5_3 = rootOid.branch("1.1.3.5.3");
    ASN1ObjectIdentifier oid1_1_3_6_1 = rootOid.branch("1.1.3.6.1");
    ASN1ObjectIdentifier oid1_1_3_6_2 = rootOid.branch("1.1.3.6.2");
    ASN1ObjectIdentifier oid1_1_3_6_3 = rootOid.branch("1.1.3.6.3");
    ASN1ObjectIdentifier oid1_1_3_7_1 = rootOid.branch("1.1.3.7.1");
    ASN1ObjectIdentifier oid1_1_3_7_2 = rootOid.branch("1.1.3.7.2");
    ASN1ObjectIdentifier oid1_1_3_7_3 = rootOid.branch("1.1.3.7.3");
    ASN1ObjectIdentifier oid1_1_3_8_1 = rootOid.branch("1.1.3.8.1");
    ASN1ObjectIdentifier oid1_1_3_8_2 = rootOid.branch("1.1.3.8.2");
    ASN1ObjectIdentifier oid1_1_3_8_3 = rootOid.branch("1.1.3.8.3");
    ASN1ObjectIdentifier oid1_1_3_9_1 = rootOid.branch("1.1.3.9.1");
    ASN1ObjectIdentifier oid1_1_3_9_2 = rootOid.branch("1.1.3.9.2");
    ASN1ObjectIdentifier oid1_1_3_9_3 = rootOid.branch("1.1.3.9.3");
    ASN1ObjectIdentifier oid1_1_3_10_1 = rootOid.branch("1.1.3.10.1");
    ASN1ObjectIdentifier oid1_1_3_10_2 = rootOid.branch("1.1.3.10.2");
    ASN1ObjectIdentifier oid1_1_3_10_3 = rootOid.branch("1.1.3.10.3");
}
