package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.apache.http.HttpException;

/**
 * Adds default headers to every request except CONNECT.
 */
public class DefaultHeadersInjector implements ResponseInterceptor2 {
    public final Collection<? extends DataSource> defaultHeaders;

    public DefaultHeadersInjector() {
        this(null);
    }

    public DefaultHeadersInjector(Collection<? extends DataSource> defaultHeaders) {
        this.defaultHeaders = defaultHeaders;
    }

    @Override
    public void process(HttpMessage httpMessage, ConversionSource context) throws HttpException, IOException {
        Asserts.notNull(httpMessage, "HTTP request");
        if (!httpMessage.getRequestLine().getMethod().equalsIgnoreCase("CONNECT")) {
            // A per-request "http.default-headers" parameter takes precedence over the constructor
            // collection. If both are null, no headers are added.
            Collection<?> defHeaders = (Collection) httpMessage.getParams().getParameter("http.default-headers");
            if (defHeaders == null) {
                defHeaders = this.defaultHeaders;
            }
            if (defHeaders != null) {
                for (DataSource defHeader : (Collection<DataSource>) defHeaders) {
                    httpMessage.addHeader(defHeader);
                }
            }
        }
    }
}
