/*
 * Apache HttpClient request that always reports POST as its method; its target comes from a URL
 * string, and URI.create throws on a malformed one.
 */
package unnamed;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public class PostRequest extends HttpEntityEnclosingRequestBase {
    public PostRequest(String url) {
        setURI(URI.create(url));
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
