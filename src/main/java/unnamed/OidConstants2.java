/*
 * Object identifier constants for digest, signature, cipher-mode and key algorithms, shared by any
 * class that implements or references the interface.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants2 {
    /**
     * Interface fields are implicitly public static final; each identifier string is parsed once,
     * when the interface is initialized.
     */
    ASN1ObjectIdentifier MD4_WITH_RSA = new ASN1ObjectIdentifier("1.3.14.3.2.2");
    ASN1ObjectIdentifier MD5_WITH_RSA = new ASN1ObjectIdentifier("1.3.14.3.2.3");
    ASN1ObjectIdentifier MD4_WITH_RSA_ENCRYPTION = new ASN1ObjectIdentifier("1.3.14.3.2.4");

    ASN1ObjectIdentifier DES_ECB = new ASN1ObjectIdentifier("1.3.14.3.2.6");
    ASN1ObjectIdentifier DES_CBC = new ASN1ObjectIdentifier("1.3.14.3.2.7");
    ASN1ObjectIdentifier DES_OFB = new ASN1ObjectIdentifier("1.3.14.3.2.8");

    ASN1ObjectIdentifier DES_CFB = new ASN1ObjectIdentifier("1.3.14.3.2.9");
    ASN1ObjectIdentifier DES_EDE = new ASN1ObjectIdentifier("1.3.14.3.2.17");

    ASN1ObjectIdentifier ID_SHA1 = new ASN1ObjectIdentifier("1.3.14.3.2.26");

    ASN1ObjectIdentifier DSA_WITH_SHA1 = new ASN1ObjectIdentifier("1.3.14.3.2.27");
    ASN1ObjectIdentifier SHA1_WITH_RSA = new ASN1ObjectIdentifier("1.3.14.3.2.29");

    /**
     * The only constant outside the 1.3.14.3.2 arc.
     */
    ASN1ObjectIdentifier EL_GAMAL = new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
}
