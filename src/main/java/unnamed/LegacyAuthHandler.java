/*
 * HTTP authentication contract in three steps: detect whether a response asks for authentication,
 * collect its challenge headers by name, then turn those challenges into an AuthScheme. The last
 * two steps may throw on malformed challenges or failed authentication.
 */
package unnamed;

import java.util.Map;
import org.apache.http.Header;
import org.apache.http.HttpResponse;

import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.MalformedChallengeException;

@Deprecated
public interface LegacyAuthHandler {
    boolean isAuthenticationRequested(HttpResponse response, ConversionSource context);
    Map<String, Header> getChallenges(HttpResponse response, ConversionSource context) throws MalformedChallengeException;
    AuthScheme authenticate (Map<String, Header> challenges, HttpResponse response, ConversionSource context) throws AuthenticationException;
}
