package unnamed;

import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.MalformedChallengeException;

/**
 * Callers must throw MalformedChallengeException for a challenge they cannot parse.
 */
public interface AuthScheme {

    @Deprecated
    DataSource authenticate(AuthCredentials credentials, HttpMessage request)
            throws AuthenticationException;

    void processChallenge(DataSource dataSource)throws MalformedChallengeException;

    String getSchemeName();

    String getRealm();

    boolean isComplete();

    boolean isConnectionBased();

}
