/*
 * Request interceptor that adds Expect: 100-continue to a body-carrying request. It skips the
 * request when an Expect header is already present, the entity is null or has zero length, the
 * protocol is HTTP/1.0 or older, or the request config disables expect-continue.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.Args;

public class RequestExpectContinue implements HttpRequestInterceptor {
    @Override
    public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
        Args.notNull(request, "HTTP request");
        if (!request.containsHeader("Expect")) {
            if (request instanceof HttpEntityEnclosingRequest) {
                ProtocolVersion protocolVersion = request.getRequestLine().getProtocolVersion();
                HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
                // A length of -1, meaning unknown, is not zero, so streamed bodies still qualify.
                if (entity != null && entity.getContentLength() != 0L && !protocolVersion.lessEquals(HttpVersion.HTTP_1_0)) {
                    // adapt exposes the generic context as a client context so that its request
                    // config can be read.
                    HttpClientContext clientContext = HttpClientContext.adapt(context);
                    if (clientContext.getRequestConfig().isExpectContinueEnabled()) {
                        request.addHeader("Expect", "100-continue");
                    }
                }
            }
        }
    }
}
