/*
 * Declares a single call that chooses an HTTP route for a target host and message, given a
 * ConversionSource, and may throw HttpException.
 */
package unnamed;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpMessage;
import org.apache.http.conn.routing.HttpRoute;

public interface RequestHandler {

    public HttpRoute handleRequest(HttpHost httpHost, HttpMessage httpMessage , ConversionSource conversionSource) throws HttpException;

}
