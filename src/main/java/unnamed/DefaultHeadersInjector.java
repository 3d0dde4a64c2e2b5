/*
 * HttpClient request interceptor that appends default headers to every request except CONNECT.
 * Headers stored in the request's parameters under http.default-headers take precedence over the
 * collection given to the constructor, and with neither present the request is left unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.Asserts;

public class DefaultHeadersInjector implements HttpRequestInterceptor {
    public final Collection<? extends Header> defaultHeaders;

    public DefaultHeadersInjector() {
        this(null);
    }

    public DefaultHeadersInjector(Collection<? extends Header> defaultHeaders) {
        this.defaultHeaders = defaultHeaders;
    }

    @Override
    public void process(HttpRequest httpMessage, HttpContext context) throws HttpException, IOException {
        Asserts.notNull(httpMessage, "HTTP request");
        // CONNECT is matched case-insensitively, so connect and CONNECT both skip the defaults.
        if (!httpMessage.getRequestLine().getMethod().equalsIgnoreCase("CONNECT")) {
            // The parameter must hold a Collection of Header objects; anything else fails with
            // ClassCastException here or in the loop.
            Collection<?> defHeaders = (Collection) httpMessage.getParams().getParameter("http.default-headers");
            if (defHeaders == null) {
                defHeaders = this.defaultHeaders;
            }
            if (defHeaders != null) {
                for (Header defHeader : (Collection<Header>) defHeaders) {
                    // addHeader appends, so a header the request already carries is kept and the
                    // default is added beside it.
                    httpMessage.addHeader(defHeader);
                }
            }
        }
    }
}
