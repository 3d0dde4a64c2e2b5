/*
 * Contract for deciding whether an X.509 certificate chain of a given type is trusted.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public interface CertificateTrustChecker {
    boolean isTrusted(X509Certificate[] chain, String type) throws CertificateException;
}
