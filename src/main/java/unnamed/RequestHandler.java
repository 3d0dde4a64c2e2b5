package unnamed;

import org.apache.http.HttpException;

/**
 * Turns one incoming HTTP message for a host into a responder, or throws HttpException.
 */
public interface RequestHandler {

    public HttpResponder handleRequest(HttpHost2 httpHost, HttpMessage httpMessage , ConversionSource conversionSource) throws HttpException;

}
