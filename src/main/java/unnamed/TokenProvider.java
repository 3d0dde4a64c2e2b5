package unnamed;

import okhttp3.Request;

/**
 * Adds the credentials to a request before it is sent.
 */
public interface TokenProvider {
    Request authenticate(Request request);
}
