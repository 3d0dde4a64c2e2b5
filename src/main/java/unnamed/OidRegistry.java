/*
 * Collects ASN.1 object identifiers as interface constants, some taken from PkcsOids and the rest
 * built from two dotted PKIX arcs extended with branch.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Registry for common OIDs.
 *
 */
public interface OidRegistry {

    /**
     * Fields in an interface are implicitly static, so each is created once when the interface
     * initializes.
     */
    public final ASN1ObjectIdentifier PKCS7_ARC = PkcsOids.pkcs7Arc1;

    public final ASN1ObjectIdentifier PKCS7_OID1 = PkcsOids.pkcs7Arc2;

    public final ASN1ObjectIdentifier PKCS9_OID = PkcsOids.pkcs7Arc3;

    public final ASN1ObjectIdentifier SMIME_OID1 = PkcsOids.pkcs7Arc4;

    public final ASN1ObjectIdentifier SMIME_CAPS_OID = PkcsOids.pkcs7Arc5;

    public final ASN1ObjectIdentifier NETSES_ARC = PkcsOids.pkcs7Arc6;

    public final ASN1ObjectIdentifier SMIME_OID2 = PkcsOids.smimeArc2;
    public final ASN1ObjectIdentifier SMIME_OID3 = PkcsOids.smimeArc9;

    public final ASN1ObjectIdentifier SMIME_OID4 = PkcsOids.smimeArc23;
    public final ASN1ObjectIdentifier SMIME_OID5 = PkcsOids.smimeArc31;

    public final ASN1ObjectIdentifier PKIX_ALGO_OID1 = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.16");
    /**
     * branch appends one arc, giving 1.3.6.1.5.5.7.16.2; PKIX_ALGO_OID1 must stay declared above
     * its uses, since fields initialize in textual order.
     */
    public final ASN1ObjectIdentifier PKIX_ALGO_OID2 = PKIX_ALGO_OID1.branch("2");

    public final ASN1ObjectIdentifier PKIX_ALGO_OID3 = PKIX_ALGO_OID1.branch("4");

    public final ASN1ObjectIdentifier PKIX_OID1 = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.6");

    /**
     * These four yield 1.3.6.1.5.5.7.6.30 through 1.3.6.1.5.5.7.6.33.
     */
    public final ASN1ObjectIdentifier PKIX_ALG_HSS_LMS_OID = PKIX_OID1.branch("30");
    public final ASN1ObjectIdentifier PKIX_ALG_HSS_OID = PKIX_OID1.branch("31");
    public final ASN1ObjectIdentifier PKIX_ALG_LMS_OID = PKIX_OID1.branch("32");
    public final ASN1ObjectIdentifier PKIX_ALG_HASHSIG_OID = PKIX_OID1.branch("33");

}
