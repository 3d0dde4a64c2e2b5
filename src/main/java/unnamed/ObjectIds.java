/*
 * Defines a fixed tree of ASN.1 object identifiers. Each one is built by appending arcs to its
 * parent with branch, so every constant starts with the root arcs.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIds {

    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("0.4.0.127.0.7");

    /**
     * Constants are named after the arcs below the root: oid221 appends 2.2.1 to the root, and
     * oid2211 adds 1 under it.
     */
    ASN1ObjectIdentifier oid221 = rootOid.branch("2.2.1");
    ASN1ObjectIdentifier oid2211 = oid221.branch("1");
    ASN1ObjectIdentifier oid2212 = oid221.branch("2");

    ASN1ObjectIdentifier oid223 = rootOid.branch("2.2.3");
    ASN1ObjectIdentifier oid2231 = oid223.branch("1");
    ASN1ObjectIdentifier oid22311 = oid2231.branch("1");
    ASN1ObjectIdentifier oid2232 = oid223.branch("2");
    ASN1ObjectIdentifier oid22321 = oid2232.branch("1");

    /**
     * Interface fields are implicitly public static final, so these are created once when the
     * interface is initialized and shared by all users.
     */
    ASN1ObjectIdentifier oid222 = rootOid.branch("2.2.2");
    ASN1ObjectIdentifier oid2221 = oid222.branch("1");
    ASN1ObjectIdentifier oid22211 = oid2221.branch("1");
    ASN1ObjectIdentifier oid22212 = oid2221.branch("2");
    ASN1ObjectIdentifier oid22213 = oid2221.branch("3");
    ASN1ObjectIdentifier oid22214 = oid2221.branch("4");
    ASN1ObjectIdentifier oid22215 = oid2221.branch("5");
    ASN1ObjectIdentifier oid22216 = oid2221.branch("6");
    ASN1ObjectIdentifier oid2222 = oid222.branch("2");
    ASN1ObjectIdentifier oid22221 = oid2222.branch("1");
    ASN1ObjectIdentifier oid22222 = oid2222.branch("2");
    ASN1ObjectIdentifier oid22223 = oid2222.branch("3");
    ASN1ObjectIdentifier oid22224 = oid2222.branch("4");
    ASN1ObjectIdentifier oid22225 = oid2222.branch("5");

    ASN1ObjectIdentifier oid3121 = rootOid.branch("3.1.2.1");
}
