package unnamed;

import java.util.Map;
import java.util.Queue;

import org.apache.http.auth.MalformedChallengeException;

/**
 * Authentication steps for HTTP: detect a challenge, parse it, choose the schemes and report the
 * result.
 */
public interface HttpAuthHandler {

    boolean isAuthRequested(lhe host, qhe response, nxe context);

    Map<String, dhe> getChallenges(
            lhe host,
            qhe response,
            nxe context) throws MalformedChallengeException;

    /**
     * Returns the schemes to try, taken from the parsed challenges.
     */
    Queue<aie> selectSchemes(
            Map<String, dhe> challenges,
            lhe host,
            qhe response,
            nxe context) throws MalformedChallengeException;

    void onAuthSucceeded(
            lhe authhost,
            cie authScheme,
            nxe context);

    void onAuthFailed(
            lhe authhost,
            cie authScheme,
            nxe context);

}
