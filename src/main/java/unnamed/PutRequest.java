package unnamed;

import java.net.URI;

/**
 * A Http PUT request
 *
 */
public class PutRequest extends AbstractEntityRequest {
    public PutRequest(final String uri) {
        // URI.create throws IllegalArgumentException for a string that is not a valid URI.
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
