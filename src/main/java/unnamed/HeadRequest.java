package unnamed;

import java.net.URI;

/**
 * HTTP method HEAD.
 *
 */
public class HeadRequest extends BaseRequest {
    public HeadRequest(final URI uri) {
        super();
        setURI(uri);
    }

    /**
     * URI.create throws IllegalArgumentException for a malformed string.
     */
    public HeadRequest(final String uri) {
        super();
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "HEAD";
    }
}
