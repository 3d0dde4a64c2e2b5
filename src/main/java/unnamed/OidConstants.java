package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
    /**
     * Every other constant here derives from this root through one or more branch calls.
     */
    static public final ASN1ObjectIdentifier internetOid           = new ASN1ObjectIdentifier("1.3.6.1");

    /**
     * Interface fields initialize in textual order, so each parent must stay above its children; a
     * child declared first would call branch on a field that is still null and fail
     * initialization.
     */
    static public final ASN1ObjectIdentifier directoryOid          = OidConstants.internetOid.branch("1");
    static public final ASN1ObjectIdentifier mgmtOid               = OidConstants.internetOid.branch("2");
    static public final ASN1ObjectIdentifier experimentalOid       = OidConstants.internetOid.branch("3");
    static public final ASN1ObjectIdentifier privateEnterpriseOid  = OidConstants.internetOid.branch(  "4");
    static public final ASN1ObjectIdentifier securityOid           = OidConstants.internetOid.branch( "5");
    static public final ASN1ObjectIdentifier snmpV2Oid             = OidConstants.internetOid.branch( "6");
    static public final ASN1ObjectIdentifier snmpDomainsOid        = OidConstants.internetOid.branch( "7");

    /**
     * Example: securityOid is 1.3.6.1.5, so this yields 1.3.6.1.5.5.
     */
    static public final ASN1ObjectIdentifier securityAlgorithms    = OidConstants.securityOid.branch("5");
    static public final ASN1ObjectIdentifier securityOther         = OidConstants.securityOid.branch("6");

    static public final ASN1ObjectIdentifier securityPolicy        = OidConstants.securityAlgorithms.branch("6");
    static public final ASN1ObjectIdentifier securityExt           = OidConstants.securityAlgorithms.branch("8");
    static public final ASN1ObjectIdentifier securityExtSub        = OidConstants.securityExt.branch(        "1");

    /**
     * These four sit four arcs below securityOid and resolve to 1.3.6.1.5.5.8.1.1 through
     * 1.3.6.1.5.5.8.1.4.
     */
    static public final ASN1ObjectIdentifier securityExtOption1    = OidConstants.securityExtSub.branch(      "1");
    static public final ASN1ObjectIdentifier securityExtOption2    = OidConstants.securityExtSub.branch(      "2");
    static public final ASN1ObjectIdentifier securityExtOption3    = OidConstants.securityExtSub.branch(      "3");
    static public final ASN1ObjectIdentifier securityExtOption4    = OidConstants.securityExtSub.branch(      "4");
}
