/*
 * Declares a single callback that processes an HttpRequest with its HttpContext and may throw
 * HttpException or IOException.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.protocol.HttpContext;

public interface ResponseInterceptor2 {
    void process(HttpRequest httpMessage, HttpContext conversionSource5) throws HttpException, IOException;
}
