/*
 * Interface that decides whether an HTTP response asks for a redirect and builds the follow-up
 * request; both methods may throw ProtocolException.
 */
package unnamed;

import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;

public interface RedirectPolicy
{
    boolean isRedirectRequested(
            HttpMessage request,
            HttpResponse response,
            ConversionSource context
    ) throws ProtocolException;

    HttpRequest2 getRedirect(
            HttpMessage request,
            HttpResponse response,
            ConversionSource context
    ) throws ProtocolException;

}
