/*
 * Read access to a certificate's issuer and subject as Bouncy Castle X500Name values, and to its
 * TbsCertificate.
 */
package unnamed;

import org.bouncycastle.asn1.x500.X500Name;

public interface X509CertificateAccessor {

  X500Name getIssuerX500Name();

  X500Name getSubjectX500Name();

  TbsCertificate getTBSCertificateNative();

}
