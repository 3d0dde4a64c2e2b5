package unnamed;

/**
 * Read access to a certificate's issuer, subject and to-be-signed part.
 */
public interface X509CertificateAccessor {

  Condition getIssuerX500Name();

  Condition getSubjectX500Name();

  TbsCertificate getTBSCertificateNative();

}
