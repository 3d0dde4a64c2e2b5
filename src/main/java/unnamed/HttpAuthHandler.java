/*
 * Declares the steps for answering an HTTP authentication challenge with HttpClient types. An
 * implementation detects that a response asks for credentials, collects its challenge headers by
 * name, and orders candidate schemes from them. It then reports whether the chosen scheme
 * succeeded or failed for a host.
 */
package unnamed;

import java.util.Map;
import java.util.Queue;

import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthOption;
import org.apache.http.auth.AuthScheme;
import org.apache.http.protocol.HttpContext;

public interface HttpAuthHandler {

    boolean isAuthRequested(HttpHost host, org.apache.http.HttpResponse response, HttpContext context);

    /**
     * Both parsing steps may throw MalformedChallengeException when a challenge header cannot be
     * read.
     */
    Map<String, Header> getChallenges(
            HttpHost host,
            org.apache.http.HttpResponse response,
            HttpContext context) throws MalformedChallengeException;

    Queue<AuthOption> selectSchemes(
            Map<String, Header> challenges,
            HttpHost host,
            org.apache.http.HttpResponse response,
            HttpContext context) throws MalformedChallengeException;

    void onAuthSucceeded(
            HttpHost authhost,
            AuthScheme authScheme,
            HttpContext context);

    void onAuthFailed(
            HttpHost authhost,
            AuthScheme authScheme,
            HttpContext context);

}
