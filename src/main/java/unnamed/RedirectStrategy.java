/*
 * Contract for deciding whether a response is a redirect and which URI to follow; marked
 * deprecated.
 */
package unnamed;

import java.net.URI;

import org.apache.http.ProtocolException;

@Deprecated
public interface RedirectStrategy {
    URI getLocationURI(HttpResponse httpResponse, ConversionSource conversionSource) throws ProtocolException;

    boolean isRedirected(HttpResponse httpResponse, ConversionSource conversionSource);
}
