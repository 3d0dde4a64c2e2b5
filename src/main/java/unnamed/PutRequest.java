/*
 * Apache HttpClient request that carries an entity and reports PUT as its method. URI.create
 * throws IllegalArgumentException on a malformed string.
 */
package unnamed;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * A Http PUT request
 *
 */
public class PutRequest extends HttpEntityEnclosingRequestBase {
    public PutRequest(final String uri) {
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
