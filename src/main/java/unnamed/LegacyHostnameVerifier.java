package unnamed;

import java.io.IOException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

/**
 * Both methods return void, so a failed check can only be reported by throwing an exception.
 */
@Deprecated
public interface LegacyHostnameVerifier extends HostnameVerifier {

    /**
     * @param host the host name/IP
     * @param socket the socket to be verified
     */
    void verifySocket(String host, SSLSocket socket) throws IOException;

    /**
     * @param host the host name/IP
     * @param cns the CN fields
     * @param subjectAlts the subject alternative names
     */
    void verifyNames(String host, String[] cns,
                     String[] subjectAlts) throws SSLException;

}
