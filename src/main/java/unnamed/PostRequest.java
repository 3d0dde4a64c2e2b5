package unnamed;

import java.net.URI;

public class PostRequest extends AbstractEntityRequest {
    /**
     * URI.create throws an unchecked IllegalArgumentException for a malformed url.
     */
    public PostRequest(String url) {
        setURI(URI.create(url));
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
