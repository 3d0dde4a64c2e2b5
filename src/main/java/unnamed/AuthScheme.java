/*
 * Declares the contract of an HTTP authentication scheme, which reads a server challenge header,
 * builds an authorization header from credentials and a request, and reports its name, realm and
 * state.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.MalformedChallengeException;

public interface AuthScheme {

    @Deprecated
    Header authenticate(Credentials credentials, HttpRequest request)
            throws AuthenticationException;

    void processChallenge(Header dataSource)throws MalformedChallengeException;

    String getSchemeName();

    String getRealm();

    boolean isComplete();

    boolean isConnectionBased();

}
