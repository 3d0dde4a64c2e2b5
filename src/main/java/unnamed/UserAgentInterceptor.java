/*
 * Adds a User-Agent header to each outgoing request that lacks one, leaving any header already
 * present untouched.
 */
package unnamed;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.Asserts;

import java.io.IOException;

import org.apache.http.HttpException;

public class UserAgentInterceptor implements HttpRequestInterceptor {

    public final String userAgent;

    /** Creates an interceptor that uses the given User-Agent as the fallback value. */
    public UserAgentInterceptor(String userAgent) {
        super();
        this.userAgent = userAgent;
    }

    /**
     * Creates an interceptor without a fallback User-Agent.
     */
    public UserAgentInterceptor() {
        this(null);
    }


    @Override
    public void process(final HttpRequest request, final HttpContext context)
            throws HttpException, IOException {
        Asserts.notNull(request, "HTTP request");
        // The value comes from the request's "http.useragent" parameter first, then from the
        // constructor's fallback. If both are null no header is added, so the no-argument
        // constructor relies on the parameter alone.
        if (!request.containsHeader("User-Agent")) {
            String s = null;
            final HttpParams params = request.getParams();
            if (params != null) {
                // The parameter is cast to String, so a non-string value throws
                // ClassCastException.
                s = (String) params.getParameter("http.useragent");
            }
            if (s == null) {
                s = this.userAgent;
            }
            if (s != null) {
                request.addHeader("User-Agent", s);
            }
        }
    }

}
