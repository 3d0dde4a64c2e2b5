/*
 * Builds an Apache HttpClient request whose method is HEAD, from a URI or from a string.
 */
package unnamed;

import java.net.URI;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * HTTP method HEAD.
 *
 */
public class HeadRequest extends HttpRequestBase {
    public HeadRequest(final URI uri) {
        super();
        setURI(uri);
    }

    public HeadRequest(final String uri) {
        super();
        // URI.create throws IllegalArgumentException for a malformed string.
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "HEAD";
    }
}
