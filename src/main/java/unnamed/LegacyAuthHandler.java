package unnamed;

import java.util.Map;

import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.MalformedChallengeException;

@Deprecated
public interface LegacyAuthHandler {
    boolean isAuthenticationRequested(HttpResponse2 response, ConversionSource context);
    Map<String, DataSource> getChallenges(HttpResponse2 response, ConversionSource context) throws MalformedChallengeException;
    AuthScheme authenticate (Map<String, DataSource> challenges, HttpResponse2 response, ConversionSource context) throws AuthenticationException;
}
