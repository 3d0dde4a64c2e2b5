/*
 * Declares one hook that processes an HTTP request within a context and may throw HttpException or
 * IOException.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.protocol.HttpContext;

public interface HttpRequestProcessor {

    void process(final HttpRequest request,
                 final HttpContext context) throws HttpException, IOException;

}
